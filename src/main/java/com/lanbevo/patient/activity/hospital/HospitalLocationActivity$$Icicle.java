/*
 * Saves HospitalLocationActivity.locationModel into a Bundle as a Parcelable and reads it back,
 * under a key prefixed with this class's name; restoring from a null Bundle returns early and
 * leaves the field as it was.
 */
package com.lanbevo.patient.activity.hospital;

import android.os.Bundle;

public final class HospitalLocationActivity$$Icicle
{
	private static final String BASE_KEY = "com.lanbevo.patient.activity.hospital.HospitalLocationActivity$$Icicle.";

	private HospitalLocationActivity$$Icicle()
	{
	}

	public static void saveInstanceState(final HospitalLocationActivity target, Bundle state)
	{
		state.putParcelable(BASE_KEY + "locationModel", target.locationModel);
	}

	public static void restoreInstanceState(final HospitalLocationActivity target, Bundle state)
	{
		if (state == null)
		{
			return;
		}
		target.locationModel = state.getParcelable(BASE_KEY + "locationModel");
	}
}
