/*
 * Counts started activities to spot returns from background. A stop that brings the count to zero
 * marks the app as backgrounded. The next start clears that mark and, unless the manager is locked
 * or sHot is already set, sets sHot and has HotSplashWrapper load and show an ad.
 */
package com.telsara.boot.ad.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telsara.boot.ad.splashAd.HotSplashWrapper;

/**
 * 监听前后台切换，从后台回到前台时展示热启动广告
 */
public class ActivityLifeCycleManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Replaced on each register call; getInstance returns null before the first one.
     */
    private static ActivityLifeCycleManager mInstance;

    // 热启动广告是否正在展示
    public boolean sHot;
    /**
     * While true, a return from background still clears mBackground but shows nothing, so that
     * return is used up rather than deferred until releaseLock.
     */
    private boolean mLocked;
    private boolean mBackground;
    /**
     * Activities between start and stop; a switch where B starts before A stops goes 1, 2, 1 and
     * never reaches zero.
     */
    private int mStartedCount;

    public static ActivityLifeCycleManager getInstance() {
        return mInstance;
    }

    /**
     * 每个 Application 注册一个新的管理器
     */
    public static void register(Application application) {
        mInstance = new ActivityLifeCycleManager();
        application.registerActivityLifecycleCallbacks(mInstance);
    }

    public void lock() {
        mLocked = true;
    }

    public void releaseLock() {
        mLocked = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCount++;
        if (mBackground) {
            mBackground = false;
            if (!mLocked && !sHot) {
                sHot = true;
                HotSplashWrapper.getInstance(activity).loadAndShow();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--mStartedCount == 0) {
            mBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
