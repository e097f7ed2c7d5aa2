// Stand-in for the Flutter embedding.
package io.flutter.app;

public class FlutterApplication extends android.app.Application {
}
