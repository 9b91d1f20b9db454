/*
 * Binder that keeps a reference to the MoreFragment whose app-grid adapter uses it.
 */
package app.ui;

import app.listener.Binder;

public class ViewBinder implements Binder {

    public final MoreFragment presenter;

    public ViewBinder(MoreFragment presenter) {
        this.presenter = presenter;
    }
}
