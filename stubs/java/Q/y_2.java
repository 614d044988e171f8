/*
 * Stand-in: media3 1.4.1's MediaItem.ClippingConfiguration.Builder, R8-renamed.
 */
package Q;

public final class y_2 {}
