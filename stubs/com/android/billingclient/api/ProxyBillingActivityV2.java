/*
 * Stand-in for Play Billing's ProxyBillingActivityV2 (billing is not served): the activity that shows the
 * external-offer dialog and sends its result to the receiver `d`.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver d;
}
