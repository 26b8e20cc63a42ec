// Stand-in for the Facebook SDK's Like view: a plain View.
package com.facebook.share.a;

import android.content.Context;
import android.view.View;

public class b extends View {

    public enum g { BUTTON }

    public enum a_2 { INLINE }

    public enum e { OPEN_GRAPH }

    public b(Context context) {
        super(context);
    }

    public void setLikeViewStyle(g style) {
    }

    public void setAuxiliaryViewPosition(a_2 position) {
    }

    public void a(String objectId, e objectType) {
    }
}
