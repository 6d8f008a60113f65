/*
 * Pairs a url string with a checked flag; ischeck defaults to false and its getter is isIscheck.
 */
package com.qualevia.future.model;

public class UserTouxiangModel {

    private String url;
    private boolean ischeck;

    public String getUrl() {
        return url;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
