/*
 * Stand-in: media3 1.4.1's Player.Listener, R8-renamed: player errors, playback states and volume.
 */
package Q;

public interface T_2 {
    void E(O_2 error);

    void x(int state);

    default void h(float volume) {}
}
