package app.coloring.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that reports its choice to a listener.
 */
public class ShadingDialog extends Dialog {
    public DialogListener callback;

    public ShadingDialog(Context context) {
        super(context);
    }

    public interface DialogListener {
        void onUpdate(int code, Object object);
    }
}
