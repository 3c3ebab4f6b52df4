// Stand-in for AndroidX's FragmentActivity: the framework Activity, with its fragment controller in x.
package androidx.fragment.app;

import android.app.Activity;

public class v_2 extends Activity {
    public final l_2 x = new l_2(this);
}
