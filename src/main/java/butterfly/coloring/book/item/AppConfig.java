/*
 * Holds the mediation setting in one shared instance; setConfig copies it from a freshly parsed
 * AppConfig into ins, so every holder of ins sees the new value.
 */
package butterfly.coloring.book.item;

/**
 * The remote config (config.dat, or the bundled 6.json).
 */
public class AppConfig {
    public static final AppConfig ins = new AppConfig();
    private String mediation;

    public static AppConfig getIns() {
        return ins;
    }

    public String getMediation() {
        return mediation;
    }

    public void setMediation(String mediation) {
        this.mediation = mediation;
    }

    public void setConfig(AppConfig config) {
        mediation = config.mediation;
    }
}
