/*
 * Sets the ic_hide icon on the activity's toggle button, then calls switchView(true) if
 * Analytics.checkAccess(activity, 1) returns true. ToggleClickListener does the reverse with 0 and
 * false.
 */
package app.coloring.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.ads.Analytics;
import butterfly.coloring.book.PaintOKActivity;
import butterfly.coloring.book.R;

/**
 * Click listener that updates the toggle icon and switches the view on when the access check passes.
 */
public final class ShowDrawableClickListener implements View.OnClickListener {

    public final PaintOKActivity activity;

    public ShowDrawableClickListener(PaintOKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A failure loading or setting the icon is logged and does not stop the access check. The
        // icon changes even when that check fails.
        try {
            Drawable img = ResourcesCompat.getDrawable(
                    activity.getResources(), R.drawable.ic_hide, null);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            activity.toggleButton.setCompoundDrawables(null, img, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Analytics.checkAccess(activity, 1)) {
            activity.switchView(true);
        }
    }
}
