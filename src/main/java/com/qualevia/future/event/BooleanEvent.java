/*
 * Event object that carries a single public boolean value.
 */
package com.qualevia.future.event;

public class BooleanEvent {
    public boolean flag;
    public BooleanEvent(boolean flag) {
        this.flag = flag;
    }
}
