// Stand-in for the Facebook SDK's app-invite content and its builder.
package com.facebook.share.model;

public final class AppInviteContent {

    public AppInviteContent(a_2 builder, byte unused) {
    }

    public static class a_2 {
        public String a;
    }
}
