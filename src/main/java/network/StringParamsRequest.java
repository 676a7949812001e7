package network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * A POST that sends its params as form fields and reads the reply as text.
 */
public class StringParamsRequest extends StringRequest {

    public Map<String, String> params;

    public StringParamsRequest(String url, Map<String, String> params, Response.Listener<String> listener,
                               Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
