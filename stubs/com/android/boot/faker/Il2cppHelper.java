package com.android.boot.faker;

import android.app.Application;
import android.util.Log;

/**
 * 替身：游戏引擎的入口，这里只记日志。
 */
public class Il2cppHelper {

    public static void invokeApp(Application application) {
        Log.i("Il2cppHelper", "invokeApp " + application.getPackageName());
    }
}
