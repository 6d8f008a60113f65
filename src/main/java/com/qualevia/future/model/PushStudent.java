package com.qualevia.future.model;

/**
 * A student named in a push command (its listObj list): plain holder with public String fields;
 * all three stay null until assigned.
 */
public class PushStudent {

    public String head_img;
    public String id;
    public String name;
}
