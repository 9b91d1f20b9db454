/*
 * Saves the hide-colored switch state under "p_hide_colored_open" and asks UIRefreshContainer to
 * refresh targets 1, 2, 4 and 5.
 */
package app.coloring.handlers;

import android.widget.CompoundButton;

import app.ads.Prefs;
import butterfly.coloring.book.SettingActivity;
import butterfly.coloring.book.item.UIRefreshContainer;

/**
 * Listener that saves the "hide colored images" toggle state.
 */
public final class HideColoredToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public HideColoredToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Prefs.putBoolean(activity, "p_hide_colored_open", isChecked);
        // Saving first means any refreshed view that reads the preference sees the new value.
        // Target 3 is not refreshed.
        UIRefreshContainer.get().refresh(1);
        UIRefreshContainer.get().refresh(2);
        UIRefreshContainer.get().refresh(4);
        UIRefreshContainer.get().refresh(5);
    }
}
