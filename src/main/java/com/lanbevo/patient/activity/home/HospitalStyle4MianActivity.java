/*
 * Shows a home screen with a grid of AppContext's selected function entries followed by one extra
 * more entry built in code, and a user button in the header's right small slot. onCreate copies
 * the selected items into a new list, appends the more entry and binds the grid. Each grid click
 * is routed by the entry's type code to the matching ActivityIntentUtils starter. The header is
 * kept in a field because onResume uses it to set the user icon from the login state, which relies
 * on onCreate having run first.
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
import com.lanbevo.patient.activity.home.adapter.HospitalStyle4ItemAdapter;
import com.lanbevo.patient.activity.home.model.ListItemFunction;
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
 * [首页Style4]
 */
public class HospitalStyle4MianActivity extends BaseActivity {
    ScrollGridView scrollGridView;
    ScrollView scrollView;

    ImageButton rightButton;
    /**
     * Assigned in onCreate, which the activity lifecycle runs before onResume, so onResume can use
     * it without a null check.
     */
    HeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_4_home_main);
        scrollGridView = (ScrollGridView) findViewById(R.id.scroll_grid_view);
        rightButton = (ImageButton) findViewById(R.id.ibtn_right_small);
        scrollView = (ScrollView) this.findViewById(R.id.srlv);

        rightButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserUtils.isLoggedIn())
                            startActivity(new Intent(HospitalStyle4MianActivity.this, UserCenterActivity.class));
                        else
                            startActivity(new Intent(HospitalStyle4MianActivity.this, UserLoginActivity.class));

                    }
                }
        );
        HomePictureUtils.initHomePager(this);
        HomePicTaskService.start(HospitalStyle4MianActivity.this);
        //设置标题栏
        header = new HeaderView(this).setTitle(R.string.app_name_title).hideLeftSmallButton();

        // Built here rather than taken from the selected items, so it is appended last and shows
        // as the final grid cell.
        ListItemFunction more = new ListItemFunction(R.drawable.ico_style_4_more, getString(R.string.more_title), "02", "010");

        // Copying into a new list lets the more entry be added without changing the list
        // AppContext returns. With 6 selected items the grid shows 7 cells, the last being the
        // more entry.
        ArrayList<ListItemFunction> selectedItems = new ArrayList<>();
        // getSelectedItems is called again on each pass and every element is cast, so every
        // element must be a ListItemFunction.
        for (int i=0; i < AppContext.getInstance().getSelectedItems().size(); i++) {
            selectedItems.add((ListItemFunction) AppContext.getInstance().getSelectedItems().get(i));
        }

        selectedItems.add(more);

        HospitalStyle4ItemAdapter adapter = new HospitalStyle4ItemAdapter(this, selectedItems);
        scrollGridView.setAdapter(adapter);
        scrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListItemFunction fun = (ListItemFunction) scrollGridView.getItemAtPosition(position);
                // A type other than "01", "02" or "03", including a null type, matches no branch
                // and opens nothing.
                if ("01".equals(fun.type)) {
                    ActivityIntentUtils.startFunctionType01(HospitalStyle4MianActivity.this, fun);
                } else if ("02".equals(fun.type)) {
                    ActivityIntentUtils.startFunctionType02(HospitalStyle4MianActivity.this, fun);
                } else if ("03".equals(fun.type)) {
                    ActivityIntentUtils.startFunctionType03(HospitalStyle4MianActivity.this, fun);
                }
            }
        });
        UpdateUitl.updateApp(this, false);
        scrollGridView.setFocusable(false);
        scrollView.scrollTo(0, 20);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without a flag extra the -1 default matches no case; 0 clears the logged-in and re-pass
        // settings before opening the login screen.
        switch (intent.getIntExtra("flag", -1)) {
            case 0:
                UserUtils.setLoggedIn(false);
                UserUtils.setRePass(false);
                startActivity(new Intent(HospitalStyle4MianActivity.this, UserLoginActivity.class));
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the header icon tracks login changes made in other screens.
        if (UserUtils.isLoggedIn()) {
            header.setRightSmallIcon(R.drawable.ico_4_user_select);
        } else {
            header.setRightSmallIcon(R.drawable.ico_4_user_unselect);
        }
    }
}
