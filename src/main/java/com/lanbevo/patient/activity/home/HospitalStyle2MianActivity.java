/*
 * Shows a home screen with two featured entries, left and right, above a grid, all filled from the
 * list that FunctionUtils.loadFunctions returns. onCreate puts the list's first entry on the left
 * panel and the second on the right, and gives the grid whatever follows. The panels and the grid
 * items all open their entry through openFunction, which picks the ActivityIntentUtils starter by
 * the entry's type code. The leftFunction and rightFunction fields are the state that onCreate
 * shares with the click listeners. onNewIntent and onResume handle a logout flag and the user
 * button image.
 */
package com.lanbevo.patient.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.home.adapter.HospitalStyle2ItemAdapter;
import com.lanbevo.patient.activity.home.model.ListItemFunction;
import com.lanbevo.patient.activity.more.MoreMainActivity;
import com.lanbevo.patient.activity.user.UserCenterActivity;
import com.lanbevo.patient.activity.user.UserLoginActivity;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.service.HomePicTaskService;
import com.lanbevo.patient.utils.ActivityIntentUtils;
import com.lanbevo.patient.utils.FunctionUtils;
import com.lanbevo.patient.utils.HomePictureUtils;
import com.lanbevo.patient.utils.UpdateUitl;
import com.lanbevo.patient.utils.UserUtils;
import com.lanbevo.patient.widget.ScrollGridView;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

/**
 * [首页Style2]
 */
public class HospitalStyle2MianActivity extends BaseActivity {
    ScrollGridView scrollGridView;
    ScrollView scrollView;

    ImageButton loginButton;

    ImageView leftIcon;
    TextView leftTitle;
    ImageView rightIcon;
    TextView rightTitle;
    /**
     * Both stay null until onCreate finds a non-null entry for them; the panel click listeners
     * check for null, so an unfilled panel does nothing when tapped.
     */
    ListItemFunction leftFunction;
    ListItemFunction rightFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_2_home_main);
        scrollGridView = (ScrollGridView) findViewById(R.id.scroll_grid_view);
        leftIcon = (ImageView) findViewById(R.id.iv_left);
        leftTitle = (TextView) findViewById(R.id.tv_left_title);
        rightIcon = (ImageView) findViewById(R.id.iv_right);
        rightTitle = (TextView) findViewById(R.id.tv_right_title);
        scrollView = (ScrollView) this.findViewById(R.id.srlv);
        loginButton = (ImageButton) this.findViewById(R.id.ibtn_home_login);

        findViewById(R.id.llat_left).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (leftFunction != null) {
                            openFunction(leftFunction);
                        }
                    }
                }
        );

        findViewById(R.id.llat_right).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rightFunction != null) {
                            openFunction(rightFunction);
                        }
                    }
                }
        );

        findViewById(R.id.ibtn_home_login).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Login state is checked at click time: the user center opens when logged
                        // in, the login screen otherwise.
                        if (UserUtils.isLoggedIn())
                            startActivity(new Intent(HospitalStyle2MianActivity.this, UserCenterActivity.class));
                        else
                            startActivity(new Intent(HospitalStyle2MianActivity.this, UserLoginActivity.class));

                    }
                }
        );

        findViewById(R.id.ibtn_home_more).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(HospitalStyle2MianActivity.this, MoreMainActivity.class));
                    }
                }
        );
        HomePictureUtils.initHomePager(this);
        HomePicTaskService.start(HospitalStyle2MianActivity.this);
        //设置标题栏
        new HeaderView(this).setTitle(R.string.app_name_title).hideLeftSmallButton();

        ArrayList<ListItemFunction> functionArrayList = FunctionUtils.loadFunctions();

        // Each level of nesting depends on the one before it. The right panel is filled only when
        // the left one was, and the grid only when both were and a third entry exists. For a list
        // of 5 entries, left gets entry 0, right gets entry 1 and the grid gets the other 3. With
        // exactly 2 entries the grid gets no adapter and no click listener. A null first entry
        // leaves every part empty.
        if (functionArrayList != null && functionArrayList.size() > 0) {
            if (functionArrayList.get(0) != null) {
                leftFunction = functionArrayList.get(0);

                AppContext.imageLoader.displayImage(leftIcon, leftFunction.pic, R.drawable.ico_style_2_function);
                leftTitle.setText(leftFunction.name);
                if (functionArrayList.size() > 1) {
                    if (functionArrayList.get(1) != null) {
                        rightFunction = functionArrayList.get(1);

                        AppContext.imageLoader.displayImage(rightIcon, rightFunction.pic, R.drawable.ico_style_2_function);
                        rightTitle.setText(rightFunction.name);
                        if (functionArrayList.size() > 2) {

                            // the first two functions are shown as the left and right entries
                            functionArrayList.remove(0);
                            // After the first removal the old second entry sits at index 0, so two
                            // calls to remove(0) drop entries 0 and 1; they act on the list
                            // loadFunctions returned, with no copy made here.
                            functionArrayList.remove(0);

                            HospitalStyle2ItemAdapter adapter = new HospitalStyle2ItemAdapter(this, functionArrayList);
                            scrollGridView.setAdapter(adapter);
                            scrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Positions index the shortened list, so position 0 is the
                                    // third entry loaded.
                                    ListItemFunction fun = (ListItemFunction) scrollGridView.getItemAtPosition(position);
                                    openFunction(fun);
                                }
                            });
                        }

                    }
                }


            }
        }

        UpdateUitl.updateApp(this, false);
        scrollGridView.setFocusable(false);
        scrollView.scrollTo(0, 20);
    }

    /**
     * Shared by both panels and the grid so that every entry launches the same way; a type other
     * than "01", "02" or "03" starts nothing.
     */
    public final void openFunction(ListItemFunction function) {

        // With the constant on the left, a null type simply fails every check instead of throwing.
        if ("01".equals(function.type)) {
            ActivityIntentUtils.startFunctionType01(this, function);
        } else if ("02".equals(function.type)) {
            ActivityIntentUtils.startFunctionType02(this, function);
        } else if ("03".equals(function.type)) {
            ActivityIntentUtils.startFunctionType03(this, function);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a flag of 0 acts: it clears the logged-in and re-pass settings, then opens login.
        // The -1 default makes intents without the flag do nothing.
        switch (intent.getIntExtra("flag", -1)) {
            case 0:
                UserUtils.setLoggedIn(false);
                UserUtils.setRePass(false);
                startActivity(new Intent(HospitalStyle2MianActivity.this, UserLoginActivity.class));
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Repeated on every resume so the user button follows login changes made elsewhere.
        if (UserUtils.isLoggedIn()) {
            loginButton.setImageResource(R.drawable.bg_2_bottom_user_select);
        } else {
            loginButton.setImageResource(R.drawable.bg_2_bottom_user_unselect);
        }
    }
}
