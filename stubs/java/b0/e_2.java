/*
 * Stand-in: the IMA extension's AdTagLoader, R8-renamed.
 */
package b0;

public interface e_2 {
    void W();
}
