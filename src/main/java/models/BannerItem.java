package models;

/**
 * One banner of the top or bottom slider.
 */
public class BannerItem {

    public String imageUrl;

    public BannerItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
