/*
 * Runnable posted to a UI or player thread. With action 1 it finishes the held MainActivity; with
 * action 5 it releases the held analytics collector's listeners.
 */
package app.buzzer;

import org.solrono.triviakitv.MainActivity;

public final class ShutdownTask implements Runnable {
    public final int action;
    public final Object target;

    public ShutdownTask(Object target, int action) {
        this.action = action; this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 1 -> ((MainActivity) this.target).finish();
            case 5 -> ((Y.d_2) this.target).k.release();
        }
    }
}
