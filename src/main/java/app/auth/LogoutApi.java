/*
 * Sends the logout request through the shared request flow and reports "LOGOUT" when the server
 * answers SUCCESS.
 */
package app.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ends the session on the server; reports "LOGOUT".
 */
public class LogoutApi extends ApiRequest {

    public static LogoutApi instance;

    public LogoutApi(Context context) {
        super(context);
    }

    public static LogoutApi getInstance(Context context) {
        if (instance == null) {
            instance = new LogoutApi(context);
        }
        return instance;
    }

    @Override
    public String onSuccess(JSONObject object) throws JSONException {
        // Nothing is read from the reply. Only its statuscode decides the outcome.
        return "LOGOUT";
    }
}
