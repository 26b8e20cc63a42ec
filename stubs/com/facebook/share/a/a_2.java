// Stand-in for the Facebook SDK's app-invite dialog: it reports that it can't show here.
package com.facebook.share.a;

import android.app.Activity;

import com.facebook.share.model.AppInviteContent;

public final class a_2 {

    public a_2(Activity activity) {
    }

    public static boolean c() {
        return false;
    }

    public void a(com.facebook.b.f callbackManager, com.facebook.g callback) {
    }

    public void a(AppInviteContent content) {
    }
}
