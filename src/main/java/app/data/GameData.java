package app.data;

import android.content.Context;

import butterfly.coloring.book.orm.UserAssets;
import d.c0.Utils;

/**
 * Game state: the user's counters and whether an ad is due.
 */
public class GameData {

    /**
     * An ad is due for every user but a VIP.
     */
    public static boolean shouldShowAd(Context context) {
        return !Utils.isVip(context);
    }

    public static void log(String msg) {
        Utils.log(msg);
    }

    /**
     * Coins are the brush (bucket) count.
     */
    public static void addCoins(int amount) {
        Utils.changeBuckets(amount);
    }

    public static void addHints(int amount) {
        Utils.changeHints(amount);
    }

    public static UserAssets getUserAssets() {
        return Utils.getUserAssets();
    }
}
