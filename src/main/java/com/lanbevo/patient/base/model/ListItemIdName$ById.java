package com.lanbevo.patient.base.model;

import java.util.Comparator;

public class ListItemIdName$ById implements Comparator {
    @Override
    public int compare(Object o, Object o1) {
        ListItemIdName listItemIdName = (ListItemIdName) o;
        ListItemIdName listItemIdName1 = (ListItemIdName) o1;
        // The long difference is cast to int, so ids more than the int range apart can give the
        // wrong sign, e.g. a difference of 2^32 + 1 becomes 1.
        return (int) (listItemIdName.id - listItemIdName1.id);
    }

}
