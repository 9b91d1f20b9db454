package app.popup;

import android.app.Activity;

import butterfly.coloring.book.R;

/**
 * Asks whether to reload the pictures (choice 0) or not (choice 1).
 */
public class ChoiceDialog extends BaseDialog {

    public ChoiceDialog(Activity activity) {
        super(activity, activity.getText(R.string.choice_text), R.string.choice_first, R.string.choice_second);
    }
}
