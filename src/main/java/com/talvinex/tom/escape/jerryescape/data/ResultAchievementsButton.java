/*
 * Result-scene button fixed at y 520 that opens the Play Games achievements list. An e() event
 * plays the click sound and sets pressed. A later f() event with pressed set either starts the
 * achievements intent, when the manager's Google API client is connected, or asks that client to
 * connect.
 */
package com.talvinex.tom.escape.jerryescape.data;

import com.google.android.gms.games.Games;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class ResultAchievementsButton extends org.andengine.c.e.c {
	final ResultScene resultScene;
	/**
	 * Never reset here, so after one e() every later f() acts.
	 */
	boolean pressed = false;

	ResultAchievementsButton(ResultScene resultScene,
				float x,
				org.andengine.opengl.c.c.c region,
				org.andengine.opengl.d.e vbo) {
		super(x,
				520,
				region,
				vbo);
		this.resultScene = resultScene;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 touchEvent,
				float touchX,
				float touchY) {
		// The base handler runs first and its result is dropped; this method returns true for
		// every event.
		super.a(touchEvent,
					touchX,
					touchY);
		if (touchEvent.e()) {
		    if (GameManager.getInstance().clickSound != null){
                GameManager.getInstance().clickSound.e();
		    }
            pressed = true;
		} else if (touchEvent.f()) {
			if (pressed) {
                if (GameManager.getInstance().googleApiClient.isConnected()){
                    // The connection is checked on the manager's client, but the intent is built
                    // from the scene's apiClient; the result comes back with request code 1234567.
                    GameManager.getInstance().activity.startActivityForResult(
                            Games.Achievements.getAchievementsIntent(resultScene.apiClient), 1234567);
                }
                else {
                    GameManager.getInstance().googleApiClient.connect();
                }
			}
		}
		return true;
	}
}
