/*
 * On click, creates a new SettingDialog for the settings activity and gives it a
 * ShadingUpdateCallback before show() is called, so the callback is already set when the dialog
 * appears.
 */
package app.coloring.handlers;

import android.view.View;

import app.coloring.handlers.dialog.SettingDialog;

import butterfly.coloring.book.SettingActivity;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ShowDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingDialog dialog = new SettingDialog(activity);
        dialog.callback = new ShadingUpdateCallback(activity);
        dialog.show();
    }
}
