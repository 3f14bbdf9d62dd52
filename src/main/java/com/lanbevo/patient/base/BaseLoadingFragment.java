/*
 * Abstract fragment base that creates a loading dialog on its host activity in onCreate; showing
 * and dismissing it is left to subclasses through the OnLoadingDialogListener methods.
 */
package com.lanbevo.patient.base;

import android.app.Dialog;
import android.os.Bundle;

import com.lanbevo.patient.dialog.DialogHelper;
import com.lanbevo.patient.ui.OnLoadingDialogListener;

public abstract class BaseLoadingFragment extends BaseFragment implements
	OnLoadingDialogListener {

    protected Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	loadingDialog = DialogHelper.createLoadingDialog(getActivity());
    }
}
