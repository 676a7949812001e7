/*
 * Stub: the banner-slider library's view (published only under minified names), replaced by a
 * row that shows every banner side by side and reports a tap with the banner's position.
 */
package bannerslider.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BannerSlider extends LinearLayout {

    public List<g2.a_2> banners = new ArrayList<>();
    public h2.a_2 listener;

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setBanners(List<g2.a_2> newBanners) {
        for (g2.a_2 banner : newBanners) {
            final int position = banners.size();
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            banner.show(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.a(position);
                    }
                }
            });
            addView(image, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            banners.add(banner);
        }
    }

    public void setOnBannerClickListener(h2.a_2 listener) {
        this.listener = listener;
    }

    /** Removes every banner. */
    public void A() {
        removeAllViews();
        banners.clear();
    }
}
