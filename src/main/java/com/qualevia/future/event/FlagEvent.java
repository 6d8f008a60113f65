/*
 * Event type with no fields, so only its class identifies it.
 */
package com.qualevia.future.event;

public class FlagEvent {
    public FlagEvent(boolean isSuccess){
    }
}
