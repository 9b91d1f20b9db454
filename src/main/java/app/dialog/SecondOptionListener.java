package app.dialog;

import android.os.Handler;
import android.os.Looper;

import app.coloring.binding.ViewBinder;

/**
 * The second row closes the dialog, once the click has been handled.
 */
public class SecondOptionListener implements ViewBinder.ActionCallback {
    public final OptionsDialog dialog;

    public SecondOptionListener(OptionsDialog dialog) {
        this.dialog = dialog;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(new DismissRunnable(dialog));
    }
}
