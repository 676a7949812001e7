package com.paysapaymentapp.ekodmr.eko;

import android.app.Activity;

/**
 * A screen that the home opens; its content lies outside the first commit.
 */
public class MoneyActivity extends Activity {
}
