/*
 * Applies colors from the shading dialog to the activity's shading effect view and redraws it.
 */
package app.coloring.handlers;

import butterfly.coloring.book.R;
import butterfly.coloring.book.SettingActivity;
import butterfly.coloring.book.Views.ShadingEffectView;
import app.coloring.ui.ShadingDialog;

/**
 * Callback that applies shading effect updates.
 */
public class ShadingUpdateCallback implements ShadingDialog.DialogListener {

    public final SettingActivity activity;

    public ShadingUpdateCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(int code, Object object) {
        // The code argument is ignored. object must be an int array with at least two entries, and
        // the first two go to setColors.
        int[] colors = (int[]) object;
        ShadingEffectView view = (ShadingEffectView) activity.findViewById(R.id.shading_effect_view);
        view.setColors(colors[0], colors[1]);
        view.invalidate();
    }
}
