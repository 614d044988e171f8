/*
 * Stand-in: media3 1.4.1's MediaLibraryInfo, R8-renamed: the names of its registered modules.
 */
package Q;

public final class H_2 {
    public static String b = "media3.common";
}
