package app.coloring.handlers.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import d.c0.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Receivers the app registers at start, by action. Home sends each enabled entry's action 2 s
 * after it starts, so only the My Art refresh is listed: a permission result must not be faked.
 */
public class ReceiverRegistry {

    private static final ReceiverRegistry instance = new ReceiverRegistry();

    public final Map<String, ReceiverEntry> entries = new LinkedHashMap<>();

    public static ReceiverRegistry getInstance() {
        return instance;
    }

    public static class LogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Utils.log("receive " + intent.getAction());
        }
    }

    public void register(Context context) {
        ReceiverEntry entry = new ReceiverEntry();
        entry.receiverClass = LogReceiver.class;
        entry.receiver = new LogReceiver();
        entry.action = "com.receive.refreash.myart.fragment";
        ContextCompat.registerReceiver(context, entry.receiver, new IntentFilter(entry.action),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        entries.put(entry.action, entry);
    }

    /** True once a receiver of the named class is registered. */
    public boolean isEnabled(String className, BroadcastReceiver receiver) {
        return receiver != null && receiver.getClass().getCanonicalName().equals(className);
    }
}
