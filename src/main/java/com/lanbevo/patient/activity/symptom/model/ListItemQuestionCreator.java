/*
 * Rebuilds ListItemQuestion objects from a Parcel through its protected constructor and makes
 * arrays of that type for the model's CREATOR.
 */
package com.lanbevo.patient.activity.symptom.model;

import android.os.Parcel;
import android.os.Parcelable;

class ListItemQuestionCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new ListItemQuestion(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new ListItemQuestion[size];
    }
}
