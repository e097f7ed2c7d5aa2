/*
 * Tests MyActivity's channels by playing the Dart side. Each test opens channels on the engine's
 * Dart-end messenger and sends maps as Dart would. It then checks what the stubbed SDKs log, what
 * the Umeng shadow records and what reaches Dart. JUnit makes a new instance per test method, so
 * every test starts with a freshly set-up activity.
 */
package com.drarono.lrwc.activity;

import static org.junit.Assert.*;

import android.content.Context;
import com.drarono.lrwc.MainActivity;
import com.hrfax.sign.entity.ICBCCallBackMessage;
import com.hrfax.sign.entity.SignNameBean;
import com.hrfax.sign.entity.SignNameBean.TaskListBean;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.analytics.MobclickAgent;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import java.util.*;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    private final ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
    /**
     * Every message the activity sends on a channel opened with dart, in arrival order, across all
     * such channels.
     */
    private final List<Object> toDart = new ArrayList<>();

    private BasicMessageChannel<Object> dart(String name) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(
                controller.get().getFlutterEngine().getDartExecutor().dartMessenger, name, StandardMessageCodec.INSTANCE);
        channel.setMessageHandler((message, reply) -> toDart.add(message));
        return channel;
    }

    private void send(String name, Map<String, String> message) {
        // Any reply fails the test. When the activity has no handler for the channel, the
        // messenger replies null, so this also checks that a handler exists.
        dart(name).send(message, reply -> fail("replied " + reply));
    }

    private static List<String> logs(String tag) {
        // Message texts logged under the tag, in the order they were written.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList();
    }

    @Test
    public void appStartInitialisesUmengAndHrfax() {
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("Umeng", UMConfigure.sChannel);
        assertEquals(List.of("Init"), logs("HrfaxSdk"));
    }

    /**
     * Replaces Umeng's event call, so the event ids the activity reports are kept in this list
     * instead.
     */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String eventId) {
            events.add(eventId);
        }
    }

    /**
     * Shadowing a class outside the Android framework needs its package instrumented.
     */
    @Test
    @Config(shadows = ShadowMobclickAgent.class, instrumentedPackages = "com.umeng.analytics")
    public void nativeMTARecordsOnlyMessagesWithEventId() {
        send("nativeMTA", Map.of("kMTA", "login"));
        send("nativeMTA", Map.of("other", "x"));
        assertEquals(List.of("login"), ShadowMobclickAgent.events);
    }

    @Test
    public void eSignLaunchesHrfaxOnlyWithOrderId() {
        send("eSign", Map.of("orderId", "A1", "orderType", "car"));
        send("eSign", Map.of("orderType", "car"));
        // The log line holds 'sign', then order number, channel, type and request code. The
        // message lacking orderId launches nothing.
        assertEquals(List.of("sign A1 S16024754 2 123"), logs("HrfaxEnter"));
    }

    @Test
    public void signingResultReachesDartWhileActivityLives() {
        dart("eSign");
        EventBus bus = EventBus.getDefault();
        // The tasks 1 and 2 from one bean and task 3 from another flatten into one list of three
        // entries, in that order. The empty list still sends {list: []}, the failed signing sends
        // nothing, and after destroy nothing reaches Dart.
        bus.post(new ICBCCallBackMessage("A1", true, List.of(
                new SignNameBean(List.of(new TaskListBean("1", "a"), new TaskListBean("2", "b"))),
                new SignNameBean(List.of(new TaskListBean("3", "c"))))));
        bus.post(new ICBCCallBackMessage("A1", true, List.of()));
        bus.post(new ICBCCallBackMessage("A1", false, null));
        // Creating again gives the activity a new engine, so the Dart end has to be opened again
        // on it.
        controller.create();
        dart("eSign");
        controller.destroy();
        bus.post(new ICBCCallBackMessage("A1", true, List.of()));
        assertEquals(List.of(Map.of("list", List.of(Map.of("idCard", "1", "status", "a"),
                Map.of("idCard", "2", "status", "b"), Map.of("idCard", "3", "status", "c"))),
                Map.of("list", List.of())), toDart);
    }

    @Test
    public void openNativeViewOpensCustomerServiceOnlyForQiyu() {
        send("openNativeView", Map.of("viewName", "wangYiQiYu"));
        send("openNativeView", Map.of("viewName", "other"));
        send("openNativeView", Map.of());
        // Only viewName wangYiQiYu opens the service screen. Another name, or no name, opens
        // nothing, and none of the three gets a reply.
        assertEquals(List.of("open 联系客服: custom information string"), logs("Unicorn"));
    }

    @Test
    public void mainActivityStartsAndResumes() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        // mCalled is Activity's internal flag, set when a lifecycle call reaches the base class.
        // True here means onCreate called through to super.
        assertTrue(ReflectionHelpers.<Boolean>getField(main.get(), "mCalled"));
        main.start().resume();
    }
}
