/*
 * Loads the top banners through the shared request flow. A SUCCESS reply replaces
 * AppData.topBanners and reports the status "899".
 */
package app.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import data.AppData;

/**
 * Fetches the top banners into AppData.topBanners; reports "899".
 */
public class TopBannerApi extends ApiRequest {

    public static TopBannerApi instance;

    public TopBannerApi(Context context) {
        super(context);
    }

    public static TopBannerApi getInstance(Context context) {
        if (instance == null) {
            instance = new TopBannerApi(context);
        }
        return instance;
    }

    @Override
    public String onSuccess(JSONObject object) throws JSONException {
        // The list is replaced whole. If one banner lacks "imageurl", the old list stays.
        AppData.topBanners = readBanners(object);
        return "899";
    }
}
