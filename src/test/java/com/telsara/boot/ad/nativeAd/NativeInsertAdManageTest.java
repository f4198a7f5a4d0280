/*
 * Tests NativeInsertAdManage against the stub SDK. Loading hands the ad back through the recorder,
 * and each of the six locations places the view and fills in missing fields with fallbacks. Close
 * and click each remove the view, and every step appears in the stub's logged events. The
 * recorder's show callbacks are kept in order in calls.
 */
package com.telsara.boot.ad.nativeAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.boot.faker.MainActivity;
import com.klx.smxdqs.mi.R;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.telsara.boot.ad.nativeAd.NativeInsertAdManage.LocationEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 原生插屏广告：加载、六个位置的展示、关闭与点击，以及事件上报
 */
@RunWith(RobolectricTestRunner.class)
public class NativeInsertAdManageTest {

    /**
     * Built afresh for each test, because JUnit makes a new instance for each one; the ads are
     * attached to its window.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final NativeInsertAdManage manage = NativeInsertAdManage.getInstance();
    private final List<String> calls = new ArrayList<>();
    /**
     * One image, an ad mark, a title, a description and type 2, which the tests expect to render
     * the 立即下载 button text.
     */
    private final NativeAdData fullAd = new NativeAdData(Collections.singletonList("http://ad/1.png"), "小米广告", "标题", "描述", 2);

    private final Recorder recorder = new Recorder();

    private final class Recorder implements NativeAdLoadListener, NativeAdShowListener {
        private NativeAdData loaded;

        @Override
        public void onNativeAdLoadFail(String errorMsg) {
            calls.add("fail " + errorMsg);
        }

        @Override
        public void onNativeAdLoaded(NativeAdData nativeAdData) {
            loaded = nativeAdData;
        }

        @Override
        public void onError(String msg) {
            calls.add("error " + msg);
        }

        @Override
        public void onClose() {
            calls.add("close");
        }

        @Override
        public void onAdShow() {
            calls.add("show");
        }

        @Override
        public void onAdClicked() {
            calls.add("click");
        }
    }

    private NativeAdData load(NativeAdData fill) {
        NativeAd.fill(fill);
        // Cleared so a failed load returns null rather than the ad from an earlier call.
        recorder.loaded = null;
        manage.loadNativeAd("ad1", "insert", recorder);
        // The stub calls back inside load, so the result is already here when loadNativeAd
        // returns.
        return recorder.loaded;
    }

    private ViewGroup show(LocationEnum location, NativeAdData data) {
        manage.showAd(activity, location, data, recorder);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The ad view is expected to be the decor view's last child.
        return (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
    }

    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    private static void tap(View ad, int id) {
        // Sends only ACTION_DOWN, so views that close on touch react without a full click.
        ad.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        // Logs come back in order, and Robolectric clears ShadowLog between tests, so the list
        // holds only this test's events.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdEventReportUtils")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void loadAndShowFillsTheViewsAndReportsEvents() {
        View ad = show(LocationEnum.CENTER, load(fullAd));

        assertEquals("小米广告", text(ad, R.id.iv_ad_label));
        assertEquals("标题", text(ad, R.id.ad_title));
        assertEquals("描述", text(ad, R.id.ad_desc));
        assertEquals("立即下载", text(ad, R.id.ad_click_btn));
        assertEquals(Collections.singletonList("show"), calls);
        assertEquals(Arrays.asList("requestStartNativeAd ad1 insert", "requestSuccessNativeAd ad1 insert",
                "adExposedNativeAd ad1 insert"), events());
    }

    @Test
    public void eachLocationHasItsOwnPlacementAndFallbacks() {
        // Expected gravity for the first five locations; SPLASH has none and is checked by its
        // skip text instead.
        int[] gravities = {Gravity.TOP, Gravity.BOTTOM, Gravity.LEFT | Gravity.CENTER_VERTICAL,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL, Gravity.CENTER};
        LocationEnum[] locations = {LocationEnum.TOP, LocationEnum.BOTTOM, LocationEnum.LEFT, LocationEnum.RIGHT,
                LocationEnum.CENTER, LocationEnum.SPLASH};
        for (int i = 0; i < locations.length; i++) {
            String only = "仅有" + i;
            // Even steps give no images, an empty mark, a title only and type 3; odd steps give
            // one empty image URL, no mark, a description only and type 1. For example, step 0
            // (TOP) has title 仅有0 and no description, yet both views must show 仅有0.
            NativeAdData data = i % 2 == 0 ? new NativeAdData(null, "", only, null, 3)
                    : new NativeAdData(Collections.singletonList(""), null, null, only, 1);
            ViewGroup ad = show(locations[i], data);

            if (i < gravities.length) {
                assertEquals(gravities[i], ((FrameLayout.LayoutParams) ad.getChildAt(0).getLayoutParams()).gravity);
                assertNull(ad.findViewById(R.id.ad_text_close));
            } else {
                assertEquals("跳过", text(ad, R.id.ad_text_close));
                assertNull(ad.findViewById(R.id.ad_close));
            }
            assertEquals("广告", text(ad, R.id.iv_ad_label));
            assertEquals(only, text(ad, R.id.ad_title));
            assertEquals(only, text(ad, R.id.ad_desc));
            assertEquals("查看详情", text(ad, R.id.ad_click_btn));
            // An image must be set even with no list or an empty URL; the stub image view shows
            // its default.
            assertNotNull(((ImageView) ad.findViewById(R.id.iv_ad_subject)).getDrawable());
            // Index 1 on every pass means each new ad replaces the previous one rather than
            // stacking above it.
            assertEquals(1, ((ViewGroup) activity.getWindow().getDecorView()).indexOfChild(ad));
        }
    }

    @Test
    public void closeAndClickEachEndTheAd() {
        View ad = show(LocationEnum.CENTER, load(fullAd));
        tap(ad, R.id.ad_close);
        assertNull(ad.getParent());
        assertEquals(Arrays.asList("show", "close"), calls);

        calls.clear();
        ad = show(LocationEnum.TOP, load(fullAd));
        // A click on the ad root, where the stub registered its click listener, ends the ad too,
        // and the click is reported last.
        ad.performClick();
        assertNull(ad.getParent());
        assertEquals(Arrays.asList("show", "click"), calls);
        List<String> events = events();
        assertEquals("adClickNativeAd ad1 insert", events.get(events.size() - 1));
    }

    @Test
    public void failedLoadReportsItsMessage() {
        // With no fill, the stub fails with code -1 and the message no fill, and loaded stays
        // null.
        assertNull(load(null));
        assertEquals(Collections.singletonList("fail no fill"), calls);
        assertEquals(Arrays.asList("requestStartNativeAd ad1 insert", "requestFailNativeAd ad1 insert no fill"), events());
    }
}
