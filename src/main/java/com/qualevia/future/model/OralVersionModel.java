package com.qualevia.future.model;

/**
 * One textbook version of the oral evaluation, plus a local isCheck selection flag.
 */
public class OralVersionModel {
    private String name;
    private boolean isCheck;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
