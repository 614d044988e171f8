/*
 * Stand-in: media3 1.4.1's media source holder snapshot and period id, R8-renamed: a uid and its
 * value.
 */
package X;

public final class F_2 {
    public final Object a;
    public final Object b;

    public F_2(Object uid, Object value) { this.a = uid; this.b = value; }
}
