/*
 * Shows the privacy dialog. Agreeing records consent through PrivacyClient and then calls
 * onAgreed; disagreeing only calls onDisAgreed.
 */
package com.telsara.boot.ad.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.klx.smxdqs.mi.R;

import org.trade.saturn.stark.privacy.PrivacyClient;

/**
 * 隐私政策与用户协议弹窗
 */
public class PrivacyUtils {

    public interface PrivacyAgreeListener {
        void onAgreed();

        void onDisAgreed();
    }

    public static void showPrivacyAndTerms(final Activity activity, final PrivacyAgreeListener listener) {
        // Not cancelable, so back or an outside tap cannot dismiss it; only one of the two buttons
        // closes it.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    // Consent is saved before onAgreed, so code run from that callback already
                    // reads it as given.
                    PrivacyClient.setPrivacyAgreed(activity, true);
                    listener.onAgreed();
                })
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> listener.onDisAgreed())
                .show();
    }
}
