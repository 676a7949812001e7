package com.paysapaymentapp.clare.clareactivity;

import android.app.Activity;

/**
 * A screen that the home opens; its content lies outside the first commit.
 */
public class ClareMoneyActivity extends Activity {
}
