package app.coloring.handlers.receiver;

import android.content.BroadcastReceiver;

/**
 * A receiver registered at start: its class, the registered instance and the action it hears.
 */
public class ReceiverEntry {

    public Class<?> receiverClass;
    public BroadcastReceiver receiver;
    public String action;
}
