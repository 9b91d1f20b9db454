package app.coloring.handlers;

import app.coloring.binding.ViewBinder;
import butterfly.coloring.book.PaintGame;

/**
 * Exit dialog action that shows the exit dialog, or finishes when there is none.
 */
public final class ExitDialogAction implements ViewBinder.ActionCallback {

    public final PaintGame paintGame;

    public ExitDialogAction(PaintGame paintGame) {
        this.paintGame = paintGame;
    }

    @Override
    public void execute() {
        // Without an exit dialog the activity finishes at once. Otherwise a new confirm listener
        // is attached before each show.
        if (paintGame.exitDialog == null) {
            paintGame.finish();
        } else {
            paintGame.exitDialog.confirmListener = new ExitConfirmListener(paintGame);
            paintGame.exitDialog.show();
        }
    }
}
