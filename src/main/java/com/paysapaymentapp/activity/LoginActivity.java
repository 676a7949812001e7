/*
 * Shows the login form and sends the login. A click first checks the network, then builds the form
 * params and posts them through LoginManager with this activity as the callback. The reply's
 * status decides the next screen: MainActivity on SUCCESS, OTPActivity on LOGINOTP, or a warning
 * dialog with the server's message.
 */
package com.paysapaymentapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.paysapaymentapp.R;

import java.util.HashMap;
import java.util.Map;

import app.auth.LoginManager;
import config.AppConstants;
import config.NetworkUtils;
import dialogs.MessageDialog;
import listeners.ApiCallback;
import session.SessionPrefs;

/**
 * The launcher: a mobile and password form that logs in through LoginManager and opens the home,
 * or the OTP screen when the server asks for one.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, ApiCallback {

    public EditText mobileText, passwordText;
    public SessionPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        prefs = new SessionPrefs(this);
        mobileText = findViewById(R.id.mobile);
        passwordText = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Offline, the request is never built and a warning dialog is shown instead.
        if (!NetworkUtils.connectivity.isOnline(this)) {
            new MessageDialog(this, 3).setTitle(getString(R.string.oops)).setMessage(getString(R.string.network_conn)).show();
            return;
        }
        // The mobile number is trimmed, but the password is sent exactly as typed, so its spaces
        // count.
        String mobile = mobileText.getText().toString().trim();
        String password = passwordText.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.KEY_MOBILE, mobile);
        params.put(AppConstants.KEY_PASSWORD, password);
        // Device id and app version come from SessionPrefs and go with every login.
        params.put(AppConstants.KEY_DEVICE_ID, prefs.getDeviceId());
        params.put(AppConstants.KEY_APP_VERSION, prefs.getAppVersion());
        params.put(AppConstants.KEY_DEVICE_TYPE, AppConstants.VALUE_ANDROID);
        LoginManager.getInstance(this).postRequest(this, mobile, password, true, AppConstants.URL_LOGIN, params);
    }

    @Override
    public void onResponse(String status, String message) {
        // The exact strings "SUCCESS" and "LOGINOTP" are compared, case sensitive. Any other
        // status shows the message.
        if (status.equals("SUCCESS")) {
            startActivity(new Intent(this, MainActivity.class));
            // The activity finishes so that Back from the next screen does not return to the login
            // form.
            finish();
        } else if (status.equals("LOGINOTP")) {
            startActivity(new Intent(this, OTPActivity.class));
            finish();
        } else {
            new MessageDialog(this, 3).setTitle(getString(R.string.oops)).setMessage(message).show();
        }
    }
}
