/*
 * Events of a shown native ad: error, close, exposure and click.
 */
package com.telsara.boot.ad.nativeAd;

/**
 * 原生广告展示回调
 */
public interface NativeAdShowListener {

    void onError(String msg);

    void onClose();

    void onAdShow();

    void onAdClicked();
}
