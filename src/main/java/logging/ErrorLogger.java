package logging;

import android.util.Log;

/**
 * Records exceptions in the device log, under the tag of the screen that caught them.
 */
public class ErrorLogger {

    public static ErrorLogger instance;
    public String tag = "ErrorLogger";

    public static ErrorLogger getInstance() {
        if (instance == null) {
            instance = new ErrorLogger();
        }
        return instance;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void log(Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
