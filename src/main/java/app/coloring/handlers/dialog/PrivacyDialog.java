package app.coloring.handlers.dialog;

import android.app.Activity;
import android.view.View;

import app.ads.Prefs;
import app.popup.BaseDialog;

import butterfly.coloring.book.R;

/**
 * The privacy notice. Accepting is stored, so the notice no longer shows at start; closing it
 * otherwise leaves it for the next start.
 */
public class PrivacyDialog extends BaseDialog {

    public PrivacyDialog(Activity activity) {
        super(activity, activity.getText(R.string.privacy_text), R.string.privacy_accept, 0);
    }

    @Override
    public void onClick(View v) {
        Prefs.putInt(getContext(), "sp:privacy:show", 1);
        super.onClick(v);
    }
}
