package app.coloring.handlers;

import butterfly.coloring.book.http.Request;
import butterfly.coloring.book.item.DataResponseEvent;

/**
 * Sends a failed request again; the event's target is the request's path.
 */
public class RetryRunnable implements Runnable {
    public final DataResponseEvent event;

    public RetryRunnable(DataResponseEvent event) {
        this.event = event;
    }

    @Override
    public void run() {
        Request.Callback callback = Request.failed.remove(event.getTarget());
        if (callback != null) {
            Request.send(event.getTarget(), callback);
        }
    }
}
