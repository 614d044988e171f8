/*
 * Stand-in: media3 1.4.1's DefaultExtractorsFactory, R8-renamed.
 */
package m0;

public final class l_2 {}
