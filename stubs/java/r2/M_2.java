/*
 * Stand-in: Guava's ImmutableList, R8-renamed: of one element.
 */
package r2;

public final class M_2 {
    public static f0_2 q(Object element) { return new f0_2(new Object[] {element}); }
}
