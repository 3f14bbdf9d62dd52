/*
 * A question with an id, a title, an order number seq and a list of ListItemQuestionItem, built
 * from JSON or from a Parcel. Questions sort by seq through compareTo. The Parcel form writes id,
 * title, seq and items in the order the Parcel constructor reads them.
 */
package com.lanbevo.patient.activity.symptom.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanbevo.patient.utils.ParseUtils;

import java.util.ArrayList;

import org.json.JSONObject;

@SuppressWarnings({
        "rawtypes", "unchecked"
})
public class ListItemQuestion implements android.os.Parcelable, Comparable {

    public long id;
    public String title;
    public int seq;

    public ArrayList<ListItemQuestionItem> items;

    @Override
    public int compareTo(Object o) {

        // Starting at 1 ranks this question after a null argument; a non-null one is ranked by
        // seq, so this.seq 2 against seq 5 gives -1 and equal seqs give 0.
        int result = 1;
        // The cast throws ClassCastException for an argument that is not a ListItemQuestion,
        // before the null check is reached.
        ListItemQuestion item = (ListItemQuestion) o;
        
        if(item != null) {
            if (item.seq == seq) {
                result = 0;
            }
            else if (item.seq < seq) {
                result = 1;
            }
            else {
                result = -1;
            }
        }
        return result;
    }
    
    public ListItemQuestion(JSONObject json) {
        // optLong, optString and optInt give 0, "" and 0 when a key is absent, so a question
        // without "seq" sorts with seq 0.
        this.id = json.optLong("id");
        this.title = json.optString("title");
        this.seq = json.optInt("seq");
        // Items come from the JSON array under "list1"; if that key is absent, optJSONArray
        // returns null.
        this.items = ParseUtils.parseList(items, json.optJSONArray("list1"), ListItemQuestionItem.class);
    }

    public static final Parcelable.Creator CREATOR = new ListItemQuestionCreator();

    /** 实现Parcelable的构造方法 */
    protected ListItemQuestion(Parcel in) {
        // The order must match writeToParcel: id, title, seq, then items.
        id = in.readLong();
        title = in.readString();
        seq = in.readInt();
        items = new ArrayList<ListItemQuestionItem>();
        in.readList(items, ListItemQuestionItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeInt(seq);
        dest.writeList(items);
    }
}
