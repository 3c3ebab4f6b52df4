// Stand-in for AndroidX's PreferenceInflater: builds preferences from a preferences XML.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.IOException;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PreferenceInflater {
    private static final int[] ATTRS = {android.R.attr.key, android.R.attr.title, android.R.attr.summary,
            android.R.attr.defaultValue, android.R.attr.entries, android.R.attr.entryValues};

    static {
        Arrays.sort(ATTRS);
    }

    private final Context context;

    public PreferenceInflater(Context context, PreferenceManager manager) {
        // The manager is ignored, so unlike AndroidX a root made from the XML is not attached to
        // it during inflation.
        this.context = context;
    }

    /** Inflates the XML; its preferences go into root, or into a new screen when root is null. */
    public PreferenceGroup inflate(XmlPullParser parser, PreferenceGroup root) {
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            if (type != XmlPullParser.START_TAG) {
                throw new IllegalStateException("No start tag found");
            }
            PreferenceGroup group = root != null ? root : (PreferenceGroup) create(parser.getName(), attrs);
            addChildren(parser, attrs, group);
            return group;
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void addChildren(XmlPullParser parser, AttributeSet attrs, PreferenceGroup group)
            throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (type == XmlPullParser.START_TAG) {
                Preference preference = create(parser.getName(), attrs);
                group.children.add(preference);
                if (preference instanceof PreferenceGroup) {
                    addChildren(parser, attrs, (PreferenceGroup) preference);
                }
            }
        }
    }

    private Preference create(String tag, AttributeSet attrs) {
        Preference preference;
        // Only these four tags are known and any other throws, whereas AndroidX builds any
        // preference class by name, trying its own package for short names.
        switch (tag) {
            case "PreferenceScreen": preference = new PreferenceScreen(); break;
            case "ListPreference": preference = new ListPreference(); break;
            case "SwitchPreference": preference = new SwitchPreference(); break;
            case "Preference": preference = new Preference(); break;
            default: throw new IllegalStateException("Unknown preference " + tag);
        }
        // Only the android: attributes are read, not the app: ones AndroidX also accepts.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        preference.mKey = a.getString(index(android.R.attr.key));
        preference.title = a.getText(index(android.R.attr.title));
        preference.mSummary = a.getText(index(android.R.attr.summary));
        int defaultValue = index(android.R.attr.defaultValue);
        if (a.hasValue(defaultValue)) {
            preference.defaultValue = preference instanceof SwitchPreference
                    ? (Object) a.getBoolean(defaultValue, false) : a.getString(defaultValue);
        }
        if (preference instanceof ListPreference) {
            ((ListPreference) preference).entries = a.getTextArray(index(android.R.attr.entries));
            ((ListPreference) preference).entryValues = a.getTextArray(index(android.R.attr.entryValues));
        }
        a.recycle();
        return preference;
    }

    private static int index(int attr) {
        return Arrays.binarySearch(ATTRS, attr);
    }
}
