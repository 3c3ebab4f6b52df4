// Stand-in for AndroidX's PreferenceGroup: a preference holding others in order.
package androidx.preference;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    @Override
    public void onAttachedToHierarchy(PreferenceManager manager) {
        super.onAttachedToHierarchy(manager);
        for (Preference child : children) {
            child.onAttachedToHierarchy(manager);
        }
    }

    /** Detaches this group and its children from the manager. */
    public void onDetached() {
        manager = null;
        for (Preference child : children) {
            if (child instanceof PreferenceGroup) {
                ((PreferenceGroup) child).onDetached();
            }
            child.manager = null;
        }
    }

    /** The preference with this key here or further down, else null. */
    public Preference find(String key) {
        for (Preference child : children) {
            Preference found = key.equals(child.mKey) ? child
                    : child instanceof PreferenceGroup ? ((PreferenceGroup) child).find(key) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Adds the rows of all preferences below, in order. */
    public void addRows(android.view.ViewGroup list) {
        for (Preference child : children) {
            if (child instanceof PreferenceGroup) {
                ((PreferenceGroup) child).addRows(list);
            } else {
                list.addView(child.row(list.getContext()));
            }
        }
    }
}
