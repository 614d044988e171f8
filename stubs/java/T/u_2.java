/*
 * Stand-in: media3 1.4.1's HandlerWrapper, R8-renamed: messages and posts on one looper.
 */
package T;

import android.os.Handler;

public final class u_2 {
    public final Handler a;

    public u_2(Handler handler) { this.a = handler; }

    public t_2 a(int what, Object obj) { return new t_2(a.obtainMessage(what, obj)); }

    public boolean e(int what) { return a.sendEmptyMessage(what); }

    public boolean c(Runnable r) { return a.post(r); }
}
