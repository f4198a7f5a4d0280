/*
 * Static helpers for the ad layer: a resource switch for ads, a foreground check by process name,
 * and fixed false answers to whether close or skip taps count as clicks.
 */
package com.telsara.boot.ad.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.klx.smxdqs.mi.R;

import java.util.List;

/**
 * 通用工具
 */
public class CommUtils {

    /**
     * 广告总开关
     */
    public static boolean isAdOpen() {
        // Goes through the saved Application, so calling it before ApplicationUtils.init throws
        // NullPointerException.
        return ApplicationUtils.getApplication().getResources().getBoolean(R.bool.ad_open);
    }

    /**
     * 应用进程是否在前台
     */
    public static boolean isTopActivity(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses may return null; that counts as not foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(packageName)) {
                // Only the first process with this name decides, and only exactly
                // IMPORTANCE_FOREGROUND passes, so visible or service levels give false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * 点击关闭按钮是否算作广告点击：本应用从不把关闭当作点击
     */
    public static boolean isClickValid() {
        return false;
    }

    /**
     * 点击跳过是否算作广告点击：本应用从不把跳过当作点击
     */
    public static boolean isClickSplashValid() {
        return false;
    }
}
