package com.paysapaymentapp.ekosettlement.act;

import android.app.Activity;

/**
 * A screen that the home opens; its content lies outside the first commit.
 */
public class EkoSettlementActivity extends Activity {
}
