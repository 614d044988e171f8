/*
 * Stand-in: media3 1.4.1's IllegalSeekPositionException, R8-renamed.
 */
package Q;

public final class u_2 extends IllegalStateException {}
