/*
 * Holds the resource ids for one navigation tab, where 0 means unset, and resolves them against a
 * context.
 */
package app.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class TabItem {

    public int labelRes = 0;
    public int iconRes = 0;
    public int colorRes = 0;

    public TabItem(int labelRes, int iconRes, int colorRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }

    public int getColor(Context context) {
        // An unset color falls back to gray instead of failing.
        if (colorRes != 0) {
            return androidx.core.content.ContextCompat.getColor(context, colorRes);
        }
        return Color.GRAY;
    }

    /**
     * An unset icon gives null. Otherwise AppCompatResources is tried first, and ContextCompat is
     * the fallback when that lookup throws NotFoundException.
     */
    public Drawable getIcon(Context context) {
        if (iconRes == 0) {
            return null;
        }
        try {
            return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconRes);
        } catch (Resources.NotFoundException e) {
            return androidx.core.content.ContextCompat.getDrawable(context, iconRes);
        }
    }
}
