package org.trade.saturn.stark.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 替身：SDK 的广告图片控件。这里不下载图片，只显示默认图。
 */
public class NVNativeImageView extends ImageView {

    public NVNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url, int defaultRes) {
        setImageResource(defaultRes);
    }
}
