/*
 * Maps a ResultCallback outcome onto PaintGame: -1 calls onNoResult, and any other code schedules
 * message 6002 on the owner's handler with a 500 ms delay, with 6001 scheduled first when
 * retryOnError is set.
 */
package app.async;

import app.coloring.callbacks.ResultCallback;
import butterfly.coloring.book.PaintGame;

public final class ResultListener implements ResultCallback {

    public final PaintGame owner;

    public ResultListener(PaintGame owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(int result, String msg) {
        if (result == -1) {
            owner.onNoResult();
            return;
        } else {
            // Queued before 6002 with the same delay, so 6001 is handled first; with a null
            // handler nothing is scheduled at all.
            if (owner.retryOnError && owner.handler != null) {
                owner.handler.sendEmptyMessageDelayed(6001, 500);
            }
            if (owner.handler != null) {
                owner.handler.sendEmptyMessageDelayed(6002, 500);
                return;
            }
            return;
        }
    }
}
