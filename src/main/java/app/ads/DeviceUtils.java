/*
 * Answers two device questions: whether the screen size class is large or bigger, and how many
 * pixels a dp value spans.
 */
package app.ads;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtils {

    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits, so both LARGE and XLARGE count as a tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int dpToPx(Context context, float dp) {
        return Analytics.dpToPx(context, dp);
    }
}
