/*
 * Event object that carries a single public String value.
 */
package com.qualevia.future.event;

public class UrlEvent {
    public String value;

    public UrlEvent(String value) {
        this.value = value;
    }
}
