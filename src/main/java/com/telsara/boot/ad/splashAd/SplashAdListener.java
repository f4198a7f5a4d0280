/*
 * Splash ad events: failure, shown, closed and clicked, none of them with data.
 */
package com.telsara.boot.ad.splashAd;

/**
 * 开屏广告回调
 */
public interface SplashAdListener {

    void onAdError();

    void onAdShow();

    void onAdClose();

    void onAdClicked();
}
