// Stand-in for the Facebook SDK's start-up entry point: there is nothing to start here.
package com.facebook;

import android.content.Context;

public final class l {

    public static void a(Context context) {
    }
}
