/*
 * Base fragment that reports its resume and pause to Analytics, together with its host activity,
 * after the framework's own handling.
 */
package com.lanbevo.patient.base;

import android.support.v4.app.Fragment;

import com.lanbevo.patient.utils.Analytics;

public class BaseFragment extends Fragment {

	@Override
	public void onResume() {
		super.onResume();
		Analytics.onFragmentResume(this, getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onFragmentPause(this, getActivity());
	}
}
