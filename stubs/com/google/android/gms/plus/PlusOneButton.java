// Stand-in for Google+'s +1 button: a plain View.
package com.google.android.gms.plus;

import android.content.Context;
import android.view.View;

public class PlusOneButton extends View {

    public PlusOneButton(Context context) {
        super(context);
    }

    public void setSize(int size) {
    }

    public void setAnnotation(int annotation) {
    }

    /**
     * Unlike Google+, the URL and request code are ignored.
     */
    public void initialize(String url, int activityRequestCode) {
    }
}
