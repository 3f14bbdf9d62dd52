/*
 * ORMLite helper for a database holding Medicine and Disease tables. onCreate creates both tables,
 * onUpgrade drops and rebuilds them, and getDiseaseDao builds the Disease DAO once and caches it.
 * The readable and writable getters are overridden to open the file at AppContext.databasePath
 * directly, with a new SQLiteDatabase handle on each call.
 */
package com.lanbevo.patient.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.base.model.Disease;
import com.lanbevo.patient.base.model.Medicine;

import java.sql.SQLException;

public class HealthSqliteHealper extends OrmLiteSqliteOpenHelper {

    private Dao diseaseDao = null;
    private Dao medicineDao = null;

    private static final int DATABASE_VERSION = 1;
    // 数据库名称
    private static final String DATABASE_NAME = "health.db";
    private static HealthSqliteHealper instance = null;
    private static final Object lock = new Object();

    /**
     * 返回数据库的版本
     */
    public static int getVersion() {
        // Returns the same constant the constructor passes to the superclass.
        return DATABASE_VERSION;
    }

    public HealthSqliteHealper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // No create flag is passed, so the file at AppContext.databasePath must already exist or
        // openDatabase throws.
        return SQLiteDatabase.openDatabase(AppContext.databasePath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Opens the same file read-only, so any write through this handle fails.
        return SQLiteDatabase.openDatabase(AppContext.databasePath, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Both tables share one try block, so if Medicine fails then Disease is not attempted.
            // The error is only printed and never reaches the caller.
            TableUtils.createTable(connectionSource, Medicine.class);
            TableUtils.createTable(connectionSource, Disease.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
        // 使用本 helper 自身的 connectionSource 删除并重建表
        try {
            // The true flag ignores errors, so a missing table does not stop the rebuild. Every
            // existing row in both tables is lost.
            TableUtils.dropTable(connectionSource, Disease.class, true);
            TableUtils.dropTable(connectionSource, Medicine.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            Log.e(HealthSqliteHealper.class.getName(), "Unable to upgrade database from version " + oldVersion + " to new " + newVersion, e);
        }
    }

    public final Dao getDiseaseDao() throws SQLException {
        // Created on the first call and then returned from the field on later calls.
        if (diseaseDao == null) {
            diseaseDao = getDao(Disease.class);
        }
        return diseaseDao;
    }
}
