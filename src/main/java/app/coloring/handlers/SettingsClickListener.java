/*
 * Calls Analytics.openPage with the settings activity and true on each click; which page opens is
 * decided by that method.
 */
package app.coloring.handlers;

import android.view.View;

import app.ads.Analytics;
import butterfly.coloring.book.SettingActivity;

/**
 * Opens the page handled by {@link Analytics#openPage} when clicked.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingsClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Analytics.openPage(activity, true);
    }
}
