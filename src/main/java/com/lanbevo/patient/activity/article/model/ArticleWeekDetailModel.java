/*
 * Combines a weekly issue's main article with its list of sub-articles. A null news object leaves
 * imageUrl null and content empty, and the list is passed to ParseUtils.parseList as
 * ListItemActicleModel items either way.
 */
package com.lanbevo.patient.activity.article.model;

import com.lanbevo.patient.utils.ParseUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 周刊详情 主文章和子文章列表 缺少的部分为空
 */
public class ArticleWeekDetailModel {

    public String imageUrl;
    public String content = "";
    public List items;

    public ArticleWeekDetailModel(JSONObject news, JSONArray list) {
        if (news != null) {
            imageUrl = news.optString("image_url");
            content = news.optString("content");
        }
        items = ParseUtils.parseList(list, ListItemActicleModel.class);
    }
}
