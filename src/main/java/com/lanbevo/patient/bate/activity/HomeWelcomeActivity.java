/*
 * Splash screen that fades the welcome image in over two seconds. When the fade ends, it loads the
 * function list and home style into the AppContext singleton, records and opens the home activity
 * for that style, and finishes itself. HomeItemService is started from onCreate, so it runs while
 * the fade is still playing.
 */
package com.lanbevo.patient.bate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.activity.home.HospitalStyle1MianActivity;
import com.lanbevo.patient.activity.home.HospitalStyle2MianActivity;
import com.lanbevo.patient.activity.home.HospitalStyle3MianActivity;
import com.lanbevo.patient.activity.home.HospitalStyle4MianActivity;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.service.HomeItemService;
import com.lanbevo.patient.utils.FunctionUtils;
import com.lanrelor.rubik.patient.R;

public class HomeWelcomeActivity extends BaseActivity {

    ImageView welcomeImage;
    String hospitalStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home_welcome);
        welcomeImage = (ImageView) findViewById(R.id.iv_welcome);
        // Fades from 10% to full opacity over 2000 ms, and the rest of start-up waits for this
        // animation to end.
        AlphaAnimation fadeIn = new AlphaAnimation(0.1f, 1.0f);
        fadeIn.setDuration(2000);
        welcomeImage.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // These values are stored on AppContext before the home activity is started, so
                // they are already set when that activity is created.
                AppContext.getInstance().setSelectedItems(FunctionUtils.loadFunctions());
                hospitalStyle = FunctionUtils.getStyle();
                AppContext.getInstance().setHomeStyle(hospitalStyle);
                // Open the home screen matching the configured hospital style
                switch (hospitalStyle) {
                    // Styles "1" to "4" each map to one HospitalStyle activity. Any other value
                    // matches no case, so nothing is started and the splash still finishes.
                    case "1": {
                        AppContext.getInstance().setActivityClass(HospitalStyle1MianActivity.class);
                        startActivity(new Intent(HomeWelcomeActivity.this, HospitalStyle1MianActivity.class));
                        break;
                    }
                    case "2": {
                        AppContext.getInstance().setActivityClass(HospitalStyle2MianActivity.class);
                        startActivity(new Intent(HomeWelcomeActivity.this, HospitalStyle2MianActivity.class));
                        break;
                    }
                    case "3": {
                        AppContext.getInstance().setActivityClass(HospitalStyle3MianActivity.class);
                        startActivity(new Intent(HomeWelcomeActivity.this, HospitalStyle3MianActivity.class));
                        break;
                    }
                    case "4": {
                        AppContext.getInstance().setActivityClass(HospitalStyle4MianActivity.class);
                        startActivity(new Intent(HomeWelcomeActivity.this, HospitalStyle4MianActivity.class));
                        break;
                    }
                }
                // Finishing here takes the splash off the back stack, so pressing Back from the
                // home screen does not return to it.
                finish();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starts right after the listener is attached, without waiting for the animation to end.
        HomeItemService.start(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the image view's background drawable when the activity is destroyed.
        welcomeImage.setBackgroundDrawable(null);
    }
}
