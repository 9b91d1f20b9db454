/*
 * Exercises the settings screen, which JUnit builds fresh for each test through the field
 * initializer. Most tests click a switch or row, then check the effect at the component that reads
 * it rather than the switch alone. The switches write Prefs booleans that VibrationHelper,
 * UIRefreshContainer and PaintingAdapter read. The rows open dialogs, start intents, delete files
 * or finish the activity.
 */
package butterfly.coloring.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.Prefs;
import app.ads.VibrationHelper;
import app.coloring.color.ColorPickerDialog;
import app.coloring.config.AppConfig2;
import app.coloring.handlers.dialog.SettingDialog;
import app.ui.adapters.PaintingAdapter;
import butterfly.coloring.book.Views.ShadingEffectView;
import butterfly.coloring.book.item.CommonData;
import butterfly.coloring.book.item.UIRefreshContainer;
import butterfly.coloring.book.orm.PaintingStatusItem;
import e.a.a.db.BoxStoreHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Built and set up for each test instance, so every test starts from a resumed activity.
     */
    private final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

    /**
     * Clicks the switch and returns it, so callers can assert its checked state after the click.
     */
    private CompoundButton toggle(int id) {
        CompoundButton button = activity.findViewById(id);
        button.performClick();
        return button;
    }

    @Test
    public void vibrationSwitchStopsOnlyTheVibration() {
        // Turning vibration off stops the vibrator, but playFeedback still plays exactly one tone.
        assertFalse(toggle(R.id.switch_vibrator).isChecked());
        VibrationHelper.playFeedback(activity, 40);
        assertFalse(shadowOf((Vibrator) activity.getSystemService(Vibrator.class)).isVibrating());
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());

        // A second click turns vibration back on, and the next feedback vibrates for the requested
        // 40 ms.
        toggle(R.id.switch_vibrator);
        VibrationHelper.playFeedback(activity, 40);
        assertEquals(40, shadowOf((Vibrator) activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void autoSwitchAndHideColoredAreStoredForTheirReaders() {
        // Auto switch starts checked, so one click stores false; the default true passed to
        // getBoolean means the false must come from storage.
        assertFalse(toggle(R.id.switch_auto_switch_color).isChecked());
        assertFalse(Prefs.getBoolean(activity, "p_auto_switch_color", true));
        // Hide colored starts unchecked; a click stores true, and the read's default of false
        // shows the value was written.
        assertTrue(toggle(R.id.switch_hide_colored).isChecked());
        assertTrue(Prefs.getBoolean(activity, "p_hide_colored_open", false));
        // After the change, pages 1, 2, 4 and 5 are flagged for refresh.
        for (int page : new int[] {1, 2, 4, 5}) {
            assertTrue(UIRefreshContainer.get().shouldRefresh(page));
        }
        // The category grid then leaves completed pictures out.
        BoxStoreHelper.init(activity);
        // "done" is stored as completed and "open" has no stored status; with hide colored on, the
        // grid drops "done" and keeps one item.
        PaintingStatusItem done = new PaintingStatusItem();
        done.setItemId("done");
        done.setStatus("completed");
        BoxStoreHelper.put(PaintingStatusItem.class, done);
        List<CommonData> pictures = new ArrayList<>();
        for (String itemId : new String[] {"done", "open"}) {
            CommonData picture = new CommonData();
            picture.setItemId(itemId);
            pictures.add(picture);
        }
        PaintingAdapter grid = new PaintingAdapter(activity, 10);
        grid.setData(pictures);
        assertEquals(1, grid.getItemCount());
        assertEquals("open", grid.datas.get(0).getItemId());
    }

    @Test
    public void switchesShowStoredValues() {
        // Values written before a new activity is built must show in its switches; auto switch is
        // not written and shows checked.
        Prefs.putBoolean(activity, "p_vibrator_open", false);
        Prefs.putBoolean(activity, "p_hide_colored_open", true);
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((CompoundButton) reopened.findViewById(R.id.switch_vibrator)).isChecked());
        assertTrue(((CompoundButton) reopened.findViewById(R.id.switch_auto_switch_color)).isChecked());
        assertTrue(((CompoundButton) reopened.findViewById(R.id.switch_hide_colored)).isChecked());
    }

    @Test
    public void clearSavedDataDeletesOnlyPaintingFiles() throws Exception {
        // Creates three .data files under item1 and one at the top of the files directory.
        File dir = new File(activity.getFilesDir(), "item1");
        dir.mkdirs();
        String[] names = {"item1/1.data", "item1/2.data", "item1/3.data", "1.data"};
        for (String name : names) {
            new File(activity.getFilesDir(), name).createNewFile();
        }
        activity.findViewById(R.id.row_clear_saved_data).performClick();
        // The clear row deletes item1/1.data and item1/2.data, keeps item1/3.data and the
        // top-level 1.data, then toasts "Done".
        boolean[] kept = {false, false, true, true};
        for (int i = 0; i < names.length; i++) {
            // Passes the file name as the assertion message, so a failure names the file.
            assertEquals(names[i], kept[i], new File(activity.getFilesDir(), names[i]).exists());
        }
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackOpensMailWithAppDetails() {
        activity.findViewById(R.id.row_feedback).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto", intent.getData().getScheme());
        String text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        // The mail body carries the app name, the version and the stored install time, which must
        // be all digits.
        assertTrue(text, text.contains("AppName:Butterfly Coloring Book"));
        assertTrue(text, text.contains("AppVersion:1.0"));
        String installTime = Prefs.getString(activity, "p_app_install_time");
        assertTrue(text, installTime.matches("\\d+") && text.contains("InstallData:" + installTime));
    }

    @Test
    public void feedbackWithNoMailAppKeepsTheScreen() {
        // checkActivities(true) makes Robolectric's startActivity throw when nothing resolves the
        // intent; the click must handle that and leave the screen open.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.row_feedback).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shadingPickRecolorsThePreview() {
        activity.findViewById(R.id.row_shading).performClick();
        SettingDialog dialog = (SettingDialog) ShadowDialog.getLatestDialog();
        // The first child of the dialog's content frame holds one child view per shading option.
        ViewGroup rows = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(2).performClick();
        ShadingEffectView view = activity.findViewById(R.id.shading_effect_view);
        // Clicking option 2 copies SHADINGS[2]'s start and end colours into the preview, then
        // closes the dialog.
        assertEquals(SettingDialog.SHADINGS[2][0], view.startColor);
        assertEquals(SettingDialog.SHADINGS[2][1], view.endColor);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void colorPickerClosesOnAPick() {
        activity.findViewById(R.id.row_color_picker).performClick();
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // Opening the picker sets the colorPickerShown flag; clicking the fourth child of its
        // content closes the dialog.
        assertTrue(AppConfig2.colorPickerShown && dialog.isShowing());
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(3).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pageRowOpensTheAppSettings() {
        activity.findViewById(R.id.row_app_settings).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The data URI names this app's own package, so the system details page for this app
        // opens.
        assertEquals("package:butterfly.coloring.book", intent.getDataString());
    }

    @Test
    public void backFinishes() {
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
