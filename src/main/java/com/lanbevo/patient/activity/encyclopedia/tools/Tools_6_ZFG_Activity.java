/*
 * Runs a twenty-question quiz, one question per screen, where each answer adds a weight to a
 * running score. button_1 adds 3, button_2 adds nothing and button_3 adds 1, and each then
 * advances to the next question and sets the header to "current/total". A click while the last
 * question is shown instead maps the total to one of four result strings, opens Tools_Result with
 * it and closes this screen.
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
public class Tools_6_ZFG_Activity extends BaseActivity {
	
	/**
	 * Shows the text of the question at index.
	 */
	TextView infoView;
	/**
	 * items holds the question texts. index is the position of the question on screen, and score
	 * is the sum of all answer weights so far.
	 */
	List items=new ArrayList();
	int index=0;
	int score=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_encyclopedia_tools_6_zfg_1);
		infoView=(TextView)findViewById(R.id.info);
		findViewById(R.id.button_1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The weight is added before the end check, so the answer on the last screen is
				// counted.
				score=score+3;
				// Index 19 is the last entry: below it the click moves on, and at it the quiz
				// ends.
				if(index<19){
					index=index+1;
					new HeaderView(Tools_6_ZFG_Activity.this).setTitle((index + 1) + "/" + items.size());
					infoView.setText((CharSequence)items.get(index));
				}else{
					// Scores run from 0 (all button_2) to 60 (all button_1). Taken in order, above
					// 39 gives temp21, 25 to 39 gives temp22, 10 to 24 gives temp23 and 0 to 9
					// gives temp24. Example: ten button_1 answers and ten button_2 answers give
					// 30, so temp22.
					if(score>39){
						startActivity(new Intent(Tools_6_ZFG_Activity.this,Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp21)));
					}else if(score>24 && score<40){
						startActivity(new Intent(Tools_6_ZFG_Activity.this,Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp22)));
					}else if(score>9&&score<25){
						startActivity(new Intent(Tools_6_ZFG_Activity.this,Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp23)));
					}else if(score>=0&&score<10){
						startActivity(new Intent(Tools_6_ZFG_Activity.this,Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp24)));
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
				// A no-score answer: it only advances or ends the quiz.
				if(index<19){
					index=index+1;
					new HeaderView(Tools_6_ZFG_Activity.this).setTitle((index + 1) + "/" + items.size());
					infoView.setText((CharSequence)items.get(index));
				}else{
					if(score>39){
						startActivity(new Intent(Tools_6_ZFG_Activity.this,Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp21)));
					}else if(score>24 && score<40){
						startActivity(new Intent(Tools_6_ZFG_Activity.this,Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp22)));
					}else if(score>9&&score<25){
						startActivity(new Intent(Tools_6_ZFG_Activity.this,Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp23)));
					}else if(score>=0&&score<10){
						startActivity(new Intent(Tools_6_ZFG_Activity.this,Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp24)));
					}
					finish();
				}
			}
		});
		findViewById(R.id.button_3).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Example: twenty button_3 answers total 20, which falls in the 10 to 24 band and
				// gives temp23.
				score=score+1;
				if(index<19){
					index=index+1;
					new HeaderView(Tools_6_ZFG_Activity.this).setTitle((index + 1) + "/" + items.size());
					infoView.setText((CharSequence)items.get(index));
				}else{
					if(score>39){
						startActivity(new Intent(Tools_6_ZFG_Activity.this,Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp21)));
					}else if(score>24 && score<40){
						startActivity(new Intent(Tools_6_ZFG_Activity.this,Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp22)));
					}else if(score>9&&score<25){
						startActivity(new Intent(Tools_6_ZFG_Activity.this,Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp23)));
					}else if(score>=0&&score<10){
						startActivity(new Intent(Tools_6_ZFG_Activity.this,Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp24)));
					}
					finish();
				}
			}
		});
		// setTitle is called again below with the "1/20" count once the list is filled.
		new HeaderView(this).setTitle( R.string.encyclopedia_main_6_6);
		// The list holds twenty entries, as the bound of 19 expects.
		items.add(getString(R.string.toolist_zfg_temp1));
		items.add(getString(R.string.toolist_zfg_temp2));
		items.add(getString(R.string.toolist_zfg_temp3));
		items.add(getString(R.string.toolist_zfg_temp4));
		items.add(getString(R.string.toolist_zfg_temp5));
		items.add(getString(R.string.toolist_zfg_temp6));
		items.add(getString(R.string.toolist_zfg_temp7));
		items.add(getString(R.string.toolist_zfg_temp8));
		items.add(getString(R.string.toolist_zfg_temp9));
		items.add(getString(R.string.toolist_zfg_temp10));
		items.add(getString(R.string.toolist_zfg_temp11));
		items.add(getString(R.string.toolist_zfg_temp12));
		items.add(getString(R.string.toolist_zfg_temp13));
		items.add(getString(R.string.toolist_zfg_temp14));
		items.add(getString(R.string.toolist_zfg_temp15));
		items.add(getString(R.string.toolist_zfg_temp16));
		items.add(getString(R.string.toolist_zfg_temp17));
		items.add(getString(R.string.toolist_zfg_temp18));
		items.add(getString(R.string.toolist_zfg_temp19));
		items.add(getString(R.string.toolist_zfg_temp20));
		// Must follow the list filling, since items.get(0) on an empty list throws.
		infoView.setText((CharSequence)items.get(index));
		new HeaderView(this).setTitle((index + 1) + "/" + items.size());
	}

}
