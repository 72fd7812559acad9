/*
 * Read-only news item record; no code in the class assigns its three fields, so they stay null
 * unless set from outside.
 */
package com.valrimex.m.entity;

public class NewsData {
    private String cmsId;
    private String createTime;
    private String title;

    public String getCmsId() {
        return cmsId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }
}
