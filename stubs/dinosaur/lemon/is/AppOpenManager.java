// Stand-in for the ad SDK's app-open ad manager (no known artifact): does nothing.
package dinosaur.lemon.is;

import android.app.Application;

public class AppOpenManager {

    public AppOpenManager(Application application, String adUnitId) {
    }
}
