/*
 * Shows the signed-in user's personal center: the user's name, links to the edit-profile and
 * change-password screens, a logout button, and a list of common functions. The function list is
 * first filled from the copy cached in FunctionUtils, then refreshed by the Z013001 request, whose
 * parser writes the fresh array back to that cache before building the items. showFunctions binds
 * a list to the view, both for the cached list and, through onDataLoaded, for the parsed one. The
 * name is re-read from UserUtils in onResume, so edits made in UserUpdateInfoActivity show on
 * return.
 */
package com.lanbevo.patient.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.home.model.ListItemFunction;
import com.lanbevo.patient.activity.user.adapter.ListItemFunctionAdapter;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestPagerBuilder;
import com.lanbevo.patient.net.RequestPagerBuilder.RequestPagerParse;
import com.lanbevo.patient.utils.ActivityIntentUtils;
import com.lanbevo.patient.utils.FunctionUtils;
import com.lanbevo.patient.utils.UserUtils;
import com.lanbevo.patient.widget.ScrollListView;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class UserCenterActivity extends BaseLoadingActivity {

	TextView tvName;
	TextView tvTip;
	ScrollListView functionList;
	Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_user_center);

		tvName = (TextView) findViewById(R.id.tv_name);
		tvTip = (TextView) findViewById(R.id.tv_tip);
		functionList = (ScrollListView) findViewById(R.id.sllv_function);
		submitButton = (Button) findViewById(R.id.btn_submit);

		findViewById(R.id.llyt_info).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				UserCenterActivity.this.startActivity(new Intent(UserCenterActivity.this, UserUpdateInfoActivity.class));
			}
		});

		findViewById(R.id.llyt_password).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				UserCenterActivity.this.startActivity(new Intent(UserCenterActivity.this, UserUpdatePassActivity.class));
			}
		});

		findViewById(R.id.btn_submit).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Logging out clears only the logged-in flag and the session id held by UserUtils,
				// then closes this screen; other cached user fields are left as they are.
				UserUtils.setLoggedIn(false);
				UserUtils.setSessionId("");
				UserCenterActivity.this.finish();
			}
		});
		new HeaderView(this).showHomeButton().setTitle(R.string.user_info_center_title);

		// Cached functions are shown at once, so the list is not blank while the request runs; a
		// null or empty cache takes the else branch of showFunctions.
		showFunctions(FunctionUtils.loadCommonFunctions());

		new RequestPagerBuilder(this).setRefresh().setApi("Z013001").addParam("dynamic_func", "02")
				.setParse(new RequestPagerParse() {

					@Override
					public ArrayList<ListItemFunction> parseList(JSONObject json) {
						JSONArray jsonArray = json.optJSONArray("functions");
						ArrayList<ListItemFunction> itemList = new ArrayList<ListItemFunction>();
						// 缓存常用功能
						FunctionUtils.saveCommonFunctions(jsonArray.toString());
						for (int i = 0; i < jsonArray.length(); i++) {
							itemList.add(new ListItemFunction(jsonArray.optJSONObject(i)));
						}
						return itemList;
					}
				}).loadPage();
	}

	private void showFunctions(ArrayList<ListItemFunction> functionItems) {
		// A null list and an empty list are treated alike: no adapter is set and tvTip is toggled
		// with true instead of false.
		if (functionItems != null && functionItems.size() > 0) {
			ViewUtils.setGone(tvTip, false);
			ListItemFunctionAdapter adapter = new ListItemFunctionAdapter(this, functionItems);
			functionList.setAdapter(adapter);
			functionList.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The item is read back from the list view by position, so it comes from
					// whichever adapter is bound when the click happens.
					ListItemFunction item = (ListItemFunction) functionList.getItemAtPosition(position);
					ActivityIntentUtils.startFunction(UserCenterActivity.this, item);
				}
			});
		} else {
			ViewUtils.setGone(tvTip, true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// An empty or null name from UserUtils clears the text instead of leaving the previous
		// value in place.
		if (TextUtils.isEmpty(UserUtils.getName())) {
			tvName.setText("");
		} else {
			tvName.setText(UserUtils.getName());
		}
	}

	@Override
	public final void showLoading() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onDataLoaded(Object value) {
		// The unchecked cast relies on the value being the list that parseList builds above.
		showFunctions((ArrayList<ListItemFunction>) value);
	}
}
