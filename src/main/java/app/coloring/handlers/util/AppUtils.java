package app.coloring.handlers.util;

import android.content.Context;

public class AppUtils {

    /**
     * The version name, or "" when the package lookup fails.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
