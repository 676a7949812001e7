/*
 * Posts form requests to the server and turns each reply into one callback of status and message.
 * postRequest adds the common param, records the path and callback, and queues a
 * StringParamsRequest with this object as both listeners. On a reply, onResponse parses the JSON
 * and passes a SUCCESS reply to the subclass's onSuccess, which stores what it reads and names the
 * status. Any other reply, a parse failure or an HTTP error reaches the callback as "ERROR" and is
 * logged with the last path. Each subclass keeps one static instance, so view and lastRequest
 * belong to the latest postRequest.
 */
package app.auth;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AppConstants;
import listeners.ApiCallback;
import logging.ErrorLogger;
import models.BannerItem;
import network.RequestQueueProvider;
import network.StringParamsRequest;

/**
 * Posts a request of the home screen the way LoginManager posts the login: the common param, the
 * same retry policy and the same messages for HTTP errors. A reply whose statuscode is SUCCESS is
 * read by the subclass, which names the status the callback gets; any other reply is "ERROR".
 */
public abstract class ApiRequest implements Response.Listener<String>, Response.ErrorListener {

    public Context context;
    public RequestQueue requestQueue;
    public ApiCallback view;
    /**
     * Holds "blank" until the first postRequest. After that it holds the latest path, which
     * prefixes every logged failure.
     */
    public String lastRequest = "blank";

    public ApiRequest(Context context) {
        // The application context is kept instead of the caller's, so the static singleton
        // subclasses do not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * Reads a SUCCESS reply and gives the status to report.
     */
    public abstract String onSuccess(JSONObject object) throws JSONException;

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // "status" is read before "statuscode" is checked. A reply without it fails into the
            // catch below, even when it is a SUCCESS.
            String status = object.getString("status");
            if (object.getString("statuscode").equals("SUCCESS")) {
                // The subclass's return value becomes the status word, and the server's "status"
                // text becomes the message. For example, TopBannerApi reports "899" with that
                // text.
                view.onResponse(onSuccess(object), status);
            } else {
                view.onResponse("ERROR", status);
            }
        } catch (Exception e) {
            // This also catches a JSONException thrown inside onSuccess. In that case the callback
            // gets a fixed message instead of the server's.
            view.onResponse("ERROR", "Something wrong happening!!!");
            ErrorLogger.getInstance().log(new Exception(lastRequest + " " + e));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        view.onResponse("ERROR", errorMessage(error));
        ErrorLogger.getInstance().log(new Exception(lastRequest + " " + error));
    }

    /**
     * A null networkResponse, as with no connection or a timeout, gives the default text. Only
     * 404, 500, 503 and 504 have their own messages, so a 401, for example, falls through to the
     * default.
     */
    public static String errorMessage(VolleyError error) {
        if (error.networkResponse == null) {
            return AppConstants.DEFAULT_ERROR_MESSAGE;
        } else if (error.networkResponse.statusCode == 404) {
            return AppConstants.NOT_FOUND_MESSAGE;
        } else if (error.networkResponse.statusCode == 500) {
            return AppConstants.SERVER_ERROR_MESSAGE;
        } else if (error.networkResponse.statusCode == 503) {
            return AppConstants.SERVICE_UNAVAILABLE_MESSAGE;
        } else if (error.networkResponse.statusCode == 504) {
            return AppConstants.GATEWAY_TIMEOUT_MESSAGE;
        }
        return AppConstants.DEFAULT_ERROR_MESSAGE;
    }

    /**
     * Every element must carry "imageurl". One missing key throws, and no partial list is
     * returned.
     */
    public static List<BannerItem> readBanners(JSONObject object) throws JSONException {
        List<BannerItem> banners = new ArrayList<>();
        JSONArray jsonArray = object.getJSONArray("banners");
        for (int i = 0; i < jsonArray.length(); ++i) {
            banners.add(new BannerItem(jsonArray.getJSONObject(i).getString("imageurl")));
        }
        return banners;
    }

    public void postRequest(ApiCallback view, String path, Map<String, String> params) {
        // The common param is written into the caller's own map before sending.
        params.put(AppConstants.COMMON_PARAM_KEY, AppConstants.COMMON_PARAM_VALUE);
        // The callback is replaced on each call, so a reply still in flight from an earlier call
        // goes to the newer view.
        this.view = view;
        lastRequest = path;
        Request<String> stringRequest = new StringParamsRequest(path, params, this, this);
        // Uses a 300000 ms timeout with one retry and a backoff of 1.0. Volley grows the timeout
        // by timeout × backoff, so the retry waits 600000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0F));
        requestQueue.add(stringRequest);
    }
}
