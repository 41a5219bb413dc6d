package ads;

/**
 * The app-open ad's switches: whether one may show when the app comes back, and the one-off skips
 * the screens ask for (after sharing, after rating). No app-open ad loads here, so none shows.
 */
public final class AppOpenManager {
    private static AppOpenManager instance;

    /** True while an app-open ad is on screen. */
    public static boolean isShowingAd;

    public boolean showOnResume = true;
    public boolean isRated;
    public boolean skipNextAd;
    public boolean skipNextAppOpenAd;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }
}
