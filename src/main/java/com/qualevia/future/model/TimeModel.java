/*
 * Serializable pair of type and name text, both set by its one constructor and open to later
 * change.
 */
package com.qualevia.future.model;

import java.io.Serializable;

public class TimeModel implements Serializable {

    public String type;
    public String name;
    
    public TimeModel(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
