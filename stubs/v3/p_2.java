// Stand-in for Material's SnackbarManager: holds the shown bar's record and times it out on the main thread.
package v3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class p_2 {
    private static p_2 instance;

    public final Object a = new Object();
    public o_2 c;
    private final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        synchronized (a) {
            if (c == message.obj) {
                c = null;
            }
        }
        return true;
    });

    public static synchronized p_2 b() {
        if (instance == null) {
            instance = new p_2();
        }
        return instance;
    }

    public boolean c(i_2 callback) {
        return c != null && c.a == callback;
    }

    public void d(i_2 callback) {
        synchronized (a) {
            if (c(callback) && !c.c) {
                c.c = true;
                handler.removeCallbacksAndMessages(c);
            }
        }
    }

    public void f(o_2 record) {
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), record.b);
    }
}
