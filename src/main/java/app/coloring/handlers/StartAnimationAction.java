/*
 * Starts a fresh AnimationThread on the paint game's view.
 */
package app.coloring.handlers;

import app.coloring.binding.ViewBinder;
import butterfly.coloring.book.PaintGame;
import butterfly.coloring.book.Views.OPImageViewS;

/**
 * Starts a new animation thread on the paint view.
 */
public final class StartAnimationAction implements ViewBinder.ActionCallback {

    public final PaintGame paintGame;

    public StartAnimationAction(PaintGame paintGame) {
        this.paintGame = paintGame;
    }

    @Override
    public void execute() {
        // The thread is built from the view's current pathData and playSpeed. It is stored in
        // animationThread before start, replacing whatever that field held.
        OPImageViewS paintView = paintGame.paintView;
        (paintView.animationThread = paintView.new AnimationThread(paintView.pathData, paintView.playSpeed)).start();
    }
}
