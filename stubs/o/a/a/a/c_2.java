// Stand-in for an unidentified third-party singleton initialised with the Application: does nothing.
package o.a.a.a;

import android.content.Context;

public class c_2 {

    private static final c_2 instance = new c_2();

    public static c_2 a() {
        return instance;
    }

    public void b(Context context) {
    }
}
