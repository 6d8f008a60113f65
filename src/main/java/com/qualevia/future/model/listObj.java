package com.qualevia.future.model;

/**
 * Plain holder with public String fields; all three stay null until assigned.
 */
public class listObj {

    public String head_img;
    public String id;
    public String name;
}
