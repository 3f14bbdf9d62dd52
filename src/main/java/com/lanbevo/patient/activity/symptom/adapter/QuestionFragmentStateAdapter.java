/*
 * Pages through a list of ListItemQuestion, creating a SymptomQuestionFragment for each page from
 * the item and the total question count. The count stays zero until setQuestions supplies a list.
 */
package com.lanbevo.patient.activity.symptom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lanbevo.patient.activity.symptom.SymptomQuestionFragment;
import com.lanbevo.patient.activity.symptom.model.ListItemQuestion;

import java.util.ArrayList;

public class QuestionFragmentStateAdapter extends FragmentStatePagerAdapter {

    private ArrayList questions;


    public QuestionFragmentStateAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        ListItemQuestion item = (ListItemQuestion) questions.get(position);
        // Stamps a 1-based sequence onto the shared item; for example, position 0 gives seq 1 of
        // questions.size().
        item.seq = position + 1;
        return SymptomQuestionFragment.newInstance(item, questions.size());
    }

    public final void setQuestions(ArrayList questions) {
        // Stores the reference only and does not notify the pager.
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
