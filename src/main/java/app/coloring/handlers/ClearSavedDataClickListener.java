/*
 * Deletes the files named 1.data or 2.data that sit directly inside each subdirectory of the app's
 * files directory, then shows the apply_success toast.
 */
package app.coloring.handlers;

import android.view.View;
import android.widget.Toast;

import butterfly.coloring.book.R;
import butterfly.coloring.book.SettingActivity;

import java.io.File;
import java.util.Objects;

/**
 * Deletes the saved "1.data" and "2.data" files in each subdirectory of the files dir when clicked.
 */
public final class ClearSavedDataClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public ClearSavedDataClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        File[] files = activity.getFilesDir().listFiles();
        // Only one level of subdirectories is searched. Files directly in the files directory, and
        // folders nested deeper, are left alone.
        for (File file : files) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                Objects.requireNonNull(children);
                for (File child : children) {
                    if (!child.isDirectory()
                            && (child.getName().equals("1.data")
                            || child.getName().equals("2.data"))) {
                        // The result of delete is not checked, so the toast below appears whether
                        // or not anything was removed.
                        child.delete();
                    }
                }
            }
        }
        Toast.makeText(activity, R.string.apply_success, Toast.LENGTH_LONG).show();
    }
}
