/*
 * Loads an image from a URL into an ImageView through the shared Volley queue, with an optional
 * placeholder shown first.
 */
package data;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import logging.ErrorLogger;
import network.RequestQueueProvider;

/**
 * Fetches an image from its URL into an ImageView, which shows placeholderRes, when given,
 * until it comes.
 */
public class ImageLoader {

    public static void load(final ImageView view, String url, Integer placeholderRes) {
        // With a null placeholder, the view keeps whatever it showed before until the bitmap
        // arrives.
        if (placeholderRes != null) {
            view.setImageResource(placeholderRes);
        }
        // A max width and height of 0 tell Volley not to scale the bitmap down, so it is decoded
        // at full size in ARGB_8888.
        ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the placeholder stays, and only the URL and the error are logged.
                ErrorLogger.getInstance().log(new Exception(url + " " + error));
            }
        });
        // The queue is looked up from the view's own context on every call.
        RequestQueueProvider.getInstance(view.getContext()).getRequestQueue().add(request);
    }
}
