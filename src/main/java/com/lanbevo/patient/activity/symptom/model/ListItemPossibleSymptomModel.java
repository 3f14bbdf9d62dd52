/*
 * A possible symptom with an id, symptom text, a have-question flag kept as a string and an
 * untyped list of items. It can be built directly, from JSON or from a Parcel. Equality and
 * hashing look only at haveQuestion, id and symptom, so items play no part in them. The Parcel
 * form carries all four fields in one fixed order that writeToParcel and the Parcel constructor
 * share.
 */
package com.lanbevo.patient.activity.symptom.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvofen.json.JsonInject;

import java.util.ArrayList;

import org.json.JSONObject;

public class ListItemPossibleSymptomModel implements android.os.Parcelable {

    public String haveQuestion;
    public long id;
    public String symptom;

    public ArrayList items;

    /**
     * This leaves haveQuestion null, so hasQuestion is true for objects made here.
     */
    public ListItemPossibleSymptomModel(long id, String symptom, ArrayList items) {
        super();
        this.id = id;
        this.symptom = symptom;
        this.items = items;
    }

    public ListItemPossibleSymptomModel(JSONObject json) {
        JsonInject.inject(this, json);
    }

    /** "0" means the symptom has no follow-up question. */
    public final boolean hasQuestion() {
        // A null haveQuestion also counts as having a question, since !"0".equals(null) is true;
        // only exactly "0" gives false.
        return !"0".equals(haveQuestion);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares: haveQuestion, id and symptom.
        return java.util.Arrays.hashCode(new Object[] { haveQuestion, Long.valueOf(id), symptom });
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ListItemPossibleSymptomModel other = (ListItemPossibleSymptomModel) obj;
        if (haveQuestion == null) {
            if (other.haveQuestion != null)
                return false;
        } else if (!haveQuestion.equals(other.haveQuestion))
            return false;
        // id is compared by value, and with the null-safe string checks all three fields must
        // match: (null, 5, "x") equals (null, 5, "x") but not ("0", 5, "x").
        if (id != other.id)
            return false;
        if (symptom == null) {
            if (other.symptom != null)
                return false;
        } else if (!symptom.equals(other.symptom))
            return false;
        
        return true;
    }

    /**
     * CREATOR is the public static field Android looks up to rebuild this class from a Parcel, and
     * it delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new ListItemPossibleSymptomModelCreator();

    /** 实现Parcelable的构造方法 */
    protected ListItemPossibleSymptomModel(Parcel in) {
        // Reads in the same order writeToParcel writes, which is id, symptom, haveQuestion and
        // then items; changing one side without the other misreads every later field.
        id = in.readLong();
        symptom = in.readString();
        haveQuestion = in.readString();
        // The list is created fresh and readList fills it, so items is a non-null list after
        // unparcelling.
        items = new ArrayList<>();
        in.readList(items, ArrayList.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(symptom);
        dest.writeString(haveQuestion);
        dest.writeList(items);
    }
}
