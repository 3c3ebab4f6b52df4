// Stand-in for the bar's swipe-dismiss listener in Material: hides the swiped view and drops the bar from the manager.
package v3;

import android.view.View;

public final class DismissListener {
    public final l_2 i;

    public DismissListener(l_2 bar) {
        i = bar;
    }

    public void a(View view) {
        view.setVisibility(View.GONE);
        p_2 manager = p_2.b();
        synchronized (manager.a) {
            if (manager.c(i.t)) {
                manager.c = null;
            }
        }
    }
}
