// Stand-in for the ad SDK's Application base class (no known artifact).
package dinosaur.lemon.is;

import android.app.Application;

public class LemonApplication extends Application {
}
