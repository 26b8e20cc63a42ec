// Stand-in for the Play Games helper that resolves a connection failure: it resolves nothing here.
package com.google.a.a.a;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class a_2 {

    /** Returns whether a resolution was started: never here. */
    public static boolean a(Activity activity, GoogleApiClient client, ConnectionResult result, String errorMessage) {
        return false;
    }
}
