/*
 * Keeps static tables that map placements to interstitial and rewarded ad units, and drives
 * loading and showing through the shared h.a.a.c_2 instance. initAdUnits must run first, because
 * every load, check and show looks its unit up in placementAdUnits. Each load stores the activity,
 * the unit and an h.a.a.f.a listener on that instance, then posts a message. Each show removes the
 * unit's entry from its b map and calls into that entry. The retry counters, lastShownTime and
 * pendingInterstitialCallback are static and shared by all callers; the pending callback set by
 * showCachedInterstitial is answered from the b callback of a listener built by loadInterstitial.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import d.c0.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdManager {

    /**
     * The values follow the interstitial listener below: its a callback reports -1, b reports 1
     * and c reports 0.
     */
    public interface AdShownCallback {

        /**
         * 广告展示回调
         *
         * @param state [-1, 1, 0] [出错， 完成， 成功]
         */
        void onResult(int state);
    }

    /**
     * Raised before each preload retry, and retries stop once it passes 10; this class never
     * resets it.
     */
    public static int interstitialRetryCount = 0;
    /**
     * Reset to 0 when a preloaded reward ad reports c, so the budget of 11 retries starts again
     * after each success.
     */
    public static int rewardRetryCount = 0;


    private static final String AD_INTER_UNITID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    private static final String AD_REWARD_UNITID = "YOUR_REWARDED_AD_UNIT_ID";

    /**
     * Every reward placement shares one unit, so preloading any one of them serves them all.
     */
    public static final Map<String, String> placementAdUnits = new HashMap<>();

    /**
     * Lets canShowInterstitial check a shared key instead of the placement itself; for a placement
     * missing here, that check looks up a null unit.
     */
    public static final Map<String, String> placementAdType = new HashMap<>();

    /**
     * Copied into the shared instance's c map by initAdUnits.
     */
    public static final Map<String, String> adUnitIds = new HashMap<>();

    /**
     * Builds a new ordered map on each call, holding only key "5" mapped to the interstitial unit.
     */
    public static LinkedHashMap<String, String> getAdUnits() {
        LinkedHashMap<String, String> units = new LinkedHashMap<>();
        units.put("5", AD_INTER_UNITID);
        return units;
    }

    /**
     * c is cleared before the copy, so calling this again replaces its contents instead of merging
     * into them.
     */
    public static void initAdUnits() {
        adUnitIds.put(AD_INTER_UNITID, AD_INTER_UNITID);
        adUnitIds.put("ca-app-pub-3940256099942544/1033173712", AD_INTER_UNITID);
        adUnitIds.put("hint1", AD_REWARD_UNITID);
        adUnitIds.put("hint3", AD_REWARD_UNITID);
        adUnitIds.put("bucket", AD_REWARD_UNITID);
        adUnitIds.put(AD_REWARD_UNITID, AD_REWARD_UNITID);
        adUnitIds.put(AD_REWARD_UNITID, AD_REWARD_UNITID);
        adUnitIds.put(AD_REWARD_UNITID, AD_REWARD_UNITID);
        h.a.a.c_2 adTaskManager = h.a.a.c_2.a();
        adTaskManager.c.clear();
        adTaskManager.c.putAll(adUnitIds);

        placementAdUnits.put("enter", AD_INTER_UNITID);
        placementAdUnits.put("exit", AD_INTER_UNITID);
        placementAdUnits.put("finish", AD_INTER_UNITID);
        placementAdUnits.put("ad_inter_others", AD_INTER_UNITID);
        placementAdUnits.put("ad_inter_bench", AD_INTER_UNITID);
        placementAdUnits.put("hint1", AD_REWARD_UNITID);
        placementAdUnits.put("hint3", AD_REWARD_UNITID);
        placementAdUnits.put("bucket", AD_REWARD_UNITID);
        placementAdUnits.put("list_unlock_1", AD_REWARD_UNITID);
        placementAdUnits.put("list_unlock_daily_1", AD_REWARD_UNITID);
        placementAdUnits.put("no_water", AD_REWARD_UNITID);
        placementAdUnits.put("double_claim", AD_REWARD_UNITID);
        placementAdUnits.put("free_diamond", AD_REWARD_UNITID);

        placementAdType.put("enter", "ad_inter_others");
        placementAdType.put("exit", "ad_inter_others");
        placementAdType.put("finish", "ad_inter_others");
        placementAdType.put("ad_inter_bench", "ad_inter_bench");
    }

    public static boolean isAdLoaded(String placement) {
        // An unknown placement resolves to a null unit before the containsKey check.
        return h.a.a.c_2.a().b.containsKey(placementAdUnits.get(placement));
    }

    public static long lastShownTime;

    public static boolean canShowInterstitial(String placement, Context context) {
        // Integer seconds since the last recorded show: 9999 ms gives 9 and blocks, 10000 ms gives
        // 10 and passes.
        final long diff = System.currentTimeMillis() - lastShownTime;
        if (diff / 1000 < 10) return false;
        // The placement is swapped for its type first, so "exit" becomes "ad_inter_others", which
        // maps to the interstitial unit. VIP users and first-day users never qualify.
        placement = placementAdType.get(placement);
        return isAdLoaded(placement) && !Utils.isVip(context) && !Utils.isFirstDay(context);
    }

    /**
     * Answered with 1 and cleared by an interstitial listener's b callback; a newer show replaces
     * one that was never answered.
     */
    public static AdShownCallback pendingInterstitialCallback;

    public static void showCachedInterstitial(Activity activity, String placement, AdShownCallback callback) {
        // The callback is stored even when the unit has no entry, and then nothing is shown and it
        // stays pending.
        pendingInterstitialCallback = callback;

        h.a.a.c_2 adTaskManager = h.a.a.c_2.a();
        String adUnit = placementAdUnits.get(placement);
        if (adTaskManager.b.containsKey(adUnit)) {
            // Removing the entry before the call lets the containsKey guard in loadInterstitial
            // allow the next load.
            adTaskManager.b.remove(adUnit).b(activity, adUnit);
        }
    }

    /**
     * Loads an interstitial for the placement unless one is cached; no ads for VIP users or on the first day.
     *
     * @param activity  Activity
     * @param adUnitMap linkMap
     * @param placement String
     * @param preLoad   boolean    是否预置加载
     * @param callback  AdShownCallback
     */
    public static void loadInterstitial(final Activity activity, final LinkedHashMap<String, String> adUnitMap,
                                        final String placement, final boolean preLoad, AdShownCallback callback) {
        if (Utils.isVip(activity) || Utils.isFirstDay(activity)) {
            return;
        }

        h.a.a.c_2 adTaskManager = h.a.a.c_2.a();
        String adUnit = placementAdUnits.get(placement);

        final AdShownCallback finalInterstitialCb = callback;

        h.a.a.f.a listener = new h.a.a.f.a() {
            @Override
            public void a(int code, String msg) {
                // Preload failures retry silently while the counter is at most 10. Only loads that
                // are not preloads, or a used-up budget, report -1.
                if (preLoad && interstitialRetryCount <= 10) {
                    interstitialRetryCount++;
                    loadInterstitial(activity, adUnitMap, placement, true, callback);
                } else {
                    if (finalInterstitialCb != null) {
                        finalInterstitialCb.onResult(-1);
                    }
                }
            }

            @Override
            public void b(int code) {
                if (finalInterstitialCb != null) {
                    finalInterstitialCb.onResult(1);
                }
                // Besides its own callback, b answers the pending show callback and stamps
                // lastShownTime, which starts the 10-second gap checked in canShowInterstitial.
                if (pendingInterstitialCallback != null) {
                    pendingInterstitialCallback.onResult(1);
                    lastShownTime = System.currentTimeMillis();
                    pendingInterstitialCallback = null;
                }
                if (preLoad) {
                    // 完成后重新加载
                    loadInterstitial(activity, adUnitMap, placement, preLoad, callback);
                }
            }

            @Override
            public void c() {
                if (finalInterstitialCb != null) {
                    finalInterstitialCb.onResult(0);
                }
            }
        };
        // With no activity, or when the unit already has an entry in b, nothing is requested and
        // the callback never fires; otherwise the new listener replaces the one held in g.
        if (activity != null && !adTaskManager.b.containsKey(adUnit)) {
            adTaskManager.d = activity;
            adTaskManager.f = adUnit;
            adTaskManager.g = listener;
            adTaskManager.j.sendEmptyMessageDelayed(1000, 0);
        }
    }

    public static void preloadRewardVideo(Activity activity) {
        // 预加载激励视频
        loadRewardVideo(activity, 0, true, "list_unlock_1");
    }

    /**
     * 激励广告预置加载
     */
    public static void loadRewardVideo(final Activity activity, int delayTime, final boolean preLoad, final String placement) {
        // Only VIP status blocks reward loads; unlike interstitials, the first day does not.
        if (Utils.isVip(activity)) {
            return;
        }

        h.a.a.c_2 adTaskManager = h.a.a.c_2.a();

        String adUnit = placementAdUnits.get(placement);
        h.a.a.f.a listener = new h.a.a.f.a() {
            @Override
            public void a(int code, String msg) {
                // Failures outside preload, or past the retry budget, are dropped without any
                // callback.
                if (preLoad && rewardRetryCount <= 10) {
                    rewardRetryCount++;
                    loadRewardVideo(activity, delayTime, preLoad, placement);
                }
            }

            @Override
            public void b(int code) {
                Utils.log("doPreloadingVideoReward  onAdCompleted:"
                        + placementAdUnits.get(placement) + "");
            }

            @Override
            public void c() {
                Utils.log("doPreloadingVideoReward  onAdSuccess:" + placementAdUnits.get(placement) + "");
                rewardRetryCount = 0;
            }
        };
        // delayTime becomes the message delay; showRewardVideo passes 2000 for its reload.
        if (activity != null && !adTaskManager.b.containsKey(adUnit)) {
            adTaskManager.e = activity;
            adTaskManager.i = listener;
            adTaskManager.h = adUnit;
            adTaskManager.j.sendEmptyMessageDelayed(1001, delayTime);
        }
    }

    public interface RewardCallback {
        /**
         * state is -1 on error, 1 on completion with the amount from b, and 2 when c fires; amount
         * is 0 in every other case.
         */
        void onReward(String placement, int state, int amount);
    }

    /**
     * 激励广告
     */
    public static void showRewardVideo(final Activity activity, final String placement, final RewardCallback callback) {
        final String adUnit = placementAdUnits.get(placement);
        h.a.a.c_2 adTaskManager = h.a.a.c_2.a();
        h.a.a.f.a adListener = new h.a.a.f.a() {
            @Override
            public void a(int code, String msg) {
                if (callback != null) {
                    Utils.log("onAdError:" + adUnit + ", msg:" + msg);
                    callback.onReward(placement, -1, 0);
                }
            }

            @Override
            public void b(int amount) {
                if (callback != null) {
                    Utils.log("onAdCompleted:" + placement + "");
                    callback.onReward(placement, 1, amount);
                }
            }

            @Override
            public void c() {
                // The next preload starts only when a callback was given; with a null callback
                // this path never reloads the unit.
                if (callback != null) {
                    Utils.log("onAdSuccess:" + placement + "");
                    // 展示成功
                    callback.onReward(placement, 2, 0);
                    // start next preloading
                    loadRewardVideo(activity, 2000, true, placement);
                }
            }
        };

        // With no entry, the error path runs at once, so the callback gets -1 before this method
        // returns.
        if (adTaskManager.b.containsKey(adUnit)) {
            adTaskManager.b.remove(adUnit).a(activity, adUnit, adListener);
        } else {
            adListener.a(-1, "no " + adUnit);
        }
    }

}
