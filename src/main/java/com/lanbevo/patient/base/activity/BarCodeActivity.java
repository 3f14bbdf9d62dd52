/*
 * Hosts a barcode scanning screen whose layout supplies the scanner fragment, with one button that
 * switches the camera torch on and off and swaps its own label between the open and close strings.
 * The header title is set once the listener is in place.
 */
package com.lanbevo.patient.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseFragmentActivity;
import com.lanrelor.rubik.patient.R;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

public class BarCodeActivity extends BaseFragmentActivity {

	/**
	 * Found in the layout by the scanner_fragment id and cast, so that layout must hold a fragment
	 * of this type there.
	 */
	BarCodeScannerFragment scannerFragment;
	Button lightButton;
	boolean lightOn = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_capture);

		scannerFragment = (BarCodeScannerFragment) getSupportFragmentManager()
				.findFragmentById(R.id.scanner_fragment);
		lightButton = (Button) findViewById(R.id.bt_submit);
		// 添加监听事件
		lightButton.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				// The flag is flipped first so the label and the torch call both use the new
				// state: starting from false, the first tap shows the close label and turns the
				// torch on.
				lightOn = !lightOn;
				if (lightOn) {
					lightButton.setText(getResources().getText(R.string.barcode_light_close).toString());
				} else {
					lightButton.setText(getResources().getText(R.string.barcode_light_open).toString());
				}
				scannerFragment.setTorch(lightOn);
			}
		});

        new HeaderView(this).setTitle(R.string.barcode_title);
	}
}
