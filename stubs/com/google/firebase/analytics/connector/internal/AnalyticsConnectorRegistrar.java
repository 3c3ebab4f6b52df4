// Stand-in for Firebase's analytics connector registrar: its factory gives the analytics instance for the container's Context.
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import androidx.appcompat.widget.p4_2;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static Object _lambda$getComponents$0(p4_2 container) {
        return FirebaseAnalytics.getInstance(container.a(Context.class));
    }
}
