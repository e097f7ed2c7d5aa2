// Stand-in for the Flutter engine: takes only what the real codec can carry.
package io.flutter.plugin.common;

import java.util.List;
import java.util.Map;

public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    Object check(Object value) {
        if (value instanceof List) {
            ((List<?>) value).forEach(this::check);
        } else if (value instanceof Map) {
            ((Map<?, ?>) value).forEach((k, v) -> {
                check(k);
                check(v);
            });
        } else if (value != null && !(value instanceof String || value instanceof Boolean || value instanceof Number)) {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
        return value;
    }
}
