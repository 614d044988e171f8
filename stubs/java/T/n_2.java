/*
 * Stand-in: media3 1.4.1's ListenerSet, R8-renamed: keeps listeners and hands each event to all of
 * them.
 */
package T;

import java.util.concurrent.CopyOnWriteArraySet;

public final class n_2 {
    public final CopyOnWriteArraySet b = new CopyOnWriteArraySet();

    public void a(Object listener) { b.add(listener); }

    public void c(Object listener) { b.remove(listener); }

    public void e(int eventFlag, m_2 event) {
        for (Object l : b) event.a(l);
    }

    public void d() { b.clear(); }
}
