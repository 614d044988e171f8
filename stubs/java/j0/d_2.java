/*
 * Stand-in: media3 1.4.1's BandwidthMeter, R8-renamed.
 */
package j0;

public interface d_2 {}
