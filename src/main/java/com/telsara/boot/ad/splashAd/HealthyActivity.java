/*
 * Shows the healthy-gaming notice without a title bar, then after two seconds opens
 * SecondaryActivity and finishes itself so back cannot return to it.
 */
package com.telsara.boot.ad.splashAd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.klx.smxdqs.mi.R;

/**
 * 健康游戏忠告页面
 */
public class HealthyActivity extends Activity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView; once content is set, Android rejects window feature
        // requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aap_activity_healthy);
        mHandler.postDelayed(() -> {
            startActivity(new Intent(HealthyActivity.this, SecondaryActivity.class));
            finish();
        }, 2000);
    }
}
