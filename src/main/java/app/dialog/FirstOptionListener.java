package app.dialog;

import app.coloring.binding.ViewBinder;

/**
 * The first row: the dialog closes and its callback shows the reward video.
 */
public class FirstOptionListener implements ViewBinder.ActionCallback {
    public final OptionsDialog dialog;

    public FirstOptionListener(OptionsDialog dialog) {
        this.dialog = dialog;
    }

    public void execute() {
        dialog.dismiss();
        dialog.callback.onWatchAd();
    }
}
