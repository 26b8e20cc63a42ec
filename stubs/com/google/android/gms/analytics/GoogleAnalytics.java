// Stand-in for Google Analytics: it records nothing.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {

    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * reportActivityStop does nothing here, unlike Analytics.
     */
    public void reportActivityStop(Activity activity) {
    }
}
