/*
 * Holds one article row, read from JSON or passed between screens as a Parcelable, and tells a
 * multi-type list which row style it needs. Missing JSON keys give 0 for id and empty strings for
 * the texts.
 */
package com.lanbevo.patient.activity.article.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lanbevo.patient.ui.MultiTypeViewTypeListener;

import org.json.JSONObject;

/**
 * 文章列表项 带图片的显示为周刊样式
 */
public class ListItemActicleModel implements Parcelable, MultiTypeViewTypeListener {

    public long id;
    public String title;
    public String date;
    public String content;
    public String imageUrl;

    public ListItemActicleModel(JSONObject json) {
        id = json.optLong("id");
        title = json.optString("title");
        date = json.optString("date");
        content = json.optString("content");
        imageUrl = json.optString("image_url");
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other would mix up the fields.
     */
    private ListItemActicleModel(Parcel in) {
        id = in.readLong();
        title = in.readString();
        date = in.readString();
        content = in.readString();
        imageUrl = in.readString();
    }

    /**
     * 0 文字 1 带图
     */
    @Override
    public int getViewType() {
        // An empty or null imageUrl gives 0. From JSON, a missing image_url arrives as "", so it
        // also gives 0.
        return TextUtils.isEmpty(imageUrl) ? 0 : 1;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(date);
        dest.writeString(content);
        dest.writeString(imageUrl);
    }

    public static final Creator<ListItemActicleModel> CREATOR = new Creator<ListItemActicleModel>() {
        @Override
        public ListItemActicleModel createFromParcel(Parcel in) {
            return new ListItemActicleModel(in);
        }

        @Override
        public ListItemActicleModel[] newArray(int size) {
            return new ListItemActicleModel[size];
        }
    };
}
