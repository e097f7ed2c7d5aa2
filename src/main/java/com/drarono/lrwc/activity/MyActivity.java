/*
 * Hosts the Flutter UI and joins three named message channels to native SDKs: analytics events, a
 * signing flow and a customer-service screen. configureFlutterEngine builds the channels, keeps
 * them in fields and installs a handler on each. A signing request from Dart launches the signing
 * SDK, whose result comes back later as an EventBus event. onHrfaxICBCResult flattens that result
 * into idCard and status pairs and sends them to Dart over the same eSign channel. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, so results are delivered only
 * while it is alive.
 */
package com.drarono.lrwc.activity;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.hrfax.sign.entity.ICBCCallBackMessage;
import com.hrfax.sign.entity.SignNameBean;
import com.hrfax.sign.tools.HrfaxEnter;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.analytics.MobclickAgent;
import com.drarono.lrwc.javabean.SignEditBean;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyActivity extends FlutterActivity{

          /**
           * Assigned in configureFlutterEngine; channeleSign is also used later to push signing
           * results, so it must exist before a result event arrives.
           */
          BasicMessageChannel channelMTA;
          BasicMessageChannel channeleSign;
          BasicMessageChannel channelNativeView;
          /**
           * Overwritten by every eSign message, even one with no orderId.
           */
          String orderType;


          @Override
          public void configureFlutterEngine(FlutterEngine flutterEngine) {

                    // Registers the generated plugins on the engine before the custom channels are
                    // set up.
                    GeneratedPluginRegistrant.registerWith(flutterEngine);

                    // All three channels share the engine's messenger and StandardMessageCodec, so
                    // Dart must use the same channel names and codec; a Dart map arrives here as a
                    // Java Map.
                    channelMTA = new BasicMessageChannel<>(flutterEngine.getDartExecutor().getBinaryMessenger(), "nativeMTA", StandardMessageCodec.INSTANCE);

                    channeleSign = new BasicMessageChannel<>(flutterEngine.getDartExecutor().getBinaryMessenger(), "eSign", StandardMessageCodec.INSTANCE);

                    channelNativeView = new BasicMessageChannel<>(flutterEngine.getDartExecutor().getBinaryMessenger(), "openNativeView", StandardMessageCodec.INSTANCE);
                    channelMTA.setMessageHandler(new BasicMessageChannel.MessageHandler<Object>() {
                              @Override
                              public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
                                        // Casts the message to a map of strings, so a message that
                                        // is not a map throws; without a kMTA key no event is
                                        // recorded.
                                        String eventId = ((Map<String, String>) message).get("kMTA");
                                        if (eventId != null) {
                                                  MobclickAgent.onEvent(MyActivity.this, eventId);
                                        }
                              }
                    });

                    channeleSign.setMessageHandler(new BasicMessageChannel.MessageHandler<Object>() {
                              @Override
                              public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
                                        String orderId = ((Map<String, String>) message).get("orderId");
                                        orderType = ((Map<String, String>) message).get("orderType");
                                        if (orderId != null) {
                                                  // Starts the native signing screen for this order;
                                                  // the outcome is not sent through reply but arrives
                                                  // later through onHrfaxICBCResult.
                                                  HrfaxEnter.launch(MyActivity.this, orderId, "S16024754", 2, 123);
                                        }
                              }
                    });

                    channelNativeView.setMessageHandler(new BasicMessageChannel.MessageHandler<Object>() {
                              @Override
                              public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
                                        String viewName = ((Map<String, String>) message).get("viewName");
                                        // Only the name wangYiQiYu opens a screen; any other or
                                        // missing name is ignored.
                                        if (viewName != null&&viewName.equals("wangYiQiYu")) {
                                                  ConsultSource source = new ConsultSource("", "", "custom information string");
                                                  Unicorn.openServiceActivity(MyActivity.this, "联系客服", source);
                                                  return;
                                        }
                              }
                    });

          }

          @Override
          protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    // The check avoids a second registration, which EventBus rejects with an
                    // exception, for example if onCreate runs again on the same object.
                    if (!EventBus.getDefault().isRegistered(this)) {
                              EventBus.getDefault().register(this);//注册
                    }


          }

          @Override
          protected void onDestroy() {
                    // Unregisters before super.onDestroy so no result event is delivered to an
                    // activity that is being destroyed.
                    if (EventBus.getDefault().isRegistered(this)) {
                              EventBus.getDefault().unregister(this);
                    }
                    super.onDestroy();
          }


          /**
           * 签名回调接口
           * @param message
           */
          @Subscribe
          public void onHrfaxICBCResult(ICBCCallBackMessage message) {
                    if (message != null) {
                              String orderNo = message.getOrderNo();
                              boolean signFlag = message.isSignFlag();
                              List<SignNameBean> signNameBeanList = message.getSignNameBeanList();
                              SignEditBean signEditBean = new SignEditBean();
                              // When the SDK gives no list, nothing is sent to Dart at all.
                              if (signNameBeanList != null) {
                                        List<SignEditBean.ListBean>  listBeans=new ArrayList<>();
                                        // Flattens every task of every signer in order, so signers
                                        // with 2 and 1 tasks give a list of 3 entries; each
                                        // signer's task list must be non-null.
                                        for (int i = 0; i < signNameBeanList.size(); i++) {
                                                  for (int j = 0; j < signNameBeanList.get(i).getTaskList().size(); j++) {
                                                            SignEditBean.ListBean listBean = new SignEditBean.ListBean();
                                                            listBean.setIdCard(signNameBeanList.get(i).getTaskList().get(j).getIdCard());
                                                            listBean.setStatus(signNameBeanList.get(i).getTaskList().get(j).getStatus());
                                                            listBeans.add(listBean);
                                                  }
                                        }
                                        signEditBean.setList(listBeans);
                                        // Gson turns the bean into JSON text and fastjson parses
                                        // it into a JSONObject, which is a Map that
                                        // StandardMessageCodec can encode as a Dart map.
                                        JSONObject json = JSONObject.parseObject(new Gson().toJson(signEditBean));
                                        channeleSign.send(json, new BasicMessageChannel.Reply<Object>() {
                                                  @Override
                                                  public void reply(Object reply) {
                                                            // Dart's reply is only logged; nothing depends on
                                                            // it.
                                                            Log.d("mMessageChannel", "mMessageChannel send 回调 " + reply);
                                                  }
                                        });
                              }
                    }
          }



}
