/*
 * Stand-in: media3 1.4.1's MediaSourceList.MediaSourceHolder, R8-renamed: a source and its new uid.
 */
package X;

public final class a0_2 {
    public final f0.a_2 a;
    public final Object b = new Object();

    public a0_2(f0.a_2 source, boolean useLazyPreparation) { this.a = source; }
}
