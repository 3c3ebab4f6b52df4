// Stand-in for Firebase's measurement client: runs each event task at once and keeps the events in memory.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class e1_2 {
    public final List<z0_2> events = new ArrayList<>();

    public void b(z0_2 task) {
        task.run();
    }
}
