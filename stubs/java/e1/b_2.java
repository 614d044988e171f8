/*
 * Stand-in: media3 1.4.1's spatializer wrapper, R8-renamed: spatializer, handler and listener.
 */
package e1;

public final class b_2 {
    public Object b;
    public Object c;
    public Object d;
}
