/*
 * Stub: the banner-slider library's banner drawn from a drawable resource.
 */
package g2;

import android.widget.ImageView;

public class b_2 extends a_2 {

    public int drawableRes;

    public b_2(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    @Override
    public void show(ImageView view) {
        view.setImageResource(drawableRes);
    }
}
