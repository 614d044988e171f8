/*
 * Stand-in: media3 1.4.1's HandlerWrapper.Message, R8-renamed.
 */
package T;

import android.os.Message;

public final class t_2 {
    public final Message a;

    public t_2(Message message) { this.a = message; }

    public void b() { a.sendToTarget(); }
}
