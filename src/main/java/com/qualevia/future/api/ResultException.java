package com.qualevia.future.api;

import java.io.IOException;

/**
 * A server answer whose code is neither success nor "1": its message reaches ApiObserver as the error.
 */
public class ResultException extends IOException {

    public ResultException(String code, String message) {
        super(message);
    }
}
