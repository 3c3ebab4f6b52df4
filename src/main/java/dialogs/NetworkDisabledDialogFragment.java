/*
 * Shows a dialog with the no-network message and a single OK button, built each time the fragment
 * creates its dialog.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import dk.peldatro.frv.R;

/**
 * Tells that there is no network, with an OK button.
 */
public class NetworkDisabledDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has a null listener, so pressing it only dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.no_network)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
