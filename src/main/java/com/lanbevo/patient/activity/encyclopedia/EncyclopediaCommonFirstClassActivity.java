/*
 * Shows one list of encyclopedia entries whose kind and source depend on the type value received
 * at launch. For type 0, onCreate parses a bundled XML resource into items. The other handled
 * types each start a loading task, and the list appears once one of the show methods swaps in an
 * adapter. Every path that fills the list binds an ItemClickListener, which switches on type again
 * to open the matching detail or second-level screen. restoreState runs before type and title are
 * read, and saveState in onSaveInstanceState stores those values for the next creation.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.article.MedicalArticleDetailActivity;
import com.lanbevo.patient.activity.article.adapter.ListItemDrugActicleAdapter;
import com.lanbevo.patient.activity.article.model.ListItemActicleModel;
import com.lanbevo.patient.activity.encyclopedia.adapter.ListItemClassNameAdapter;
import com.lanbevo.patient.activity.encyclopedia.adapter.ListItemDrugAdapter;
import com.lanbevo.patient.activity.encyclopedia.adapter.ListItemVaccineByClassAdapter;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemClassName;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemDrug;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemVaccine;
import com.lanbevo.patient.activity.encyclopedia.task.DiseaseFirstClassListTask;
import com.lanbevo.patient.activity.encyclopedia.task.DrugByArticleTask;
import com.lanbevo.patient.activity.encyclopedia.task.DrugByFacultyTask;
import com.lanbevo.patient.activity.encyclopedia.task.DrugListTask;
import com.lanbevo.patient.activity.encyclopedia.task.DrugTopListTask;
import com.lanbevo.patient.activity.encyclopedia.task.FirstAidClassListTask;
import com.lanbevo.patient.activity.encyclopedia.task.SymptomBodyListTask;
import com.lanbevo.patient.activity.encyclopedia.task.VaccineClassListTask;
import com.lanbevo.patient.activity.symptom.adapter.ListItemBodyAdapter;
import com.lanbevo.patient.activity.symptom.model.ListItemBody;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.base.adapter.ListItemIdNameAdapter;
import com.lanbevo.patient.base.model.ListItemIdName;
import com.lanrelor.rubik.patient.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EncyclopediaCommonFirstClassActivity extends BaseLoadingActivity {

    // Filled from the intent extras and the saved instance state
    int month;
    int day;
    /**
     * Read by onCreate to pick a data source, and again by ItemClickListener at click time to pick
     * the next screen.
     */
    int type;
    String title;
    /**
     * Used only for type 3, as the class id handed to DrugListTask. Month, day and year are used
     * only for type 6.
     */
    long id;
    int year;

    TextView emptyView;
    ListView listView;

    /**
     * Filled only by the type 0 XML parse. The other types hand their own lists to the show
     * methods.
     */
    public List items = new ArrayList();

    /**
     * Left empty, so nothing is done here with a loaded result. The list reaches the screen only
     * through the show methods.
     */
    @Override public final void onDataLoaded(Object result) {

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.lv);
        // Runs before title and type are read below, so values brought back from
        // savedInstanceState are the ones used.
        BundleInjector.restoreState(this, savedInstanceState);
        // While the list has no adapter or an empty one, emptyView is shown instead, for example
        // before a task delivers data.
        listView.setEmptyView(emptyView);
        new HeaderView(this).setTitle(title);
        // Type 5 and any unlisted value match no case. No adapter or click listener is set, so
        // only emptyView is shown.
        switch (type) {

            case 0:
                try {
                    // Walks the bundled disease XML with a pull parser, event by event, until
                    // END_DOCUMENT.
                    XmlResourceParser xmlPullParser = getResources().getXml(R.xml.disease);
                    int eventType = xmlPullParser.getEventType();
                    ListItemIdName diseaseFirstClass = null;
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            // Each State element becomes one entry, taking attribute 0 as the name
                            // and attribute 1 as the numeric id, by position rather than by
                            // attribute name. Attributes in the order "Heart", "12" give name
                            // Heart and id 12. A non-numeric second attribute throws
                            // NumberFormatException, which neither catch clause handles.
                            case XmlPullParser.START_TAG:
                                if (xmlPullParser.getName().equalsIgnoreCase("State")) {
                                    diseaseFirstClass = new ListItemIdName();
                                    diseaseFirstClass.name = xmlPullParser.getAttributeValue(0);
                                    diseaseFirstClass.id =
                                            Integer.valueOf(xmlPullParser.getAttributeValue(1));
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                // The entry is added only when its State element closes, and is
                                // then reset for the next State.
                                if (xmlPullParser.getName().equalsIgnoreCase("State")) {
                                    items.add(diseaseFirstClass);
                                    diseaseFirstClass = null;
                                }
                                break;
                        }
                        eventType = xmlPullParser.next();
                    }
                    xmlPullParser.close();
                    // Sorting happens only after a full parse. If parsing throws, the entries read
                    // so far are still shown unsorted, because the adapter is set outside the try.
                    Collections.sort(items, new ListItemIdName.ById());
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                listView.setAdapter(new ListItemIdNameAdapter(this, items));
                // Bound here directly because type 0 starts no task, so no show method runs to
                // bind the listener.
                bindItemClickListener();
                break;
            case 1:
                new SymptomBodyListTask(this, this).loadPage();
                break;
            case 2:
                new DiseaseFirstClassListTask(this, this).loadPage();
                break;
            case 3:
                new DrugListTask(this, this).setClassId(id).loadPage();

                break;
            case 4:
                new FirstAidClassListTask(this, this).loadPage();
                break;
            case 6:
                // The date parts go in year, month, day order. Any part whose extra was missing is
                // 0.
                new VaccineClassListTask(this, this).setDate(year, month, day).loadPage();

                break;
            case 7:
                new DrugTopListTask(this, this).loadPage();
                break;
            case 8:
                new DrugByFacultyTask(this, this).loadPage();
                break;
            case 9:
                new DrugByArticleTask(this, this).loadPage();
                break;
        }
    }

    /**
     * Called after every adapter change, and each call replaces the listener with a new one. The
     * listener reads type when a row is clicked, not when it is bound.
     */
    private void bindItemClickListener() {
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // outState is the Bundle a recreated activity receives in onCreate as savedInstanceState,
        // where restoreState reads it.
        BundleInjector.saveState(this, outState);
    }

    /**
     * Each show method swaps in an adapter for one row model and rebinds the click listener. The
     * rows must match the cast ItemClickListener makes for the current type, or a click throws
     * ClassCastException.
     */
    public final void showBodyList(ArrayList data) {
        listView.setAdapter(new ListItemBodyAdapter(this, data));
        bindItemClickListener();
    }

    public final void showClassNameList(ArrayList data) {
        listView.setAdapter(new ListItemClassNameAdapter(this, data));
        bindItemClickListener();
    }

    public final void showTopDrugList(ArrayList data) {
        listView.setAdapter(new ListItemIdNameAdapter(this, data));
        bindItemClickListener();
    }

    /**
     * Same as showTopDrugList; kept separate so more than one task can call back into it.
     */
    public final void showFirstAidClassList(ArrayList data) {
        listView.setAdapter(new ListItemIdNameAdapter(this, data));
        bindItemClickListener();
    }

    public final void showVaccineByClassList(ArrayList data) {
        listView.setAdapter(new ListItemVaccineByClassAdapter(this, data));
        bindItemClickListener();
    }

    public final void showDrugList(ArrayList data) {
        listView.setAdapter(new ListItemDrugAdapter(this, data));
        bindItemClickListener();
    }

    public final void showDrugArticleList(ArrayList data) {
        listView.setAdapter(new ListItemDrugActicleAdapter(this, data));
        bindItemClickListener();
    }

    /**
     * Static and given the activity explicitly. Each click reads the current type and listView
     * through that reference.
     */
    static class ItemClickListener implements AdapterView.OnItemClickListener {
        final EncyclopediaCommonFirstClassActivity activity;

        ItemClickListener(EncyclopediaCommonFirstClassActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
            // The clicked row is fetched by position from the list's adapter and cast to the model
            // that type's list holds. Types 0, 3, 6 and 9 open a detail screen. Types 1, 2, 4, 7
            // and 8 open EncyclopediaCommonSecondClassActivity with type passed along as an extra.
            // Type 5 does nothing.
            switch (activity.type) {
                case 0:
                    ListItemIdName diseaseFirstClass =
                            (ListItemIdName) activity.listView.getItemAtPosition(position);
                    // Disease entries from the XML go straight to the detail screen with their id
                    // and name.
                    activity.startActivity(new Intent(activity,
                            EncyclopediaDiseaseDetailActivity.class).putExtra("id",
                            diseaseFirstClass.id).putExtra("name", diseaseFirstClass.name));
                    break;
                case 1:
                    ListItemBody listItemBody = (ListItemBody) activity.listView.getItemAtPosition(position);
                    activity.startActivity(
                            new Intent(activity,
                                    EncyclopediaCommonSecondClassActivity.class).putExtra(
                                    "id", listItemBody.id)
                                    .putExtra("name", listItemBody.name)
                                    .putExtra("type", activity.type)
                    );
                    break;
                case 2:
                    // Class rows send classId and className as the id and name extras.
                    ListItemClassName className =
                            (ListItemClassName) activity.listView.getItemAtPosition(position);
                    activity.startActivity(
                            new Intent(activity,
                                    EncyclopediaCommonSecondClassActivity.class).putExtra("id",
                                    className.classId)
                                    .putExtra("name", className.className)
                                    .putExtra("type", activity.type));
                    break;
                case 3:
                    ListItemIdName drug = (ListItemIdName) activity.listView.getItemAtPosition(position);
                    activity.startActivity(
                            new Intent(activity,
                                    EncyclopediaDrugDetailActivity.class).putExtra("id", drug.id)
                                    .putExtra("name", drug.name));
                    break;
                case 4:
                    ListItemIdName firstAidClassName =
                            (ListItemIdName) activity.listView.getItemAtPosition(position);
                    activity.startActivity(
                            new Intent(activity,
                                    EncyclopediaCommonSecondClassActivity.class).putExtra("id",
                                    firstAidClassName.id)
                                    .putExtra("name", firstAidClassName.name)
                                    .putExtra("type", activity.type));
                    break;
                case 6:
                    // Vaccine rows send vaccineId as the id extra.
                    ListItemVaccine vaccine =
                            (ListItemVaccine) activity.listView.getItemAtPosition(position);
                    activity.startActivity(
                            new Intent(activity,
                                    EncyclopediaVaccineDetailActivity.class).putExtra("id",
                                    vaccine.vaccineId)
                                    .putExtra("name", vaccine.name));
                    break;
                case 7:
                    ListItemIdName topDrug = (ListItemIdName) activity.listView.getItemAtPosition(position);
                    activity.startActivity(
                            new Intent(activity,
                                    EncyclopediaCommonSecondClassActivity.class).putExtra("id",
                                    topDrug.id)
                                    .putExtra("name", topDrug.name)
                                    .putExtra("type", activity.type));
                    break;
                case 8:
                    // This is the only case that also passes relationId, under the key
                    // relation_id.
                    ListItemDrug itemDrug = (ListItemDrug) activity.listView.getItemAtPosition(position);
                    activity.startActivity(
                            new Intent(activity,
                                    EncyclopediaCommonSecondClassActivity.class).putExtra("id",
                                    itemDrug.drugId)
                                    .putExtra("name", itemDrug.name)
                                    .putExtra("relation_id", itemDrug.relationId)
                                    .putExtra("type", activity.type));

                    break;
                case 9:
                    ListItemActicleModel article =
                            (ListItemActicleModel) activity.listView.getItemAtPosition(position);
                    // Articles pass the whole model under the key model instead of separate id and
                    // name extras. This putExtra call needs the model to be Serializable or
                    // Parcelable.
                    activity.startActivity(new Intent(activity, MedicalArticleDetailActivity.class).putExtra("model", article));
                    break;
            }
        }
    }
}
