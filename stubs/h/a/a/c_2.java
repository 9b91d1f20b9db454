// Stand-in for the ad mediation SDK's ad task manager (no known artifact): a requested load succeeds at once.
package h.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class c_2 {

    private static final c_2 instance = new c_2();

    public static c_2 a() {
        return instance;
    }

    /** Loaded ads by ad unit. */
    public final Map<String, LoadedAd> b = new HashMap<>();
    public final Map<String, String> c = new HashMap<>();
    /** Pending interstitial (d, f, g) and reward (e, h, i) requests. */
    public Activity d;
    public Activity e;
    public String f;
    public h.a.a.f.a g;
    public String h;
    public h.a.a.f.a i;
    /** 1000 loads the pending interstitial, 1001 the pending reward. */
    public final Handler j = new Handler(Looper.getMainLooper(), msg -> {
        String adUnit = msg.what == 1000 ? f : h;
        h.a.a.f.a listener = msg.what == 1000 ? g : i;
        b.put(adUnit, new LoadedAd(listener));
        listener.c();
        return true;
    });
}
