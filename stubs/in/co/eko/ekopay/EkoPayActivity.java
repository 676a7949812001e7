/*
 * Stub: the payment SDK's screen (a payment service, not rebuilt). It takes no payment: it
 * answers unpaid, finishing at once with RESULT_CANCELED.
 */
package in.co.eko.ekopay;

import android.app.Activity;
import android.os.Bundle;

public class EkoPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
