/*
 * Stub: the banner-slider library's banner drawn from a drawable resource.
 */
package bannerslider.banners;

import android.widget.ImageView;

public class DrawableBanner extends Banner {

    public int drawableRes;

    public DrawableBanner(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    @Override
    public void show(ImageView view) {
        view.setImageResource(drawableRes);
    }
}
