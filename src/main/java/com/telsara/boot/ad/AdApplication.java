/*
 * Process startup hook: saves the Application for static lookups, then registers the hot-start
 * lifecycle tracker.
 */
package com.telsara.boot.ad;

import android.app.Application;

import com.telsara.boot.ad.lifecycle.ActivityLifeCycleManager;
import com.telsara.boot.ad.utils.ApplicationUtils;

public class AdApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationUtils.init(this);
        ActivityLifeCycleManager.register(this);
    }
}
