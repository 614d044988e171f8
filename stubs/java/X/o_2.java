/*
 * Stand-in: media3 1.4.1's supplier lambdas, R8-merged: kind 0 supplies the object it holds, kind 1
 * whether the held playback thread has released.
 */
package X;

import java.util.function.Supplier;

public final class o_2 implements Supplier<Object> {
    public final Object a;
    public final int b;

    public o_2(Object held, int kind) { this.a = held; this.b = kind; }

    @Override
    public Object get() { return b == 1 ? ((L_2) a).F : a; }
}
