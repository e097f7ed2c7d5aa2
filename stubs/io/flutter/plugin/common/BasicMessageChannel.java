// Stand-in for the Flutter engine: a message goes to the other side's handler of that name.
package io.flutter.plugin.common;

public class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMessageCodec codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, StandardMessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMessageHandler(MessageHandler<T> handler) {
        messenger.handlers.put(name, (MessageHandler<Object>) handler);
    }

    public void send(T message, Reply<T> callback) {
        MessageHandler<Object> handler = messenger.peer.handlers.get(name);
        if (handler == null) {
            callback.reply(null);
        } else {
            // Calls the peer's handler at once with the same objects; Flutter delivers
            // asynchronously and decodes copies.
            handler.onMessage(codec.check(message), reply -> callback.reply((T) codec.check(reply)));
        }
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
