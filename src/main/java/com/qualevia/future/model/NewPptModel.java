/*
 * Public-field data holder that callers read and write directly; ints start at 0, isPlaying at
 * false, and Strings at null.
 */
package com.qualevia.future.model;

public class NewPptModel {
    public String id;
    public String name;
    public String url;
    public int type;
    public String imgPath;
    public int documentType;
    public int duration;
    public String localUrl;
    public boolean isPlaying;
    public int status;
    public String taskStudentId;
    public String endTime;

    public int progress;
}
