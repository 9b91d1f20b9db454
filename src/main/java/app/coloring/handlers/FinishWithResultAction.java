package app.coloring.handlers;

import android.app.Activity;
import android.content.Intent;

import app.coloring.binding.ViewBinder;
import butterfly.coloring.book.PaintOKActivity;

/**
 * Action handler that sets a RESULT_OK result on the activity.
 *
 * <p>After setting the result it posts message 1005 to the activity's handler.
 */
public class FinishWithResultAction implements ViewBinder.ActionCallback {

    public final PaintOKActivity activity;

    /**
     * Constructs a new FinishWithResultAction for the given activity.
     *
     * @param activity the PaintOKActivity that receives the result
     */
    public FinishWithResultAction(PaintOKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        // The result has to be set before the activity finishes to reach the caller. The 1005
        // message follows 100 ms later.
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.handler.sendEmptyMessageDelayed(1005, 100L);
    }
}
