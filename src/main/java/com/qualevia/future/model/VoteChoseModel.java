/*
 * One vote option: text plus a selected flag.
 */
package com.qualevia.future.model;

public class VoteChoseModel {

    /**
     * The field isChose maps to the bean property chose: the getter is isChose and the setter
     * setChose, and it starts false.
     */
    private boolean isChose;             //是否选中
    private String name;             //内容

    public VoteChoseModel() {
    }

    public String getName() {
        return name;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }

    public void setName(String name) {
        this.name = name;
    }
}
