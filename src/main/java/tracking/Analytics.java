package tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.z0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs one app event with its value.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(Context context, String event, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        e1_2 measurement = FirebaseAnalytics.getInstance(context).a;
        measurement.b(new z0_2(measurement, null, event, bundle, false));
    }
}
