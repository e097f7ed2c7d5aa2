// Stand-in for the Flutter embedding.
package io.flutter.app;

public class FlutterActivity extends android.app.Activity {
}
