/*
 * Fragment base that lets subclasses check whether an activity is attached.
 */
package com.lanbevo.patient.ui;

import com.lanbevo.patient.base.BaseFragment;

public abstract class DialogFragment extends BaseFragment {

    protected final boolean hasActivity() {

        return getActivity() != null;
    }
}
