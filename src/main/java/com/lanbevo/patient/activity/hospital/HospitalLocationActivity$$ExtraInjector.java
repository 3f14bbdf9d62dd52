/*
 * Copies the required "model" extra from the source into target.locationModel through the Finder,
 * and throws IllegalStateException when it is absent, so the activity never runs without a
 * hospital model.
 */
package com.lanbevo.patient.activity.hospital;

import com.f2prateek.dart.Dart.Finder;
import com.lanbevo.patient.activity.hospital.model.HospitalLocationModel;

public class HospitalLocationActivity$$ExtraInjector
{
	public static void inject(final Finder finder, final HospitalLocationActivity target, Object source)
	{
		Object object = finder.getExtra(source, "model");
		if (object == null)
		{
			throw new IllegalStateException("Required extra with key 'model' for field 'locationModel' was not found. If this extra is optional add '@Optional' annotation.");
		}
		target.locationModel = ((HospitalLocationModel) object);
	}
}
