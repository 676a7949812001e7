package tracking;

/**
 * Holds the app's one analytics tracker (a plain stand-in, see TrackerFactory).
 */
public class AppTracker {

    public static AppTracker instance;
    public Object tracker;

    public static AppTracker getInstance() {
        if (instance == null) {
            instance = new AppTracker();
        }
        return instance;
    }

    public boolean isInitialized() {
        return tracker != null;
    }

    public void initialize(Object tracker) {
        this.tracker = tracker;
    }
}
