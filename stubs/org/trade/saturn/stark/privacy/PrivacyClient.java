package org.trade.saturn.stark.privacy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 替身：SDK 的隐私同意状态，保存在 SharedPreferences。
 */
public class PrivacyClient {

    private static final String KEY_AGREED = "privacy_agreed";

    public static boolean isPrivacyAgreed(Context context) {
        return preferences(context).getBoolean(KEY_AGREED, false);
    }

    public static void setPrivacyAgreed(Context context, boolean agreed) {
        preferences(context).edit().putBoolean(KEY_AGREED, agreed).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("stark_privacy", Context.MODE_PRIVATE);
    }
}
