package com.lanbevo.patient.activity.encyclopedia;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanbevo.patient.activity.article.MedicalArticleDetailActivity;
import com.lanbevo.patient.activity.article.model.ListItemActicleModel;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemClassName;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemDrug;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemVaccine;
import com.lanbevo.patient.activity.symptom.model.ListItemBody;
import com.lanbevo.patient.base.model.ListItemIdName;

/**
 * Opens the detail or second-level screen for the clicked row. Each case casts the row to the
 * model type that the matching list for that type holds.
 */
class EncyclopediaCommonFirstClassActivity$1 implements AdapterView.OnItemClickListener {
    final EncyclopediaCommonFirstClassActivity activity;

    EncyclopediaCommonFirstClassActivity$1(EncyclopediaCommonFirstClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Unlisted types, including 5, ignore clicks.
        switch (activity.type) {
            case 0:
                ListItemIdName diseaseFirstClass =
                        (ListItemIdName) activity.listView.getItemAtPosition(i);
                // Disease items open their detail directly, with no second-level list in between.
                activity.startActivity(new Intent(activity,
                        EncyclopediaDiseaseDetailActivity.class).putExtra("id",
                        diseaseFirstClass.id).putExtra("name", diseaseFirstClass.name));
                break;
            case 1:
                ListItemBody listItemBody = (ListItemBody) activity.listView.getItemAtPosition(i);
                activity.startActivity(
                        new Intent(activity,
                                EncyclopediaCommonSecondClassActivity.class).putExtra(
                                "id", listItemBody.id)
                                .putExtra("name", listItemBody.name)
                                .putExtra("type", activity.type)
                );
                break;
            case 2:
                ListItemClassName className =
                        (ListItemClassName) activity.listView.getItemAtPosition(i);
                activity.startActivity(
                        new Intent(activity,
                                EncyclopediaCommonSecondClassActivity.class).putExtra("id",
                                className.classId)
                                .putExtra("name", className.className)
                                .putExtra("type", activity.type));
                break;
            case 3:
                ListItemIdName drug = (ListItemIdName) activity.listView.getItemAtPosition(i);
                activity.startActivity(
                        new Intent(activity,
                                EncyclopediaDrugDetailActivity.class).putExtra("id", drug.id)
                                .putExtra("name", drug.name));
                break;
            case 4:
                ListItemIdName firstAidClassName =
                        (ListItemIdName) activity.listView.getItemAtPosition(i);
                activity.startActivity(
                        new Intent(activity,
                                EncyclopediaCommonSecondClassActivity.class).putExtra("id",
                                firstAidClassName.id)
                                .putExtra("name", firstAidClassName.name)
                                .putExtra("type", activity.type));
                break;
            case 6:
                ListItemVaccine vaccine =
                        (ListItemVaccine) activity.listView.getItemAtPosition(i);
                activity.startActivity(
                        new Intent(activity,
                                EncyclopediaVaccineDetailActivity.class).putExtra("id",
                                vaccine.vaccineId)
                                .putExtra("name", vaccine.name));
                break;
            case 7:
                ListItemIdName topDrug = (ListItemIdName) activity.listView.getItemAtPosition(i);
                activity.startActivity(
                        new Intent(activity,
                                EncyclopediaCommonSecondClassActivity.class).putExtra("id",
                                topDrug.id)
                                .putExtra("name", topDrug.name)
                                .putExtra("type", activity.type));
                break;
            case 8:
                ListItemDrug itemDrug = (ListItemDrug) activity.listView.getItemAtPosition(i);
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
                        (ListItemActicleModel) activity.listView.getItemAtPosition(i);
                // The whole article model is passed as one extra, so ListItemActicleModel must be
                // Parcelable or Serializable.
                activity.startActivity(new Intent(activity, MedicalArticleDetailActivity.class).putExtra("model", article));
                break;
        }
    }
}
