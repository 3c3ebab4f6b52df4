// Stand-in for AndroidX's SwitchPreference: a two-state preference; a click toggles it.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Switch;
import android.widget.TextView;

public final class SwitchPreference extends Preference {
    public boolean checked;

    @Override
    protected void restore(SharedPreferences prefs) {
        checked = prefs.getBoolean(mKey, false);
    }

    @Override
    protected void set(Object value) {
        checked = (Boolean) value;
        manager.save(manager.editor().putBoolean(mKey, checked));
        notifyChanged();
    }

    @Override
    protected void onClick() {
        set(!checked);
    }

    @Override
    protected TextView makeTitle(Context context) {
        // Unlike AndroidX, where the switch is a separate widget beside the title, here the title
        // itself is the Switch.
        Switch view = new Switch(context);
        view.setClickable(false);
        view.setFocusable(false);
        return view;
    }

    @Override
    protected void bind() {
        super.bind();
        ((Switch) titleView).setChecked(checked);
    }
}
