/*
 * Stand-in: media3 1.4.1's PlayerView, R8-renamed: a plain view that holds its player; it draws no
 * video.
 */
package V0;

import android.content.Context;
import android.widget.FrameLayout;

import X.G_2;

public final class H_2 extends FrameLayout {
    public G_2 a;
    public boolean b = true;

    public H_2(Context context) { super(context); }

    public void setUseController(boolean useController) { this.b = useController; }

    public void setPlayer(G_2 player) { this.a = player; }
}
