package config;

import android.content.Context;

/**
 * The app's configuration for a screen.
 */
public class AppConfig {

    public Context context;

    public AppConfig(Context context) {
        this.context = context;
    }
}
