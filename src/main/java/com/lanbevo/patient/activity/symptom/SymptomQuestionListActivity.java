/*
 * Loads every question for one class from API Z010008 and shows them as pager pages through
 * QuestionFragmentStateAdapter. While resumed it listens on the bus: position events either move
 * the pager or, past the last question, open the result list with the collected ids, and check
 * events add or remove answer ids in selectedIds. The class id and name are set from the intent or
 * saved state before the request is built, because both the request and the header use them.
 */
package com.lanbevo.patient.activity.symptom;

import android.content.Intent;
import android.os.Bundle;

import com.lanbevo.patient.BusProvider;
import com.lanbevo.patient.Events;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.activity.symptom.adapter.QuestionFragmentStateAdapter;
import com.lanbevo.patient.activity.symptom.model.ListItemPossibleSymptomModel;
import com.lanbevo.patient.activity.symptom.model.ListItemQuestion;
import com.lanbevo.patient.base.BaseLoadViewFragmentActivity;
import com.lanbevo.patient.net.RequestPagerBuilder;
import com.lanbevo.patient.utils.SharePreferenceUtils;
import com.lanbevo.patient.widget.HackyViewPager;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 症状检测，检测问题列表
 */
public class SymptomQuestionListActivity extends BaseLoadViewFragmentActivity {

    HackyViewPager pager;

    long classId;
    String className;
    /**
     * selectedIds is saved in instance state with the pages' checked answers.
     */
    ArrayList selectedIds;

    @Override
    public final void onDataLoaded(Object data) {
        // The loaded list is sorted in place by its elements' natural order, so page order follows
        // that ordering rather than the order the server sent.
        ArrayList questions = (ArrayList) data;
        Collections.sort(questions);
        QuestionFragmentStateAdapter adapter = new QuestionFragmentStateAdapter(getSupportFragmentManager());
        adapter.setQuestions(questions);
        // The offscreen limit set next equals the question count, so no page is torn down while
        // swiping; with 6 questions, all 6 pages stay created.
        pager.setAdapter(adapter);
        // 一次性加载全部问题页面
        pager.setOffscreenPageLimit(questions.size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_viewpage);
        // pager is looked up before loading starts, because onDataLoaded needs it.
        pager = (HackyViewPager) findViewById(R.id.pager);
        if (savedInstanceState == null) {
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            BundleInjector.restoreState(this, savedInstanceState);
        }
        new HeaderView(this).setTitle(className);
        // sex is sent as 1 when the stored flag is true and 2 otherwise, and entries under the
        // list key are parsed into ListItemQuestion.
        new RequestPagerBuilder(this)
                .setApi("Z010008")
                .addParam("id", classId)
                .addParam("sex", SharePreferenceUtils.getSymptomSex(this) ? "1" : "2")
                .setListParse("list", ListItemQuestion.class)
                .loadPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        BundleInjector.saveState(this, state);
    }

    @Override
    protected final int getLoadViewId() {
        return R.id.viewpage_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.pager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so position and check events posted while
        // paused are not received here.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void next(Events.SymptomQuestionPositionEvent event) {
        if (event != null) {
            // position is one-based: anything past count submits, and every other value maps to
            // pager index position - 1. Example: with count 3, position 4 submits and position 2
            // shows index 1.
            if (event.count < event.position) {
                // 提交答案
                Intent intent = new Intent(this, SymptomSelectResultListAcvity.class);
                intent.putExtra("item", new ListItemPossibleSymptomModel(classId, className, selectedIds));
                startActivity(intent);
            } else {
                pager.setCurrentItem(event.position - 1);
            }
        }
    }

    @Subscribe
    public void check(Events.SymptomQuestionCheckEvent event) {
        // The list is created lazily on the first check event, so it stays null until then.
        if (selectedIds == null) {
            selectedIds = new ArrayList();
        }
        if (event != null) {
            if (event.checked) {
                // Ids are boxed as Long so that remove matches by value through equals instead of
                // being read as an index; unchecking removes one matching entry, and checking the
                // same id twice adds a second copy.
                selectedIds.add(Long.valueOf(event.id));
            } else {
                selectedIds.remove(Long.valueOf(event.id));
            }
        }
    }
}
