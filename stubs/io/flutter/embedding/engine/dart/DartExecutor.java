// Stand-in for the Flutter engine. No Dart runs here: dartMessenger is the Dart side's end.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor extends BinaryMessenger {
    public final BinaryMessenger dartMessenger = new BinaryMessenger(this);

    public DartExecutor() {
        super(null);
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }
}
