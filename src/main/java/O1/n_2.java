/*
 * Runnable posted to a UI or player thread. With action 1 it finishes the held MainActivity; with
 * action 5 it releases the held analytics collector's listeners.
 */
package O1;

import org.solrono.triviakitv.MainActivity;

public final class n_2 implements Runnable {
    public final int a;
    public final Object b;

    public n_2(Object target, int action) {
        this.a = action; this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 1 -> ((MainActivity) this.b).finish();
            case 5 -> ((Y.d_2) this.b).k.d();
        }
    }
}
