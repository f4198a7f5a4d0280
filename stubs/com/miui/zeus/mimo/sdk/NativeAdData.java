package com.miui.zeus.mimo.sdk;

import java.util.List;

/**
 * 替身：小米广告服务的一条原生广告数据。
 */
public class NativeAdData {

    private final List<String> mImageList;
    private final String mAdMark;
    private final String mTitle;
    private final String mDesc;
    private final int mAdType;

    public NativeAdData(List<String> imageList, String adMark, String title, String desc, int adType) {
        mImageList = imageList;
        mAdMark = adMark;
        mTitle = title;
        mDesc = desc;
        mAdType = adType;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    public String getAdMark() {
        return mAdMark;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public int getAdType() {
        return mAdType;
    }
}
