/*
 * Outcome of a native ad request: an error message on failure, or the loaded ad data.
 */
package com.telsara.boot.ad.nativeAd;

import com.miui.zeus.mimo.sdk.NativeAdData;

/**
 * 原生广告加载回调
 */
public interface NativeAdLoadListener {

    void onNativeAdLoadFail(String errorMsg);

    void onNativeAdLoaded(NativeAdData nativeAdData);
}
