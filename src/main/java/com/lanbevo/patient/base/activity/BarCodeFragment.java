/*
 * Scanner fragment that registers itself as its own result callback and, when a code is decoded,
 * hands the text to the hosting activity as the "barcode" extra with RESULT_OK, then finishes that
 * activity.
 */
package com.lanbevo.patient.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.zxing.Result;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment.IResultCallback;

public class BarCodeFragment extends BarCodeScannerFragment implements IResultCallback {

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before scanning starts, is what routes decoded results into result()
        // below.
        setmCallBack(this);
    }

	@Override
	public final void result(Result result) {
		String type = getActivity().getIntent().getStringExtra("type");
		String barcode = result.getText();
		// When the launching intent has type "1", the last character is cut off, so "12345"
		// becomes "1234"; empty or null text passes through unchanged.
		if ("1".equals(type) && !TextUtils.isEmpty(barcode)) {
			barcode = barcode.substring(0, barcode.length() - 1);
		}
		Intent intent = new Intent();
		intent.putExtra("barcode", barcode);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

}
