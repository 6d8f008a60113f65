/*
 * Event object that carries a single public String value.
 */
package com.qualevia.future.event;

public class TextEvent {
    public String value;

    public TextEvent(String value) {
        this.value = value;
    }
}
