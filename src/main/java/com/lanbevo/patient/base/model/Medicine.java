/*
 * ORMLite entity for the Medicine table, laid out like Disease: a generated row id, an indexed
 * medicine id, name and letter columns, and letterId for the list view type.
 */
package com.lanbevo.patient.base.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.lanbevo.patient.ui.MultiTypeViewTypeListener;

@DatabaseTable(tableName = "Medicine")
public class Medicine implements MultiTypeViewTypeListener {

    public Medicine() {
    }

    @Override
    public String toString() {
        return "Medicine [id=" + rowId + ", medicineId=" + medicineId + ", medicineName=" + medicineName + ", letter="
                + letter + "]";
    }

    @Override
    public final int getViewType() {
        return letterId;
    }

    /**
     * ORMLite fills this in on insert; it is separate from medicineId, which holds the indexed
     * medicine_id column.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    public int rowId;
    @DatabaseField(columnName = "medicine_id", index = true)
    public long medicineId;
    @DatabaseField(columnName = "medicine_name")
    public String medicineName;
    @DatabaseField(columnName = "letter")
    public String letter;
    /**
     * Returned by getViewType to pick the view type in the multi-type list.
     */
    @DatabaseField(columnName = "letter_id")
    public int letterId;

}
