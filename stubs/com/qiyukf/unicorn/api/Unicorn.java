// Stand-in for Qiyu customer service: logs the screen it would open.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i("Unicorn", "open " + title + ": " + source.custom);
    }
}
