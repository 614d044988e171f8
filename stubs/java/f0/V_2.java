/*
 * Stand-in: media3 1.4.1's DefaultShuffleOrder, R8-renamed: new entries go in at the front, in
 * order.
 */
package f0;

import java.util.Random;

public final class V_2 {
    public final Random a;
    public final int[] b;

    public V_2(int[] order, Random random) { this.b = order; this.a = random; }

    public V_2 a(int count) {
        int[] order = new int[b.length + count];
        for (int i = 0; i < count; i++) order[i] = i;
        for (int i = 0; i < b.length; i++) order[count + i] = b[i] + count;
        return new V_2(order, new Random(a.nextLong()));
    }
}
