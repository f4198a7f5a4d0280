package org.trade.saturn.stark.core.api;

import android.app.Activity;
import android.util.Log;

/**
 * 替身：聚合广告与游戏中心 SDK 的初始化，这里只记日志。
 */
public class NovaSDK {

    private static final String TAG = "NovaSDK";

    public static void initGameCenter(Activity activity) {
        Log.i(TAG, "initGameCenter " + activity.getClass().getSimpleName());
    }

    public static void initMediation(Activity activity) {
        Log.i(TAG, "initMediation " + activity.getClass().getSimpleName());
    }
}
