package com.lanbevo.patient.activity.article.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * An article row (Z002001 list[]); passed to the detail screens as the Parcelable extra "model".
 */
public class ListItemActicleModel implements Parcelable {

    public long id;
    public String title;
    public String date;
    public String content;

    public ListItemActicleModel(JSONObject json) {
        id = json.optLong("id");
        title = json.optString("title", null);
        date = json.optString("date", null);
        content = json.optString("content", null);
    }

    ListItemActicleModel(Parcel in) {
        id = in.readLong();
        title = in.readString();
        date = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(title);
        out.writeString(date);
        out.writeString(content);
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
