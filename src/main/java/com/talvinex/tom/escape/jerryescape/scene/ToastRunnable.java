/*
 * When run, shows the given message as a long toast on the store scene's activity, and is passed
 * to runOnUiThread.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    ToastRunnable(StoreScene scene, String message) {
        this.scene = scene;
        this.message = message;
    }

    String message;

    final public void run() {
        Toast.makeText(scene.gameContext.activity, message, 1).show();
    }

    final StoreScene scene;
}
