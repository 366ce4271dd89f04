// Stand-in for Google UMP (user-messaging-platform): consent is obtained, ads may be requested, no form is required.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
