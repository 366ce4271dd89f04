// Stand-in for the Apero ad library (com.ads.control): records its setup; no ad ever loads; nothing is purchased.
package com.ads.control.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/** The "loading ads" dialog shown before a full-screen ad: a spinner. */
public class PrepareLoadingAdsDialog extends Dialog {
    public PrepareLoadingAdsDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setContentView(new ProgressBar(activity));
    }
}
