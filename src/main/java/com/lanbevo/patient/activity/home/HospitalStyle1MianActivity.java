/*
 * Shows a home screen with a grid of the function entries that AppContext's getSelectedItems
 * returns, plus a user button and a more button. onCreate builds the whole screen once. It wires
 * both buttons, starts the home picture pager and HomePicTaskService, sets the header title, binds
 * the grid adapter and item clicks, then calls UpdateUitl.updateApp. onNewIntent reacts to a
 * "flag" extra of 0 by clearing the stored login state and opening the login screen. onResume
 * redraws the user button from UserUtils.isLoggedIn each time the screen comes back to the front.
 */
package com.lanbevo.patient.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.home.adapter.HospitalStyle1ItemAdapter;
import com.lanbevo.patient.activity.home.model.ListItemFunction;
import com.lanbevo.patient.activity.more.MoreMainActivity;
import com.lanbevo.patient.activity.user.UserCenterActivity;
import com.lanbevo.patient.activity.user.UserLoginActivity;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.service.HomePicTaskService;
import com.lanbevo.patient.utils.ActivityIntentUtils;
import com.lanbevo.patient.utils.HomePictureUtils;
import com.lanbevo.patient.utils.UpdateUitl;
import com.lanbevo.patient.utils.UserUtils;
import com.lanbevo.patient.widget.ScrollGridView;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

/**
 * [首页Style1]
 */
public class HospitalStyle1MianActivity extends BaseActivity {
    ScrollGridView scrollGridView;
    ScrollView scrollView;
    /**
     * Kept as a field so onResume can swap its image; the click listener below reaches the same
     * view through a second lookup of the same id.
     */
    ImageButton loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_1_home_main);
        scrollGridView = (ScrollGridView) findViewById(R.id.scroll_grid_view);
        scrollView = (ScrollView) this.findViewById(R.id.srlv);
        loginButton = (ImageButton) this.findViewById(R.id.ibtn_home_login);

        findViewById(R.id.ibtn_home_login).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Login state is read on every click, so the button opens the user center
                        // or the login screen according to the state at that moment, not at
                        // creation.
                        if (UserUtils.isLoggedIn())
                            startActivity(new Intent(HospitalStyle1MianActivity.this, UserCenterActivity.class));
                        else
                            startActivity(new Intent(HospitalStyle1MianActivity.this, UserLoginActivity.class));

                    }
                }
        );

        findViewById(R.id.ibtn_home_more).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(HospitalStyle1MianActivity.this, MoreMainActivity.class));
                    }
                }
        );
        // Stops the grid from taking focus.
        scrollGridView.setFocusable(false);
        // Sets the scroll position to a vertical offset of 20 pixels.
        scrollView.scrollTo(0, 20);
        HomePictureUtils.initHomePager(this);
        HomePicTaskService.start(HospitalStyle1MianActivity.this);
        //设置标题栏

        new HeaderView(this).setTitle(R.string.app_name_title).hideLeftSmallButton();

        // The returned list goes to the adapter as it is, with no copy made here, so the grid
        // shows that list's entries in their order.
        ArrayList<ListItemFunction> selectedItems = AppContext.getInstance().getSelectedItems();

        HospitalStyle1ItemAdapter adapter = new HospitalStyle1ItemAdapter(this, selectedItems);
        scrollGridView.setAdapter(adapter);
        scrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The cast assumes every adapter item is a ListItemFunction; the entry at the
                // clicked position is passed on to ActivityIntentUtils.startFunction.
                ListItemFunction fun = (ListItemFunction) scrollGridView.getItemAtPosition(position);
                ActivityIntentUtils.startFunction(HospitalStyle1MianActivity.this, fun);
            }
        });
        UpdateUitl.updateApp(this, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The default of -1 means an intent without the flag matches no case and is ignored; only
        // 0 runs the logout steps below.
        switch (intent.getIntExtra("flag", -1)) {
            case 0:
                UserUtils.setLoggedIn(false);
                UserUtils.setRePass(false);
                startActivity(new Intent(HospitalStyle1MianActivity.this, UserLoginActivity.class));
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so a login or logout done in another screen shows on the button
        // when the user comes back.
        if (UserUtils.isLoggedIn()) {
            loginButton.setImageResource(R.drawable.btn_user_login_selector);
        } else {
            loginButton.setImageResource(R.drawable.btn_user_unlogin_selector);
        }
    }
}
