/*
 * Rebuilds ListItemPossibleSymptomModel instances from a Parcel through its protected constructor
 * and makes arrays of that type, backing the model's CREATOR.
 */
package com.lanbevo.patient.activity.symptom.model;

import android.os.Parcel;
import android.os.Parcelable;

class ListItemPossibleSymptomModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new ListItemPossibleSymptomModel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new ListItemPossibleSymptomModel[size];
    }
}
