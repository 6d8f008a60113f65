package com.qualevia.future.model;

import org.litepal.crud.LitePalSupport;

/**
 * A courseware downloaded for preview (LitePal table): its name, url, uuid and download status.
 */
public class PptPreviewLoadModel extends LitePalSupport {
    private String name;
    private String url;
    private String uuid;
    private int status;

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
