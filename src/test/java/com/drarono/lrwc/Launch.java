/*
 * Launches the app's launcher activity under Robolectric, then acts as Dart: it sends each message
 * described by the send system property and prints what comes back. Entries are separated by
 * semicolons, each a channel name, a colon and comma-separated key=value pairs. For example,
 * nativeMTA:kMTA=login sends the map {kMTA=login} on channel nativeMTA.
 */
package com.drarono.lrwc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start example: mvn -q test -Dtest=Launch -Dsend='channel:key=value,key=value;...' (see README). */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launcher intent, so this starts whichever activity
        // the app declares as its entry point.
        Class<? extends Activity> type = (Class) Class.forName(intent.getComponent().getClassName());
        FlutterActivity activity = (FlutterActivity) Robolectric.buildActivity(type, intent).setup().get();
        for (String entry : System.getProperty("send", "").split(";")) {
            String[] parts = entry.split(":", 2);
            Map<String, String> message = new HashMap<>();
            for (String pair : parts[1].split(",")) {
                // The key is the text before the first '=' and the value stops at any second '=',
                // so a=b=c puts b under a.
                message.put(pair.split("=")[0], pair.split("=")[1]);
            }
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(
                    activity.getFlutterEngine().getDartExecutor().dartMessenger, parts[0], StandardMessageCodec.INSTANCE);
            channel.setMessageHandler((sent, reply) -> System.out.println("to Dart on " + parts[0] + ": " + sent));
            channel.send(message, reply -> System.out.println("reply on " + parts[0] + ": " + reply));
        }
    }
}
