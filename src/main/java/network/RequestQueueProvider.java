/*
 * Builds one Volley request queue per process and hands it out. The first getInstance call creates
 * the provider, whose constructor makes a queue with no response cache over a plain HTTP stack and
 * starts its dispatcher threads at once; later calls return that same provider until instance is
 * set back to null, as AppHarness does between tests.
 */
package network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * Holds the app's one Volley request queue.
 */
public class RequestQueueProvider {

    public static RequestQueueProvider instance;
    public RequestQueue requestQueue;

    public RequestQueueProvider() {
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public static synchronized RequestQueueProvider getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueProvider();
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
