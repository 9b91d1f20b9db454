/*
 * Closes the settings activity on any click by calling finish on it; the clicked view is not
 * inspected.
 */
package app.coloring.handlers;

import android.view.View;

import butterfly.coloring.book.SettingActivity;

/**
 * Finishes the activity when clicked.
 */
public final class FinishClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public FinishClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
