package tracking;

import android.content.Context;

/**
 * Stand-in for the analytics tracker (analytics is not rebuilt): the tracker it makes is the
 * application's context, and nothing is sent anywhere.
 */
public class TrackerFactory {

    public static Object create(Context context) {
        return context.getApplicationContext();
    }
}
