/*
 * Dialog with two option rows. onCreate binds each row through ViewBinder to its own listener,
 * which is handed this dialog and so can reach the public activity and GameCallback fields.
 * dismiss drops the row references, so they stay null until onCreate runs again.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.coloring.binding.ViewBinder;
import butterfly.coloring.book.PaintGame;
import butterfly.coloring.book.R;

public class OptionsDialog extends Dialog implements View.OnClickListener {
    public boolean           cancelable       = true;
    public Activity          activity;
    public PaintGame.GameCallback callback;
    public LinearLayout      firstLayout;
    public LinearLayout      secondLayout;

    public void dismiss() {
        super.dismiss();
        // Nulled after the window closes; any later code that reaches the rows must expect null.
        firstLayout = null;
        secondLayout = null;
    }

    public void onClick(View v) {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.options_dialog);
        // The constructor flag decides whether back and outside taps cancel the dialog.
        setCancelable(cancelable);

        firstLayout = (LinearLayout) findViewById(R.id.first_layout);
        secondLayout = (LinearLayout) findViewById(R.id.second_layout);

        new ViewBinder().bind(firstLayout, new FirstOptionListener(this));
        new ViewBinder().bind(secondLayout, new SecondOptionListener(this));
    }

    public void show() {
        super.show();
    }

    /**
     * cancelableFlag replaces the default true before onCreate reads it.
     */
    public OptionsDialog(Activity activity, boolean cancelableFlag, PaintGame.GameCallback callback) {
        super(activity, R.style.dialog_default_style);
        this.activity = activity;
        this.cancelable = cancelableFlag;
        this.callback = callback;
    }
}
