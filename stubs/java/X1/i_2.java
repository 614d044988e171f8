/*
 * Stand-in: the IMA extension's ImaUtil.ImaFactory, R8-renamed.
 */
package X1;

public final class i_2 {
    public i_2(int kind) {}
}
