package models;

/**
 * One tile of a home grid or of the offers list.
 */
public class ServiceItem {

    public int id;
    public int animationRes;
    public String title;
    public String tag;

    public ServiceItem(int id, int animationRes, String title, String tag) {
        this.id = id;
        this.animationRes = animationRes;
        this.title = title;
        this.tag = tag;
    }

    public int getId() {
        return id;
    }

    public int getAnimationRes() {
        return animationRes;
    }

    public String getTitle() {
        return title;
    }
}
