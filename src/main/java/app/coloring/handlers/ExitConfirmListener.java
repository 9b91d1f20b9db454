/*
 * Dialog click handler that saves the painting only once it has loaded, then closes the paint
 * screen.
 */
package app.coloring.handlers;

import android.content.DialogInterface;

import butterfly.coloring.book.PaintGame;

/**
 * Confirming the exit dialog saves the painting and leaves.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {

    public final PaintGame paintGame;

    public ExitConfirmListener(PaintGame paintGame) {
        this.paintGame = paintGame;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (paintGame.loaded) {
            paintGame.paintView.paintDrawable.savePainting();
        }
        // savePainting catches its own errors, so finish is still reached when saving fails.
        paintGame.finish();
    }
}
