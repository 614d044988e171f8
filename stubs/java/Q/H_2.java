/*
 * Stand-in: media3 1.4.1's MediaLibraryInfo, R8-renamed: registered modules and their names.
 */
package Q;

import java.util.HashSet;

public final class H_2 {
    public static final HashSet a = new HashSet();
    public static String b = "media3.common";
}
