/*
 * Builds, in onCreate, a vertical list with one preview row per two-colour shading in SHADINGS,
 * each row 240 by 48 dp. A tap passes the row index and that colour pair to the callback inherited
 * from ShadingDialog, then dismisses the dialog.
 */
package app.coloring.handlers.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.Analytics;
import app.coloring.ui.ShadingDialog;
import butterfly.coloring.book.SettingActivity;
import butterfly.coloring.book.Views.ShadingEffectView;

/**
 * Lists the shadings, one preview row each. A tap hands the row index and its two colours to the callback.
 */
public class SettingDialog extends ShadingDialog {
    /**
     * Each entry is a pair of ARGB colours; its index here is the code handed back, so reordering
     * entries changes the codes that listeners receive.
     */
    public static final int[][] SHADINGS = {
            {0xFFFFFFFF, 0xFF808080}, {0xFFFFF3C4, 0xFFE08A00}, {0xFFD6F0FF, 0xFF2A6FB0}, {0xFFFFD9E6, 0xFFB0305A}};

    public SettingDialog(SettingActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < SHADINGS.length; i++) {
            // A final copy is needed because the click listener captures it, and the loop variable
            // keeps changing.
            final int code = i;
            ShadingEffectView row = new ShadingEffectView(getContext(), null);
            row.setColors(SHADINGS[i][0], SHADINGS[i][1]);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The array passed is the table's own row, not a copy.
                    callback.onUpdate(code, SHADINGS[code]);
                    dismiss();
                }
            });
            // Sizes are converted from dp on each pass, giving every row the same pixel size.
            list.addView(row, new LinearLayout.LayoutParams(Analytics.dpToPx(getContext(), 240), Analytics.dpToPx(getContext(), 48)));
        }
        setContentView(list);
    }
}
