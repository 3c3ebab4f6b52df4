// Stand-in for Play services' GoogleApiAvailability: the services are always there.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class GoogleApiAvailability {
    /** The Play services version the app needs. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    public static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    /** 0 when the services are available. */
    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        return 0;
    }

    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode, Object cancelListener) {
        new AlertDialog.Builder(activity).setMessage("Play services are unavailable (" + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null).show();
        return true;
    }
}
