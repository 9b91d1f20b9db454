// Stand-in for the ad mediation SDK's Mobile Ads init listener (no known artifact): does nothing.
package ads.mediation.admob.init;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete() {
    }
}
