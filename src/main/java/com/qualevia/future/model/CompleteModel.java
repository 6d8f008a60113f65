package com.qualevia.future.model;

/**
 * A completion state (id "-1" all, "0" undone, "1" done, ...) or a review navigation entry.
 */
public class CompleteModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
