/*
 * Saves the auto-switch-color switch under "p_auto_switch_color". BrushUseAction reads that key
 * with a default of true to let a brush run without a selected color.
 */
package app.coloring.handlers;

import android.widget.CompoundButton;

import app.ads.Prefs;
import butterfly.coloring.book.SettingActivity;

/**
 * Listener that saves the auto switch color toggle state.
 */
public final class AutoSwitchColorToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public AutoSwitchColorToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Prefs.putBoolean(activity, "p_auto_switch_color", isChecked);
    }
}
