/*
 * Stub: the banner-slider library's banner.
 */
package bannerslider.banners;

import android.widget.ImageView;

public abstract class Banner {

    public abstract void show(ImageView view);
}
