/*
 * Shows the encyclopedia tools menu: onCreate inflates the tool list layout, attaches one click
 * listener per tool image, and sets the header title. Each listener starts its own tool activity
 * with an explicit Intent that carries no extras, so the tool screens receive no data from this
 * one. Nothing here calls finish when a tool opens.
 */
package com.lanbevo.patient.activity.encyclopedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseActivity;
import com.lanrelor.rubik.patient.R;

public class ToolMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, because they look up ids in this layout.
        // A missing id would return null and fail at setOnClickListener with a
        // NullPointerException.
        setContentView(R.layout.layout_encyclopedia_tool_list);
        // 分娩 2
        findViewById(R.id.iv_tool_childbrith).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses ToolMainActivity.this as the Context, because a plain this inside the
                // anonymous listener would refer to the listener.
                startActivity(new Intent(ToolMainActivity.this, Tools_2_YCQ_Activity.class));
            }
        });
        // 吸烟 3
        findViewById(R.id.iv_tool_smoke).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ToolMainActivity.this, Tools_3_XY_Activity.class));
            }
        });
        // BMI 4
        findViewById(R.id.iv_tool_bmi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ToolMainActivity.this, Tools_4_BMI_Activity.class));
            }
        });
        // 高血压 5
        findViewById(R.id.iv_tool_hypertension).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ToolMainActivity.this, Tools_5_GXY_Activity.class));
            }
        });
        // 脂肪肝 6
        findViewById(R.id.iv_tool_fattyliver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ToolMainActivity.this, Tools_6_ZFG_Activity.class));
            }
        });
        // 乙肝 1
        findViewById(R.id.iv_tool_hepatitisb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Registration order does not matter; each listener only handles taps on its own
                // view.
                startActivity(new Intent(ToolMainActivity.this, Tools_1_ZG_Activity.class));
            }
        });
        // 前列腺 7
        findViewById(R.id.iv_tool_prostatitis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ToolMainActivity.this, Tools_7_QLX_Activity.class));
            }
        });
        // 腰臀比 8
        findViewById(R.id.iv_tool_whr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ToolMainActivity.this, Tools_8_YTB_Activity.class));
            }
        });
        // Built after setContentView, so if it looks up header views in this activity they already
        // exist. Only the title resource is set.
        new HeaderView(this).setTitle(R.string.tool_title);
    }
}
