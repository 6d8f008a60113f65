package io.rong.imlib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stands in for RongCloud's message type tag (not served): names a custom message type.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageTag {
    String value();

    int flag();
}
