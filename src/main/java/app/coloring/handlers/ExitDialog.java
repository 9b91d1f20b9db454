/*
 * Alert dialog with an exit message, a save button and a cancel button; the save button hands its
 * click on to confirmListener.
 */
package app.coloring.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import butterfly.coloring.book.R;

/**
 * Asks before leaving the painting; the confirm button calls confirmListener as it is when clicked.
 */
public class ExitDialog extends AlertDialog {

    public DialogInterface.OnClickListener confirmListener;

    public ExitDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.exit_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.exit_save), new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The field is read at click time, not at construction, so it may be set after the
                // dialog is built but must be non-null before the click.
                confirmListener.onClick(dialog, which);
            }
        });
        // A null listener makes cancel simply close the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }
}
