/*
 * Shows one promoted app's name in a BaseDialog whose first button opens the app's link and whose
 * second button only closes it.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.popup.BaseDialog;

import butterfly.coloring.book.R;
import butterfly.coloring.book.item.MoreData;

/**
 * One promoted app: its name, and a button that opens its link.
 */
public class MoreDataDialog extends BaseDialog {

    public final MoreData item;

    public MoreDataDialog(Activity activity, MoreData item) {
        super(activity, item.getName(), R.string.more_open, R.string.more_close);
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // super dismisses the dialog and reports to any listener first. If opening the link
        // throws, the error is caught and printed, and the dialog stays closed.
        super.onClick(v);
        if (v.getId() == R.id.dialog_first) {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
