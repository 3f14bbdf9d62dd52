/*
 * Steps through thirteen fixed questions, one per screen, and counts a score from the answers.
 * Both buttons move to the next question and set the header to a "current/total" count, but only
 * button_1 adds a point. A click while the last question is shown instead picks a result string
 * from the final score, opens Tools_Result with it and closes this screen.
 */
package com.lanbevo.patient.activity.encyclopedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseActivity;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")

public class Tools_5_GXY_Activity extends BaseActivity {
	/**
	 * Holds the question texts, filled in onCreate. index selects the question shown, and score
	 * counts button_1 presses.
	 */
	List items = new ArrayList();
	int index = 0;
	int score = 0;
	TextView infoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_encyclopedia_tools_5_gxy_1);
		infoView = (TextView) findViewById(R.id.info);
		findViewById(R.id.button_1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The point is added before the end check, so an answer to the last question still
				// counts.
				score = score + 1;
				// Index 12 is the last of the thirteen entries; a click there ends the quiz
				// instead of advancing.
				if (index < 12) {
					index = index + 1;
					new HeaderView(Tools_5_GXY_Activity.this).setTitle((index + 1) + "/" + items.size());
					infoView.setText((CharSequence) items.get(index));
				} else {
					// Scores run from 0 to 13. Taken in order, 0 to 3 gives temp14, only 4 reaches
					// temp15, 5 to 7 gives temp16 and 8 to 13 gives temp17, so every reachable
					// score opens a result.
					if (score >= 0 && score < 4) {
						startActivity(new Intent(Tools_5_GXY_Activity.this, Tools_Result.class)
								.putExtra("result", getString(R.string.toolist_gxy_temp14)));
					} else if (score > 2 && score < 5) {
						startActivity(new Intent(Tools_5_GXY_Activity.this, Tools_Result.class)
								.putExtra("result", getString(R.string.toolist_gxy_temp15)));
					} else if (score > 4 && score < 8) {
						startActivity(new Intent(Tools_5_GXY_Activity.this, Tools_Result.class)
								.putExtra("result", getString(R.string.toolist_gxy_temp16)));
					} else if (score > 7 && score < 14) {
						startActivity(new Intent(Tools_5_GXY_Activity.this, Tools_Result.class)
								.putExtra("result", getString(R.string.toolist_gxy_temp17)));
					}
					// finish removes this screen, so back navigation from the result does not land
					// on the finished quiz.
					finish();
				}

			}
		});
		findViewById(R.id.button_2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same flow as button_1, but without adding to the score.
				if (index < 12) {
					index = index + 1;
					new HeaderView(Tools_5_GXY_Activity.this).setTitle((index + 1) + "/" + items.size());
					infoView.setText((CharSequence) items.get(index));
				} else {
					if (score >= 0 && score < 4) {
						startActivity(new Intent(Tools_5_GXY_Activity.this, Tools_Result.class)
								.putExtra("result", getString(R.string.toolist_gxy_temp14)));
					} else if (score > 2 && score < 5) {
						startActivity(new Intent(Tools_5_GXY_Activity.this, Tools_Result.class)
								.putExtra("result", getString(R.string.toolist_gxy_temp15)));
					} else if (score > 4 && score < 8) {
						startActivity(new Intent(Tools_5_GXY_Activity.this, Tools_Result.class)
								.putExtra("result", getString(R.string.toolist_gxy_temp16)));
					} else if (score > 7 && score < 14) {
						startActivity(new Intent(Tools_5_GXY_Activity.this, Tools_Result.class)
								.putExtra("result", getString(R.string.toolist_gxy_temp17)));
					}
					finish();
				}

			}
		});
		// setTitle is called again below with the count once the list is filled.
		new HeaderView(this).setTitle(R.string.encyclopedia_main_6_5);

		items.add(getString(R.string.toolist_gxy_temp1));
		items.add(getString(R.string.toolist_gxy_temp2));
		items.add(getString(R.string.toolist_gxy_temp3));
		items.add(getString(R.string.toolist_gxy_temp4));
		items.add(getString(R.string.toolist_gxy_temp5));
		items.add(getString(R.string.toolist_gxy_temp6));
		items.add(getString(R.string.toolist_gxy_temp7));
		items.add(getString(R.string.toolist_gxy_temp8));
		items.add(getString(R.string.toolist_gxy_temp9));
		items.add(getString(R.string.toolist_gxy_temp10));
		items.add(getString(R.string.toolist_gxy_temp11));
		items.add(getString(R.string.toolist_gxy_temp12));
		items.add(getString(R.string.toolist_gxy_temp13));
		// Must follow the list filling, since items.get(0) on an empty list throws; the header
		// then reads "1/13".
		infoView.setText((CharSequence) items.get(index));

		new HeaderView(this).setTitle((index + 1) + "/" + items.size());
	}
}
