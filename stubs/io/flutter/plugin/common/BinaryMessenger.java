// Stand-in for the Flutter engine: one end of a pair, with its handlers by channel name.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    final Map<String, BasicMessageChannel.MessageHandler<Object>> handlers = new HashMap<>();
    BinaryMessenger peer;

    public BinaryMessenger(BinaryMessenger peer) {
        this.peer = peer;
        if (peer != null) peer.peer = this;
    }
}
