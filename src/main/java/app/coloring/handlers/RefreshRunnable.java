package app.coloring.handlers;

import butterfly.coloring.book.PaintOKActivity;

/**
 * Runnable that refreshes the activity, logging any failure.
 */
public class RefreshRunnable implements Runnable {

    public final PaintOKActivity activity;

    /**
     * Constructs a new refresh runnable for the given activity.
     *
     * @param activity the PaintOKActivity to refresh
     */
    public RefreshRunnable(PaintOKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A failing refresh is printed and swallowed so it cannot crash the thread that runs it.
        try {
            activity.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
