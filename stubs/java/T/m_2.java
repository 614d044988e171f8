/*
 * Stand-in: media3 1.4.1's ListenerSet.Event, R8-renamed: one call on one listener.
 */
package T;

public interface m_2 {
    void a(Object listener);
}
