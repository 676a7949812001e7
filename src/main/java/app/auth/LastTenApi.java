/*
 * Loads the recent transactions through the shared request flow. A SUCCESS reply's "transactions"
 * array becomes a new list in AppData.lastTransactions, and the status reported is "LAST".
 */
package app.auth;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import data.AppData;
import models.TransactionItem;

/**
 * Fetches the last ten transactions into AppData.lastTransactions; reports "LAST".
 */
public class LastTenApi extends ApiRequest {

    public static LastTenApi instance;

    public LastTenApi(Context context) {
        super(context);
    }

    /**
     * Only the first call creates the instance, so later contexts are ignored. The base
     * constructor keeps only the application context.
     */
    public static LastTenApi getInstance(Context context) {
        if (instance == null) {
            instance = new LastTenApi(context);
        }
        return instance;
    }

    @Override
    public String onSuccess(JSONObject object) throws JSONException {
        List<TransactionItem> transactions = new ArrayList<>();
        JSONArray jsonArray = object.getJSONArray("transactions");
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject item = jsonArray.getJSONObject(i);
            // Each entry needs all five keys. One missing key stops the loop, and AppData keeps
            // its previous list.
            transactions.add(new TransactionItem(item.getString("mn"), item.getString("amt"), item.getString("status"),
                    item.getString("providername"), item.getString("timestamp")));
        }
        // The list is assigned only after every entry has parsed, so readers never see a
        // half-built list.
        AppData.lastTransactions = transactions;
        return "LAST";
    }
}
