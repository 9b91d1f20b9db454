/*
 * Activity base class that applies fixed system UI visibility flags to the decor view, in onCreate
 * and again in onResume. Any exception from that call is printed and ignored.
 */
package app.coloring.handlers;

import android.os.Bundle;

public class ImmersiveActivity extends androidx.appcompat.app.AppCompatActivity {
    public void hideSystemUi() {
        try {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideSystemUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
    }
}
