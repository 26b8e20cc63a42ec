// Stand-in for the ads SDK's banner view.
package com.google.android.gms.ads;

public final class AdView {

    public void destroy() {
    }
}
