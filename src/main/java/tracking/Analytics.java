/*
 * Sends one named event to Firebase Analytics, with the given value under the parameter key
 * "value".
 */
package tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs one app event with its value.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(Context context, String event, String value) {
        // A new bundle is made per call, so no parameter carries over between events.
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
