/*
 * An item of a question with id, content text and seq from JSON, plus a selected flag that the
 * JSON does not set but the Parcel form keeps.
 */
package com.lanbevo.patient.activity.symptom.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemQuestionItem implements android.os.Parcelable {

    public long id;
    public String content;
    public int seq;

    public boolean selected;

    public ListItemQuestionItem(JSONObject json) {
        JsonInject.inject(this, json);
    }

    public static final Parcelable.Creator CREATOR = new ListItemQuestionItemCreator();

    /** 实现Parcelable的构造方法 */
    protected ListItemQuestionItem(Parcel in) {
        // Reads in the order writeToParcel writes: id, content, seq, selected.
        id = in.readLong();
        content = in.readString();
        seq = in.readInt();
        // selected travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(content);
        dest.writeInt(seq);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
