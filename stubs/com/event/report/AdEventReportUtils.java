package com.event.report;

import android.util.Log;

/**
 * 替身：统计上报库的广告事件，每次调用连同其值记入日志。
 */
public class AdEventReportUtils {

    private static final String TAG = "AdEventReportUtils";

    public static void requestStartNativeAd(String adId, String adForm) {
        Log.i(TAG, "requestStartNativeAd " + adId + " " + adForm);
    }

    public static void requestSuccessNativeAd(String adId, String adForm) {
        Log.i(TAG, "requestSuccessNativeAd " + adId + " " + adForm);
    }

    public static void requestFailNativeAd(String adId, String adForm, String errorMsg) {
        Log.i(TAG, "requestFailNativeAd " + adId + " " + adForm + " " + errorMsg);
    }

    public static void adExposedNativeAd(String adId, String adForm) {
        Log.i(TAG, "adExposedNativeAd " + adId + " " + adForm);
    }

    public static void adClickNativeAd(String adId, String adForm) {
        Log.i(TAG, "adClickNativeAd " + adId + " " + adForm);
    }
}
