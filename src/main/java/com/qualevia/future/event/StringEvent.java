/*
 * Event object that carries a single public String value.
 */
package com.qualevia.future.event;

public class StringEvent {
    public String value;

    public StringEvent(String value) {
        this.value = value;
    }
}
