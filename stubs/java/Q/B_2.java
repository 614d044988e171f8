/*
 * Stand-in: media3 1.4.1's MediaItem.LiveConfiguration.Builder, R8-renamed.
 */
package Q;

public final class B_2 {}
