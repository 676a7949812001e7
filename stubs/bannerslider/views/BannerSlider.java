/*
 * Stub: the banner-slider library's view, replaced by a row that shows every banner side by side
 * and reports a tap with the banner's position.
 */
package bannerslider.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import bannerslider.banners.Banner;
import bannerslider.events.OnBannerClickListener;

public class BannerSlider extends LinearLayout {

    public List<Banner> banners = new ArrayList<>();
    public OnBannerClickListener listener;

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setBanners(List<Banner> newBanners) {
        for (Banner banner : newBanners) {
            final int position = banners.size();
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            banner.show(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
            addView(image, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            banners.add(banner);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    /** Removes every banner. */
    public void removeAllBanners() {
        removeAllViews();
        banners.clear();
    }
}
