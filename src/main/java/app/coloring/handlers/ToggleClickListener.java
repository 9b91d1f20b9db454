package app.coloring.handlers;

import android.view.View;

import app.ads.Analytics;
import butterfly.coloring.book.PaintOKActivity;

/**
 * Click listener that switches the view off when the access check passes.
 */
public final class ToggleClickListener implements View.OnClickListener {

    public final PaintOKActivity activity;

    public ToggleClickListener(PaintOKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view switches off only when checkAccess with 0 returns true. Otherwise the click
        // does nothing.
        if (Analytics.checkAccess(activity, 0)) {
            activity.switchView(false);
        }
    }
}
