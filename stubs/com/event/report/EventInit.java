package com.event.report;

import android.app.Application;
import android.util.Log;

/**
 * 替身：统计上报库的初始化，这里只记日志。
 */
public class EventInit {

    private static final EventInit INSTANCE = new EventInit();

    public static EventInit getInstance() {
        return INSTANCE;
    }

    public void umInit(Application application, String appKey, String channel, boolean logEnabled) {
        Log.i("EventInit", "umInit appKey=" + appKey + " channel=" + channel + " log=" + logEnabled);
    }
}
