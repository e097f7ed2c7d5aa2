// Stand-in for the Hrfax e-sign SDK: logs what it is asked to sign.
package com.hrfax.sign.tools;

import android.app.Activity;
import android.util.Log;

public class HrfaxEnter {
    public static void launch(Activity activity, String orderNo, String channel, int type, int requestCode) {
        Log.i("HrfaxEnter", "sign " + orderNo + " " + channel + " " + type + " " + requestCode);
    }
}
