// Stand-in for Play services' availability check: the services are always there.
package services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class ServiceAvailability {
    public static final ServiceAvailability INSTANCE = new ServiceAvailability();

    /** 0 when the services are available. */
    public int check(Context context, int minVersion) {
        return 0;
    }

    public boolean showErrorDialog(Activity activity, int errorCode, int requestCode, Object cancelListener) {
        new AlertDialog.Builder(activity).setMessage("Play services are unavailable (" + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null).show();
        return true;
    }
}
