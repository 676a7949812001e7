package app.auth;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import logging.ErrorLogger;

/**
 * Fetches the payment SDK's keys. Every reply goes to the callback whole as "100", for
 * HomeFragment to read; a failed request reports "101" with its message.
 */
public class PaymentKeyApi extends ApiRequest {

    public static PaymentKeyApi instance;

    public PaymentKeyApi(Context context) {
        super(context);
    }

    public static PaymentKeyApi getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentKeyApi(context);
        }
        return instance;
    }

    @Override
    public String onSuccess(JSONObject object) {
        return "100";
    }

    @Override
    public void onResponse(String response) {
        view.onResponse("100", response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        view.onResponse("101", errorMessage(error));
        ErrorLogger.getInstance().log(new Exception(lastRequest + " " + error));
    }
}
