package com.paysapaymentapp.settlement.act;

import android.app.Activity;

/**
 * A screen that the home opens; its content lies outside the first commit.
 */
public class SettlementActivity extends Activity {
}
