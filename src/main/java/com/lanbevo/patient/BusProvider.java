/*
 * Holds one Otto bus for the whole process; every getBus call returns that same instance, so
 * posters and subscribers share it.
 */
package com.lanbevo.patient;

import com.squareup.otto.Bus;

public class BusProvider {
    private final static Bus bus = new Bus();
    public static Bus getBus(){
        return bus;
    }
}
