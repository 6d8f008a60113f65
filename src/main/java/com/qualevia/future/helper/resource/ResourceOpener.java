package com.qualevia.future.helper.resource;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Tracks the resource a screen has open on top of its content: its kind ("HK" a homework, "ST" a
 * class task), its id and the container it sits in; close forgets it.
 */
public class ResourceOpener {
    private static final ResourceOpener instance = new ResourceOpener();
    private String type;
    private String id;
    private ViewGroup container;

    public static ResourceOpener getInstance() {
        return instance;
    }

    public void open(String type, String id, Activity activity, ViewGroup container) {
        this.type = type;
        this.id = id;
        this.container = container;
    }

    public void close() {
        type = null;
        id = null;
        container = null;
    }
}
