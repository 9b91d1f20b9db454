package app.data;

import android.content.Context;

import butterfly.coloring.book.orm.UserAssets;
import d.c0.t;

/**
 * Game state: the user's counters and whether an ad is due.
 */
public class GameData {

    /**
     * An ad is due for every user but a VIP.
     */
    public static boolean shouldShowAd(Context context) {
        return !t.u0(context);
    }

    public static void log(String msg) {
        t.C(msg);
    }

    /**
     * Coins are the brush (bucket) count.
     */
    public static void addCoins(int amount) {
        t.T0(amount);
    }

    public static void addHints(int amount) {
        t.V0(amount);
    }

    public static UserAssets getUserAssets() {
        return t.h0();
    }
}
