/*
 * Abstract FragmentActivity base that builds a loading dialog in onCreate and leaves the
 * OnLoadingDialogListener methods, and so the showing and hiding of that dialog, to subclasses.
 */
package com.lanbevo.patient.base;

import android.app.Dialog;
import android.os.Bundle;

import com.lanbevo.patient.dialog.DialogHelper;
import com.lanbevo.patient.ui.OnLoadingDialogListener;

public abstract class BaseLoadingFragmentActivity extends
	BaseFragmentActivity implements OnLoadingDialogListener {

    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle bundle) {
	super.onCreate(bundle);
	loadingDialog = DialogHelper
		.createLoadingDialog(BaseLoadingFragmentActivity.this);
    }

}
