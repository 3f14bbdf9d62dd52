package com.lanbevo.patient.activity.hospital.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds HospitalLocationModel from a Parcel and makes typed arrays of it.
 */
class HospitalLocationModel$1 implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return new HospitalLocationModel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return new HospitalLocationModel[size];
	}
}
