/*
 * Stub: the AEPS SDK's first screen (a bank and fingerprint-device SDK, not rebuilt). start()
 * opens it with the retailer code and the direct-launch action; it only shows them.
 */
package com.clareinfotech.aepssdk.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.clareinfotech.aepssdk.util.config.AepsConfiguration;

public class SplashActivity extends Activity {

    public static final String EXTRA_RETAILER_CODE = "retailerCode";
    public static final String EXTRA_DIRECT_LAUNCH = "directLaunch";
    public static final Companion Companion = new Companion();

    public static final class Companion {

        public void start(Context context, AepsConfiguration configuration) {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra(EXTRA_RETAILER_CODE, configuration.retailerDetail.retailerCode);
            if (configuration.directLaunch != null && configuration.directLaunch.enabled) {
                intent.putExtra(EXTRA_DIRECT_LAUNCH, configuration.directLaunch.action.name());
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("AEPS stand-in: " + getIntent().getStringExtra(EXTRA_RETAILER_CODE) + " "
                + getIntent().getStringExtra(EXTRA_DIRECT_LAUNCH));
        setContentView(text);
    }
}
