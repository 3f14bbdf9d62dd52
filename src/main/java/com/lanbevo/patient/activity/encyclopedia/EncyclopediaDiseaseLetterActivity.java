/*
 * Lists every disease under letter headers, with a side letter strip that jumps the list and a
 * search box that filters it. onCreate wires the views and starts diseaseLoadTask. That task reads
 * the diseases off the main thread, builds the adapter through showDiseaseList and then reports a
 * 200 result to the loading base class. Tapping a row opens the disease detail screen with that
 * disease's id and name.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.CustomSearchView;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.encyclopedia.adapter.DiseaseLetterAdapter;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.base.model.Disease;
import com.lanbevo.patient.widget.LetterListView;
import com.lanbevo.patient.widget.stickylistheader.StickyListHeadersListView;
import com.lanrelor.rubik.patient.R;

import java.util.List;

import uk.co.senab.bitmapcache.utils.AsyncTaskCompat;

public class EncyclopediaDiseaseLetterActivity extends BaseLoadingActivity implements AdapterView.OnItemClickListener, LetterListView.OnTouchingLetterChangedListener {
    /**
     * Null until the first list is shown, which is why the letter callback checks it before use.
     */
    private DiseaseLetterAdapter diseaseLetterAdapter;
    private CustomSearchView searchView;

    StickyListHeadersListView stickyListView;

    LetterListView letterListView;

    @Override
    public final void onDataLoaded(Object data) {
        // Treats the loaded object as a list of diseases and sends it down the same
        // showDiseaseList path as the background task.
        showDiseaseList((List<Disease>) data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_search_sticky);
        stickyListView = (StickyListHeadersListView) findViewById(R.id.list_view);
        letterListView = (LetterListView) findViewById(R.id.ltlv);

        new HeaderView(this).setTitle(R.string.disease_letter_title);

        searchView = new CustomSearchView(this).setHint(R.string.disease_search_tip).setButtonVisible(false);

        stickyListView.setOnItemClickListener(this);

        letterListView.setOnTouchingLetterChangedListener(this);
        // The task field is created with the activity, so it exists here. An AsyncTask can be
        // executed only once, so this is its single start for this activity instance.
        AsyncTaskCompat.executeParallel(diseaseLoadTask, new Void[0]);
    }

    private AsyncTask diseaseLoadTask = new AsyncTask() {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading state shown here is followed in onPostExecute by a result reported
            // through onLoadingResult.
            showLoading();
            if (AppConfig.debug) {
                Log.d("DiseaseTask", "task start time: " + System.currentTimeMillis());
            }
        }

        @Override
        protected Object doInBackground(Object... params) {
            // Runs on a background thread and passes the application context to the listing call.
            return Disease.listAll(getApplicationContext());
        }

        @Override
        protected void onPostExecute(Object result) {
            List<Disease> diseases = (List<Disease>) result;
            super.onPostExecute(diseases);
            showDiseaseList(diseases);
            // Reports result code 200 through a pooled Message, after the list is already in
            // place.
            Message message = Message.obtain();
            message.what = 200;
            onLoadingResult(message);
        }
    };

    public final void showDiseaseList(List<Disease> diseases) {
        // A new adapter is built for each list, and the search view's filter is rebound to it, so
        // typing filters the rows currently shown.
        diseaseLetterAdapter = new DiseaseLetterAdapter(this, diseases);
        searchView.setFilter(diseaseLetterAdapter.getFilter());
        stickyListView.setAdapter(diseaseLetterAdapter);
    }

    @Override
    public final void onTouchingLetterChanged(int section) {
        // Letter touches that arrive before the list has loaded are ignored.
        if (diseaseLetterAdapter != null) {
            int position = diseaseLetterAdapter.getPositionForSection(section);
            // Negative positions are skipped, so the list stays where it is.
            if (position >= 0) {
                stickyListView.setSelection(position);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, EncyclopediaDiseaseDetailActivity.class);
        // The adapter resolves the tapped position, and that disease's id and name are sent under
        // the keys id and name.
        intent.putExtra("id",((Disease) diseaseLetterAdapter.getItem(position)).diseaseId);
        intent.putExtra("name",((Disease) diseaseLetterAdapter.getItem(position)).diseaseName);
        startActivity(intent);
    }
}
