/*
 * Checks hot-start ads. A return from background with an ad filled puts the ad on the returning
 * activity and sets sHot; both end within four seconds, and the cycle repeats. A cold start and a
 * return to SecondaryActivity show no ad. HotSplashActivity finishes on a close tap, or on the
 * resume that follows a click or a start in the background.
 */
package com.telsara.boot.ad.lifecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.android.boot.faker.MainActivity;
import com.klx.smxdqs.mi.R;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.telsara.boot.ad.splashAd.HotSplashActivity;
import com.telsara.boot.ad.splashAd.SecondaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * 热启动：从后台回到前台时的广告，以及热启动广告页面
 */
@RunWith(RobolectricTestRunner.class)
public class HotStartTest {

    /**
     * The stub's fill serves one load only, so each expected ad needs its own call; this ad has no
     * images and no mark.
     */
    private static void fillAd() {
        NativeAd.fill(new NativeAdData(null, null, "标题", "描述", 1));
    }

    private static View hotAd(Activity activity) {
        // The close view of the hot ad; null means no hot ad is attached to that window.
        return activity.getWindow().getDecorView().findViewById(R.id.ad_text_close);
    }

    @Test
    public void returnFromBackgroundShowsHotAdUntilItEnds() {
        ActivityLifeCycleManager manager = ActivityLifeCycleManager.getInstance();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // first is the only started activity, so stopping it takes the count to zero and marks the
        // app as backgrounded.
        first.pause().stop();
        fillAd();
        first.restart().resume();
        assertTrue(manager.sHot);
        assertNotNull(hotAd(first.get()));

        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(hotAd(first.get()));
        assertFalse(manager.sHot);

        // second starts before first stops, so the count goes 1, 2, 1, 0 and background is marked
        // only when second stops.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        first.pause().stop().destroy();
        second.pause().stop();
        fillAd();
        second.restart().resume();
        assertTrue(manager.sHot);
        assertNotNull(hotAd(second.get()));
    }

    @Test
    public void coldStartAndLockedReturnShowNoAd() {
        ActivityLifeCycleManager manager = ActivityLifeCycleManager.getInstance();
        ActivityController<SecondaryActivity> secondary = Robolectric.buildActivity(SecondaryActivity.class).setup();
        // A first start is never a return, since mBackground starts false.
        assertFalse(manager.sHot);

        fillAd();
        // restart starts the activity again after a stop that took the count to zero, yet the test
        // expects no ad here; the ad filled above stays unused until the game start below shows
        // it.
        secondary.pause().stop().restart();
        assertFalse(manager.sHot);
        assertNull(hotAd(secondary.get()));

        secondary.pause().stop().destroy();
        // Destroying SecondaryActivity took the count to zero, so this start is a return from
        // background.
        Activity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(manager.sHot);
        assertNotNull(hotAd(game));
    }

    @Test
    public void hotSplashActivityFinishesWhenTheAdEndsOrOnReturnAfterClickOrBackground() {
        fillAd();
        HotSplashActivity closed = Robolectric.buildActivity(HotSplashActivity.class).setup().get();
        // Back is consumed: onKeyDown returns true.
        assertTrue(closed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // A bare ACTION_DOWN on the close view is expected to finish the activity without a full
        // click.
        hotAd(closed).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(closed.isFinishing());

        fillAd();
        ActivityController<HotSplashActivity> clicked = Robolectric.buildActivity(HotSplashActivity.class).setup();
        ((View) hotAd(clicked.get()).getParent()).performClick();
        // Clicking the ad container must not finish the activity at once; it ends on the next
        // resume.
        assertFalse(clicked.get().isFinishing());
        clicked.pause().resume();
        assertTrue(clicked.get().isFinishing());

        // The first entry is taken as the app's process. Its importance is lowered only while the
        // activity is built, so the activity starts while the app is not foreground, and the
        // following resume must still finish it.
        RunningAppProcessInfo app = closed.getSystemService(ActivityManager.class).getRunningAppProcesses().get(0);
        app.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityController<HotSplashActivity> failed = Robolectric.buildActivity(HotSplashActivity.class).setup();
        app.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        failed.pause().resume();
        assertTrue(failed.get().isFinishing());
    }
}
