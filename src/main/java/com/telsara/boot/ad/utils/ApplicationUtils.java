/*
 * Static holder for the Application; getApplication returns null until init runs, which
 * AdApplication does first in onCreate.
 */
package com.telsara.boot.ad.utils;

import android.app.Application;

/**
 * 保存全局 Application
 */
public class ApplicationUtils {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
