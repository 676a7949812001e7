/*
 * Hosts HomeFragment and acts as the app-wide ActionListener. It registers itself in
 * AppConstants.DEFAULT_LISTENER when created and clears that entry on destroy. A "logout" action
 * opens the login screen and closes this activity.
 */
package com.paysapaymentapp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.paysapaymentapp.R;

import app.home.HomeFragment;
import config.AppConstants;
import listeners.ActionListener;
import models.ResultPayload;
import session.SessionPrefs;

/**
 * Hosts the home screen, and returns to the login screen when the home logs out.
 */
public class MainActivity extends AppCompatActivity implements ActionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The static listener is overwritten by each new instance, so the latest MainActivity
        // receives actions.
        AppConstants.DEFAULT_LISTENER = this;
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.home_container, HomeFragment.newInstance()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The entry is cleared only if it still points here, so a newer instance that already
        // registered stays registered.
        if (AppConstants.DEFAULT_LISTENER == this) {
            AppConstants.DEFAULT_LISTENER = null;
        }
    }

    @Override
    public void onAction(SessionPrefs prefs, ResultPayload result, String module, String type) {
        // Only the type "logout" is handled here. Every other action is ignored.
        if (type.equals("logout")) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
