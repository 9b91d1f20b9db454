package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterfly.coloring.book.R;

/**
 * A text with one or two buttons. A button press closes the dialog and reports 0 for the first
 * button, 1 for the second.
 */
public class BaseDialog extends Dialog implements View.OnClickListener {

    public interface DialogListener {
        void onResult(int position, Object obj);
    }

    public DialogListener listener;

    /**
     * secondRes 0 leaves the second button out.
     */
    public BaseDialog(Context context, CharSequence text, int firstRes, int secondRes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog);
        ((TextView) findViewById(R.id.dialog_text)).setText(text);
        TextView first = findViewById(R.id.dialog_first);
        first.setText(firstRes);
        first.setOnClickListener(this);
        TextView second = findViewById(R.id.dialog_second);
        if (secondRes == 0) {
            second.setVisibility(View.GONE);
        } else {
            second.setText(secondRes);
            second.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onResult(v.getId() == R.id.dialog_first ? 0 : 1, null);
        }
    }
}
