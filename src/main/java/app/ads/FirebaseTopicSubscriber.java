/*
 * Run once to initialize Firebase for the given context and subscribe the device to the "base"
 * messaging topic. Exceptions thrown while starting the subscription are printed and swallowed. A
 * failed subscription task only reaches the listener, which logs it, so a caller sees no
 * difference between failure and an unfinished task.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import d.c0.Utils;

public class FirebaseTopicSubscriber implements Runnable {

    public final Context context;

    public FirebaseTopicSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            FirebaseApp.initializeApp(context);
            // Only a successful task writes the "sp:firebase:sub" flag and logs the analytics
            // event; a failure just logs.
            FirebaseMessaging.getInstance().subscribeToTopic("base")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (!task.isSuccessful()) {
                                Utils.log("subscribeToTopic fail");
                            } else {
                                Utils.log("subscribeToTopic success");
                                Prefs.putString(context, "sp:firebase:sub", "s");
                                Analytics.logEvent(context, "firebase_subscribe_success");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
