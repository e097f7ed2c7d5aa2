/*
 * Android activity whose only override, onCreate, just hands off to Flutter's base activity.
 */
package com.drarono.lrwc

import android.os.Bundle
import io.flutter.app.FlutterActivity

class MainActivity : FlutterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
