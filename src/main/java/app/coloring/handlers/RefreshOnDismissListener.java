/*
 * Calls PaintGame.refreshUi whenever the dialog this listener is attached to is dismissed.
 */
package app.coloring.handlers;

import android.content.DialogInterface;

import butterfly.coloring.book.PaintGame;

/**
 * Refreshes the game UI when a dialog is dismissed.
 */
public class RefreshOnDismissListener implements DialogInterface.OnDismissListener {

    public final PaintGame paintGame;

    public RefreshOnDismissListener(PaintGame paintGame) {
        this.paintGame = paintGame;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        paintGame.refreshUi();
    }
}
