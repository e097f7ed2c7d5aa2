// Stand-in for the Hrfax e-sign SDK.
package com.hrfax.sign;

import android.content.Context;
import android.util.Log;

public class HrfaxSdk {
    public static void Init(Context context) {
        Log.i("HrfaxSdk", "Init");
    }
}
