package com.paysapaymentapp.activity;

import android.app.Activity;

/**
 * A screen that the home opens; its content lies outside the first commit.
 */
public class TransactionActivity extends Activity {
}
