/*
 * Initialises the signing SDK and the analytics SDK once per process, before any activity is
 * created. After setup, analytics collects page views automatically.
 */
package com.drarono.lrwc;

import com.hrfax.sign.HrfaxSdk;
import com.qiyukf.unicorn.api.YSFOptions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.app.FlutterApplication;

public class LrwcApp extends FlutterApplication{
          @Override
          public void onCreate() {
                    super.onCreate();
                    HrfaxSdk.Init(this);

                    UMConfigure.setLogEnabled(true);


                    // Uses the phone device type and an empty push secret; init runs after logging
                    // is switched on so its own setup is logged.
                    UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng",  UMConfigure.DEVICE_TYPE_PHONE, "");

                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
          }

          private YSFOptions options() {
                    return new YSFOptions();
          }

}
