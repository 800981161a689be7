package common.log;

import android.util.Log;

/**
 * The app's logger: every message goes to the Android log at debug level.
 */
public class DebugLog {

    private static final String DEFAULT_TAG = "SportsTacticBoard";

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String message) {
        log(DEFAULT_TAG, message);
    }
}
