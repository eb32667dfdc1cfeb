/*
 * Stand-in for android-gif-drawable's GifImageView, whose decoder is native Android code that no
 * desktop JVM loads: a plain ImageView, so a GIF shows as its first frame or not at all.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
