/*
 * Application subclass that runs the base AppContext setup first and then sets the inherited
 * enabled flag to true.
 */
package com.lanbevo.patient.bate;

import com.lanbevo.patient.AppContext;

public class AppContexts extends AppContext {
    @Override
    public void onCreate() {
        super.onCreate();
        enabled = true;
    }
}
