/*
 * Loads the callback details through the shared request flow. A SUCCESS reply saves its offers
 * title and HTML into SessionPrefs and reports "CALL".
 */
package app.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionPrefs;

/**
 * Fetches the callback details and stores the offers they carry; reports "CALL".
 */
public class CallbackApi extends ApiRequest {

    public static CallbackApi instance;

    public CallbackApi(Context context) {
        super(context);
    }

    public static CallbackApi getInstance(Context context) {
        if (instance == null) {
            instance = new CallbackApi(context);
        }
        return instance;
    }

    @Override
    public String onSuccess(JSONObject object) throws JSONException {
        // Both keys must be present. If either is missing, nothing is saved and the base class
        // reports "ERROR".
        new SessionPrefs(context).saveOffers(object.getString("offerstitle"), object.getString("offershtml"));
        return "CALL";
    }
}
