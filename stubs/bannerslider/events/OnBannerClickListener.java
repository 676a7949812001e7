/*
 * Stub: the banner-slider library's click listener.
 */
package bannerslider.events;

public interface OnBannerClickListener {

    void onClick(int position);
}
