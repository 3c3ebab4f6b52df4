// Stand-in for Firebase's log-event task: writes the event to the log and to its client's events.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class z0_2 implements Runnable {
    private final e1_2 client;
    public final String name;
    public final Bundle params;

    public z0_2(e1_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("analytics", name + " " + params);
        client.events.add(this);
    }
}
