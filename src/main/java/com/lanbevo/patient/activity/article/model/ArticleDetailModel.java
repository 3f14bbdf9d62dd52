/*
 * Reads an article's picture url and HTML body from the keys "image_url" and "content"; optString
 * turns a missing key into an empty string.
 */
package com.lanbevo.patient.activity.article.model;

import org.json.JSONObject;

/**
 * 文章详情 图片和html正文
 */
public class ArticleDetailModel {

    public String imageUrl;
    public String content;

    public ArticleDetailModel(JSONObject json) {
        imageUrl = json.optString("image_url");
        content = json.optString("content");
    }
}
