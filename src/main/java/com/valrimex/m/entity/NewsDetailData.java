package com.valrimex.m.entity;

/**
 * 公告详情: the notice fields of NewsData plus its HTML content (Cms/CmsNoticeGet).
 */
public class NewsDetailData extends NewsData {
    private String content;

    public String getContent() {
        return content;
    }
}
