/*
 * Request controls shared by the single and paged request builders: start a load, cancel it, and
 * ask whether more pages remain.
 */
package com.lanbevo.patient.net;

public interface ListPagerRequestListener {

    void loadPage();

    void cancelRequest();

    boolean hasMore();
}
