/*
 * Shows a hospital web page in a WebView, with buttons that open a surroundings screen, route
 * navigation and a floor guide. While the page loads, the loading view is shown; when progress
 * reaches 100, onLoadingResult is called with what = 200. Links to other pages leave the WebView
 * through Utils.openUrl. locationModel is filled from BaiduMapInit's static fields at the end of
 * onCreate and sent as the "model" extra, which HospitalLocationActivity requires.
 */
package com.lanbevo.patient.activity.hospital;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.home.WapMainActivity;
import com.lanbevo.patient.activity.hospital.model.HospitalLocationModel;
import com.lanbevo.patient.base.BaseLoadViewActivity;
import com.lanbevo.patient.utils.BaiduMapInit;
import com.lanbevo.patient.utils.Toaster;
import com.lanbevo.patient.widget.SquareImageView;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.Utils;

@SuppressLint({"SetJavaScriptEnabled"})
public class HospitalWebDetailActivity extends BaseLoadViewActivity
{

	WebView webView;

	SquareImageView hospitalImage;
	HospitalLocationModel locationModel;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_description);
		webView = (WebView) findViewById(R.id.slwb);
		hospitalImage = (SquareImageView) findViewById(R.id.sqiv_hospital);
		// The listeners read locationModel only when clicked, after onCreate has finished
		// assigning it.
		findViewById(R.id.ibtn_navigation_perihery).setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(final View v)
					{
						final Intent intent = new Intent(HospitalWebDetailActivity.this, HospitalperiheryActivity.class);
						intent.putExtra("model", locationModel);
						startActivity(intent);
					}
				}
		);
		findViewById(R.id.ibtn_navigation).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(HospitalWebDetailActivity.this, HospitalLocationActivity.class);
				intent.putExtra("model", locationModel);
				startActivity(intent);
			}
		});
		findViewById(R.id.ibtn_floor_navigation).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Floor navigation opens WapMainActivity only when AppContext.enabled is set;
				// otherwise a tip toast is shown.
				if (AppContext.enabled)
				{
					startActivity(new Intent(HospitalWebDetailActivity.this, WapMainActivity.class)
							.putExtra("url", getString(R.string.hospital_floor_url)));
				}
				else
				{
					Toaster.showTextRes(HospitalWebDetailActivity.this, R.string.tip_function);
				}
			}
		});
		// The loading view stays visible until the WebChromeClient reports progress 100.
		showLoading();
		new HeaderView(this).setTitle(R.string.hospital_detail_title).showHomeButton();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getString(R.string.hospital_url));
		webView.setWebViewClient(new WebViewClient()
		{
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				boolean handled;
				// Only an exact string match with the hospital URL stays in the WebView.
				if (url.equals(getString(R.string.hospital_url)))
				{
					handled = super.shouldOverrideUrlLoading(view, url);
				}
				else
				{
					// Any other page is handed off instead of being loaded here
					Utils.openUrl(HospitalWebDetailActivity.this, url);
					handled = true;
				}

				return handled;
			}

		});
		webView.setWebChromeClient(new WebChromeClient()
		{
			public void onProgressChanged(WebView view, int progress)
			{
				// A progress of 100 is treated as loaded and reported with what = 200, which
				// hides the loading view and shows the page.
				if (progress == 100)
				{
					Message message = Message.obtain();
					message.what = 200;
					onLoadingResult(message);
				}
			}
		});
		// Built from BaiduMapInit's static fields; if they are unset, the navigation screens
		// receive empty or zero values.
		locationModel = new HospitalLocationModel();
		locationModel.latitude = BaiduMapInit.latitude;
		locationModel.longitude = BaiduMapInit.longitude;
		locationModel.name = BaiduMapInit.name;
		locationModel.address = BaiduMapInit.address;
	}

	@Override
	public final void onDataLoaded(Object data)
	{
	}

	@Override
	protected final int getLoadViewId()
	{
		return R.id.hospital_detail_loading;
	}

	@Override
	protected final int getContentViewId()
	{
		return R.id.slwb;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clearing the drawable drops the image view's reference to its bitmap once the activity
		// is gone.
		hospitalImage.setImageDrawable(null);
	}


}
