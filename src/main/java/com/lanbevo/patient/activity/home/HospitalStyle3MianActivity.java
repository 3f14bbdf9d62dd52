/*
 * Shows a home screen whose body rows are built in code rather than by an adapter. onCreate loads
 * the function list from FunctionUtils.loadFunctions and hands it, with the llyt_main layout, to
 * HomeType3ItemUtils.bindHomeItems. Around that it wires the user and more buttons, starts the
 * home picture pager and HomePicTaskService, sets the header and calls UpdateUitl.updateApp.
 * onNewIntent handles a flag of 0 by clearing login state and opening login. onResume picks the
 * user button image from the current login state.
 */
package com.lanbevo.patient.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.home.model.ListItemFunction;
import com.lanbevo.patient.activity.more.MoreMainActivity;
import com.lanbevo.patient.activity.user.UserCenterActivity;
import com.lanbevo.patient.activity.user.UserLoginActivity;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.service.HomePicTaskService;
import com.lanbevo.patient.utils.AsynImageLoaderNews;
import com.lanbevo.patient.utils.FunctionUtils;
import com.lanbevo.patient.utils.HomePictureUtils;
import com.lanbevo.patient.utils.HomeType3ItemUtils;
import com.lanbevo.patient.utils.UpdateUitl;
import com.lanbevo.patient.utils.UserUtils;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

/**
 * [首页Style3]
 */
public class HospitalStyle3MianActivity extends BaseActivity {
    ScrollView scrollView;

    /**
     * Container that bindHomeItems fills with the home entries.
     */
    LinearLayout contentLayout;

    ImageButton loginButton;
    AsynImageLoaderNews newsImageLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_3_home_main);
        contentLayout = (LinearLayout) findViewById(R.id.llyt_main);
        loginButton = (ImageButton) this.findViewById(R.id.ibtn_home_login);
        scrollView = (ScrollView) this.findViewById(R.id.srlv);

        // The listener goes on the stored field, the same view whose image onResume changes.
        loginButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserUtils.isLoggedIn())
                            startActivity(new Intent(HospitalStyle3MianActivity.this, UserCenterActivity.class));
                        else
                            startActivity(new Intent(HospitalStyle3MianActivity.this, UserLoginActivity.class));

                    }
                }
        );

        findViewById(R.id.ibtn_home_more).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(HospitalStyle3MianActivity.this, MoreMainActivity.class));
                    }
                }
        );
        HomePictureUtils.initHomePager(this);
        HomePicTaskService.start(HospitalStyle3MianActivity.this);

        newsImageLoader = new AsynImageLoaderNews(HospitalStyle3MianActivity.this);
        //设置标题栏
        new HeaderView(this).setTitle(R.string.app_name_title).hideLeftSmallButton();

        ArrayList<ListItemFunction> functionArrayList = FunctionUtils.loadFunctions();

        // Only the first entry is checked for null. A null list, an empty list or a null first
        // entry skips binding entirely and leaves contentLayout as the layout defines it.
        if (functionArrayList != null && functionArrayList.size() > 0) {
            if (functionArrayList.get(0) != null) {
                HomeType3ItemUtils.bindHomeItems(this, functionArrayList, contentLayout);
            }
        }
        UpdateUitl.updateApp(this, false);
        // Sets the scroll position to a vertical offset of 20 pixels, after the content has been
        // bound.
        scrollView.scrollTo(0, 20);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing flag defaults to -1 and matches no case; 0 clears the logged-in and re-pass
        // settings and opens the login screen.
        switch (intent.getIntExtra("flag", -1)) {
            case 0:
                UserUtils.setLoggedIn(false);
                UserUtils.setRePass(false);
                startActivity(new Intent(HospitalStyle3MianActivity.this, UserLoginActivity.class));
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume so the icon shows login changes made in other screens.
        if (UserUtils.isLoggedIn()) {
            loginButton.setImageResource(R.drawable.bg_2_bottom_user_select);
        } else {
            loginButton.setImageResource(R.drawable.bg_2_bottom_user_unselect);
        }
    }
}
