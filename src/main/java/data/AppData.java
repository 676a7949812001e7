/*
 * Holds static lists filled by the Api classes and read by the screens.
 */
package data;

import java.util.ArrayList;
import java.util.List;

import model.Notice;
import models.BannerItem;
import models.TransactionItem;

/**
 * Lists fetched from the server, shared by the screens.
 */
public class AppData {

    public static List<Notice> notices = new ArrayList<>();
    /**
     * Each list starts empty so screens can read it before any fetch. The Api classes replace each
     * list whole rather than editing it.
     */
    public static List<BannerItem> topBanners = new ArrayList<>();
    public static List<BannerItem> bottomBanners = new ArrayList<>();
    public static List<TransactionItem> lastTransactions = new ArrayList<>();
}
