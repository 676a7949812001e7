/*
 * Stub: the banner-slider library's banner (published only under minified names).
 */
package g2;

import android.widget.ImageView;

public abstract class a_2 {

    public abstract void show(ImageView view);
}
