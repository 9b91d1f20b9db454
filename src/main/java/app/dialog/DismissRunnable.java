/*
 * Dismisses the given OptionsDialog when run, which also clears that dialog's two row references.
 */
package app.dialog;

public class DismissRunnable implements Runnable {
    public final OptionsDialog dialog;

    public DismissRunnable(OptionsDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        dialog.dismiss();
    }

}
