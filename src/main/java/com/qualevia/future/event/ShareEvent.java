/*
 * Share request holding a title, url and type, plus an optional extra string.
 */
package com.qualevia.future.event;

public class ShareEvent {

    public String title;
    public String url;
    public String type;
    public String extra;

    /**
     * Leaves extra null.
     */
    public ShareEvent(String title,String url,String type){
        this.title = title;
        this.url = url;
        this.type = type;
    }
    public ShareEvent(String title,String url,String type,String extra){
        this.extra = extra;
        this.title = title;
        this.url = url;
        this.type = type;
    }

}
