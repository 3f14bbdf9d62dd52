/*
 * ORMLite entity for the Disease table, together with a static loader that reads every row.
 * listAll borrows the shared database helper from OpenHelperManager and runs a query sorted
 * ascending on the letter column. It then hands the helper back and returns the rows as Disease
 * objects, which the list UI groups through getViewType.
 */
package com.lanbevo.patient.base.model;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.base.db.HealthSqliteHealper;
import com.lanbevo.patient.ui.MultiTypeViewTypeListener;

import java.sql.SQLException;
import java.util.List;

/**
 * Rows are read by listAll ordered by letter; letterId feeds getViewType for the multi-type list
 * view.
 */
@DatabaseTable(tableName = "Disease")
public class Disease implements MultiTypeViewTypeListener {

    @DatabaseField(generatedId = true, columnName = "id")
    public int rowId;
    @DatabaseField(columnName = "disease_id", index = true)
    public long diseaseId;
    @DatabaseField(columnName = "disease_name")
    public String diseaseName;
    @DatabaseField(columnName = "letter")
    public String letter;
    @DatabaseField(columnName = "letter_id")
    public int letterId;
    @DatabaseField(columnName = "frist_letter")
    public String firstLetter;

    /**
     * ORMLite uses this no-argument constructor to build each row object before filling its
     * annotated fields.
     */
    public Disease() {
    }

    @Override
    public String toString() {
        // Leaves out letterId and firstLetter, so two rows that differ only in those fields print
        // the same.
        return "Disease [id=" + rowId + ", diseaseId=" + diseaseId + ", diseaseName=" + diseaseName + ", letter="
                + letter + "]";
    }

    public static List listAll(Context context) {
        // Each getHelper call must be matched by one releaseHelper, and the finally block does
        // this even when the query throws.
        HealthSqliteHealper dbHelper = OpenHelperManager.getHelper(context, HealthSqliteHealper.class);
        List list = null;
        try {
            Dao<Disease, Integer> dao = dbHelper.getDiseaseDao();
            // Timing is measured only when AppConfig.debug is on; otherwise startTime stays 0 and
            // is not read.
            long startTime = 0;
            if (AppConfig.debug) {
                startTime = System.currentTimeMillis();
            }
            QueryBuilder<Disease, Integer> qb = dao.queryBuilder();
            qb.orderBy("letter", true);
            PreparedQuery<Disease> pq = qb.prepare();
            list = dao.query(pq);
            if (AppConfig.debug)
                Log.d("Disease", "use time: " + (System.currentTimeMillis() - startTime));
        } catch (SQLException e) {
            // On SQLException the stack trace is printed and list stays null, so callers receive
            // null rather than an empty list.
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return list;
    }

    @Override
    public final int getViewType() {
        return letterId;
    }

}
