package com.miui.zeus.mimo.sdk;

import android.view.View;

/**
 * 替身：小米广告服务的原生广告。这里没有广告可给，load 总是以 "no fill" 失败，
 * 除非测试自己调用 fill() 交给它一条 NativeAdData；registerAdView 报告展示，并把对广告视图的点击转为 onAdClick。
 */
public class NativeAd {

    private static NativeAdData sFill;
    private View mAdView;

    public interface NativeAdLoadListener {
        void onAdLoadSuccess(NativeAdData nativeAdData);

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface NativeAdInteractionListener {
        void onAdClick();

        void onAdShow();
    }

    /**
     * 交给下一次 load 一条广告，仅供测试调用
     */
    public static void fill(NativeAdData nativeAdData) {
        sFill = nativeAdData;
    }

    public void load(String adId, NativeAdLoadListener listener) {
        NativeAdData nativeAdData = sFill;
        sFill = null;
        if (nativeAdData == null) {
            listener.onAdLoadFailed(-1, "no fill");
        } else {
            listener.onAdLoadSuccess(nativeAdData);
        }
    }

    public void registerAdView(View adView, NativeAdInteractionListener listener) {
        mAdView = adView;
        adView.setOnClickListener(v -> listener.onAdClick());
        listener.onAdShow();
    }

    public void destroy() {
        if (mAdView != null) {
            mAdView.setOnClickListener(null);
            mAdView = null;
        }
    }
}
