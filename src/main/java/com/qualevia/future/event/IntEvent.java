/*
 * Event object that carries a single public int count.
 */
package com.qualevia.future.event;

public class IntEvent {

    public int count;

    public IntEvent(int count){
        this.count = count;
    }
}
