package com.paysapaymentapp.ipaykyc;

import android.app.Activity;

/**
 * A screen that the home opens; its content lies outside the first commit.
 */
public class KYCIPayActivity extends Activity {
}
