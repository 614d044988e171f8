/*
 * Stand-in: Guava's RegularImmutableList, R8-renamed: a fixed list whose size is j.
 */
package r2;

import java.util.AbstractList;

public final class f0_2 extends AbstractList {
    public static final f0_2 k = new f0_2(new Object[0]);
    public final Object[] i;
    public final int j;

    public f0_2(Object[] elements) { this.i = elements; this.j = elements.length; }

    @Override
    public Object get(int index) { return i[index]; }

    @Override
    public int size() { return j; }
}
