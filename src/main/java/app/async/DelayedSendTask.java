/*
 * Waits 100 ms, then sends message 0 to the owner's handler when one is set.
 */
package app.async;

import butterfly.coloring.book.PaintGame;

public final class DelayedSendTask implements Runnable {

    public final PaintGame owner;

    public DelayedSendTask(PaintGame owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            // Blocks the running thread; an interruption is caught below and no message is sent.
            Thread.sleep(100);
            if (owner.handler != null) {
                owner.handler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
