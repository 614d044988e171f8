/*
 * Stand-in: media3 1.4.1's ExoPlayerImplInternal, R8-renamed: the playback thread. It takes the
 * player's messages but renders nothing; message 7 releases it and ends its thread.
 */
package X;

import T.u_2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class L_2 implements Handler.Callback {
    public final Looper p;
    public final u_2 n;
    public final long A = 500;
    public boolean F;

    public L_2(Looper looper) {
        this.p = looper;
        this.n = new u_2(new Handler(looper, this));
    }

    @Override
    public boolean handleMessage(Message m) {
        if (m.what == 7) {
            synchronized (this) {
                F = true;
                notifyAll();
            }
            p.quit();
        }
        return true;
    }

    /** Waits until the condition holds or the time is up. */
    public synchronized void j0(o_2 condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        for (long left = timeoutMs; !(Boolean) condition.get() && left > 0; left = end - System.currentTimeMillis()) {
            try { wait(left); } catch (InterruptedException e) { return; }
        }
    }
}
