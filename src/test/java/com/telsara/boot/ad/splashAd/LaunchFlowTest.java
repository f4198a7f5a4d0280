/*
 * Walks the launch chain screen by screen. SplashActivity waits two seconds, then asks for privacy
 * consent unless it was given before. Agreeing stores consent, initialises the game and analytics
 * once and opens HealthyActivity; disagreeing finishes with nothing opened. HealthyActivity opens
 * SecondaryActivity two seconds later, and SecondaryActivity goes to MainActivity on skip, or at
 * once when there is no ad.
 */
package com.telsara.boot.ad.splashAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.boot.faker.MainActivity;
import com.klx.smxdqs.mi.R;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.trade.saturn.stark.privacy.PrivacyClient;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * 启动流程：隐私弹窗、健康忠告、二次弹屏广告，再到游戏
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private AlertDialog privacyDialogAfterSplash() {
        // Two seconds is the delay before SplashActivity shows the dialog; the caller must have
        // built the activity first.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(app.getString(R.string.privacy_message), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private static void assertStarted(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the Intent it returns, so each start can be asserted only
        // once.
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreeRecordsItInitsTheGameAndOpensHealthNotice() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        privacyDialogAfterSplash().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the button click posted to the main thread before the results are checked.
        ShadowLooper.idleMainLooper();

        assertTrue(PrivacyClient.isPrivacyAgreed(app));
        // The stubs log once per call, so one entry each means the game and analytics were each
        // initialised exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("Il2cppHelper").size());
        assertEquals(1, ShadowLog.getLogsForTag("EventInit").size());
        assertStarted(splash, HealthyActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheAppAndOpensNothing() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        privacyDialogAfterSplash().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(splash.isFinishing());
        assertFalse(PrivacyClient.isPrivacyAgreed(app));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingSplashBeforeThePrivacyCheckShowsNothing() {
        // Destroyed before the two-second delay ends, so the later check must find no dialog.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void alreadyAgreedGoesStraightToHealthNotice() {
        // Consent is stored up front, so the splash must skip the dialog and go straight on.
        PrivacyClient.setPrivacyAgreed(app, true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertStarted(splash, HealthyActivity.class);
    }

    @Test
    public void healthNoticeShowsThenOpensSecondarySplash() {
        Activity healthy = Robolectric.buildActivity(HealthyActivity.class).setup().get();
        // The layout's root is expected to be the notice TextView, the first child of the content
        // frame.
        TextView notice = (TextView) ((ViewGroup) healthy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.healthy_notice), notice.getText().toString());
        // Nothing starts before the two-second delay ends.
        assertNull(shadowOf(healthy).getNextStartedActivity());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertStarted(healthy, SecondaryActivity.class);
        assertTrue(healthy.isFinishing());
    }

    @Test
    public void secondarySplashShowsTheAdAndGoesToGameWhenSkipped() {
        // An empty image list and an empty mark still count as an ad; only a null fill makes the
        // load fail.
        NativeAd.fill(new NativeAdData(Collections.emptyList(), "", "标题", "描述", 1));
        Activity secondary = Robolectric.buildActivity(SecondaryActivity.class).setup().get();
        TextView skip = secondary.getWindow().getDecorView().findViewById(R.id.ad_text_close);
        assertEquals("跳过", skip.getText().toString());

        // A touch down on skip, not a full click, is expected to leave the screen.
        skip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertStarted(secondary, MainActivity.class);
        assertTrue(secondary.isFinishing());
        // The ad view is removed as well.
        assertNull(secondary.getWindow().getDecorView().findViewById(R.id.ad_text_close));
    }

    @Test
    public void secondarySplashWithNoFillGoesToGameAtOnce() {
        // Nothing is filled, so the stub load fails and the game starts during setup.
        Activity secondary = Robolectric.buildActivity(SecondaryActivity.class).setup().get();
        assertStarted(secondary, MainActivity.class);
        assertTrue(secondary.isFinishing());
        // Six idle seconds run past any pending timer; null here shows that no second start
        // follows, since the first was taken above.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(shadowOf(secondary).getNextStartedActivity());
    }
}
