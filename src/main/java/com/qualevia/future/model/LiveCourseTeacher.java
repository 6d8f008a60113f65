/*
 * Holds one teacher's HEAD_IMG, EVALUATE and NAME strings as a mutable bean with pass-through
 * accessors; all three are null until set.
 */
package com.qualevia.future.model;

public class LiveCourseTeacher {

    private String HEAD_IMG;

    public String getHEAD_IMG() {
        return HEAD_IMG;
    }

    public void setHEAD_IMG(String HEAD_IMG) {
        this.HEAD_IMG = HEAD_IMG;
    }

    public String getEVALUATE() {
        return EVALUATE;
    }

    public void setEVALUATE(String EVALUATE) {
        this.EVALUATE = EVALUATE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    private String EVALUATE;


    private String NAME;
}
