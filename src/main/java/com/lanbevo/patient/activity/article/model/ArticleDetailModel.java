package com.lanbevo.patient.activity.article.model;

import org.json.JSONObject;

/**
 * An article's body (Z002002 news{}): picture address and HTML content.
 */
public class ArticleDetailModel {

    public String imageUrl;
    public String content;

    public ArticleDetailModel(JSONObject json) {
        imageUrl = json.optString("image_url", null);
        content = json.optString("content", "");
    }
}
