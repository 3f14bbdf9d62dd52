/*
 * Shows one question of a questionnaire as a page: its title, a checkable answer list, a seq/count
 * indicator and previous and next buttons. The question and total count come from newInstance
 * arguments or saved state in onCreate; onCreateView builds the view once and reuses it, and
 * onViewCreated fills it in. The buttons never change pages themselves: they post a
 * SymptomQuestionPositionEvent on the bus with the target position, which
 * SymptomQuestionListActivity subscribes to.
 */
package com.lanbevo.patient.activity.symptom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.BusProvider;
import com.lanbevo.patient.Events;
import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.ViewInjector;
import com.lanbevo.patient.activity.symptom.adapter.ListItemQuestionCheckAdapter;
import com.lanbevo.patient.activity.symptom.model.ListItemQuestion;
import com.lanbevo.patient.base.BaseFragment;
import com.lanrelor.rubik.patient.R;

/**
 * 症状检测，检测问题列表，每个问题是一个Fragment
 */
public class SymptomQuestionFragment extends BaseFragment {

    // 问卷问题的总数
    int count;
    /**
     * Its seq is this question's one-based position, so seq 1 is the first question and seq equal
     * to count is the last; its items feed the answer list.
     */
    ListItemQuestion question;

    TextView questionTitle;
    TextView currentView;
    Button lastButton;
    Button nextButton;
    TextView emptyView;
    ListView listView;

    private View rootView;

    /**
     * Created once per fragment instance and kept across view recreation.
     */
    ListItemQuestionCheckAdapter adapter;

    /**
     * count must be the total number of questions, since onViewCreated compares it with
     * question.seq to choose the button labels.
     */
    public static SymptomQuestionFragment newInstance(ListItemQuestion question, int count) {
        SymptomQuestionFragment questionFragment = new SymptomQuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable("questions", question);
        args.putInt("count", count);
        questionFragment.setArguments(args);
        return questionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation reads the arguments; after recreation count and question come
        // from saved state instead.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                count = args.getInt("count");
                question = args.getParcelable("questions");
            }
        } else {
            BundleInjector.restoreState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        BundleInjector.saveState(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 注意问题的rootview的重复引用problem
        if (rootView != null) {
            // A retained root view may still be attached to its old container, so it is detached
            // first, because Android refuses to add a view that already has a parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // The view is inflated without attaching, because the caller attaches the returned
            // view itself.
            rootView = inflater.inflate(R.layout.layout_symptom_question, container, false);
            questionTitle = (TextView) rootView.findViewById(R.id.symptom_question_title);
            lastButton = (Button) rootView.findViewById(R.id.last);
            nextButton = (Button) rootView.findViewById(R.id.next);
            currentView = (TextView) rootView.findViewById(R.id.symptom_question_current);
            listView = (ListView) rootView.findViewById(R.id.listView);
            emptyView = (TextView) rootView.findViewById(R.id.empty);

            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Next asks for position seq + 1; on the last question this goes past count,
                    // which the activity treats as submit. Example: with count 4, seq 4 posts 5.
                    BusProvider.getBus().post(new Events.SymptomQuestionPositionEvent(question.seq + 1, count));
                }
            });

            lastButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Previous asks for seq - 1; the button is disabled on the first question, so
                    // no click there can post position 0.
                    BusProvider.getBus().post(new Events.SymptomQuestionPositionEvent(question.seq - 1, count));
                }
            });

        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView.setEmptyView(emptyView);

        questionTitle.setText(question.title);

        // Cases are checked in order: a single question is both first and last, so previous is
        // disabled and next becomes submit; otherwise seq 1 disables previous, seq equal to count
        // turns next into submit, and any other seq gets plain previous and next. Example: count
        // 4, seq 4 shows last and submit.
        if (count == 1) {
            lastButton.setText(R.string.symptom_question_frist);
            lastButton.setEnabled(false);
            nextButton.setText(R.string.symptom_question_submit);
            nextButton.setBackgroundResource(R.drawable.btn_symptom_right_selector);
        } else if (question.seq == 1) {
            lastButton.setText(R.string.symptom_question_frist);
            lastButton.setEnabled(false);
            nextButton.setText(R.string.symptom_question_next);
        } else if (question.seq == count) {
            lastButton.setText(R.string.symptom_question_last);
            nextButton.setText(R.string.symptom_question_submit);
            nextButton.setBackgroundResource(R.drawable.btn_symptom_right_selector);
        } else {
            lastButton.setText(R.string.symptom_question_last);
            nextButton.setText(R.string.symptom_question_next);
        }

        // Shows progress such as 2/4.
        currentView.setText(question.seq + "/" + count);

        // The adapter is built once from question.items, so after the view is recreated the same
        // adapter object, with whatever check state it holds, is set on the new list.
        if (adapter == null) {
            adapter = new ListItemQuestionCheckAdapter(getActivity(), question.items);
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row toggles that row's check through the adapter.
                adapter.toggleCheck(position, view);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewInjector.inject(this);
    }
}
