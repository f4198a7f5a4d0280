/*
 * Runs the app from SplashActivity under Robolectric as a device would and prints each screen it
 * reaches. Each pass runs the due tasks and then stops at a showing dialog. Otherwise it builds
 * the next started activity, or moves the clock to the next scheduled task, and it ends when
 * nothing is queued.
 */
package com.telsara.boot.ad;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.telsara.boot.ad.splashAd.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * 启动器：以 Robolectric 为宿主启动应用，按设备的方式运行主线程，直到应用等待用户，并打印出现的每个界面。
 * 不在默认测试中运行：mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        ShadowLooper looper = shadowOf(getMainLooper());
        while (true) {
            // Runs every task due now before looking for dialogs or new activities.
            looper.idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("对话框: " + shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
                return;
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // Builds the started class from the Intent's component name and passes the Intent
                // so its extras reach it; a class that is not an Activity makes asSubclass throw.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                show(Robolectric.buildActivity(type, next).setup().get());
            } else if (looper.getNextScheduledTaskTime().isZero()) {
                return;
            } else {
                looper.runToNextTask();
            }
        }
    }

    private static void show(Activity activity) {
        System.out.println("界面: " + activity.getClass().getName());
    }
}
