/*
 * Loads the bottom banners through the shared request flow. A SUCCESS reply replaces
 * AppData.bottomBanners and reports the status "900".
 */
package app.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import data.AppData;

/**
 * Fetches the bottom banners into AppData.bottomBanners; reports "900".
 */
public class BottomBannerApi extends ApiRequest {

    public static BottomBannerApi instance;

    public BottomBannerApi(Context context) {
        super(context);
    }

    public static BottomBannerApi getInstance(Context context) {
        if (instance == null) {
            instance = new BottomBannerApi(context);
        }
        return instance;
    }

    @Override
    public String onSuccess(JSONObject object) throws JSONException {
        // The list is replaced whole, not merged. On a parse failure the old banners stay in
        // place.
        AppData.bottomBanners = readBanners(object);
        return "900";
    }
}
