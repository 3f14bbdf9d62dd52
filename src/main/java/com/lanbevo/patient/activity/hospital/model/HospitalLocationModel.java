/*
 * Carries a hospital's coordinates, name, address and phone between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the fields in one fixed order, and
 * CREATOR rebuilds instances through ParcelCreator.
 */
package com.lanbevo.patient.activity.hospital.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HospitalLocationModel implements Parcelable {

	public double latitude;

	public double longitude;

	public String name;

	public String address;

	public String phone;

	public HospitalLocationModel() {
	}

	/**
	 * Android finds this static field by name when unparcelling.
	 */
	public static final Parcelable.Creator CREATOR = new ParcelCreator();

	/**
	 * Reads must mirror writeToParcel exactly, so a new field has to be added at the same position
	 * in both.
	 */
	protected HospitalLocationModel(Parcel source) {
		latitude = source.readDouble();
		longitude = source.readDouble();
		name = source.readString();
		address = source.readString();
		phone = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeString(name);
		dest.writeString(address);
		dest.writeString(phone);
	}

	static class ParcelCreator implements Parcelable.Creator {

		@Override
		public Object createFromParcel(Parcel source) {
			return new HospitalLocationModel(source);
		}

		@Override
		public Object[] newArray(int size) {
			return new HospitalLocationModel[size];
		}
	}
}
