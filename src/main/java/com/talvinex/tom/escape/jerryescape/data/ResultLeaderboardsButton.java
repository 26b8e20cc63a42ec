/*
 * Result-scene button at y 520 that opens the list of all Play Games leaderboards. It uses the
 * same e()/f() handling and pressed flag as the achievements button, but here both the connection
 * check and the intent use the manager's Google API client.
 */
package com.talvinex.tom.escape.jerryescape.data;

import com.google.android.gms.games.Games;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class ResultLeaderboardsButton extends org.andengine.c.e.c {
	final ResultScene resultScene;
	/**
	 * Set by e() and never cleared, so any later f() acts.
	 */
	boolean pressed = false;

	ResultLeaderboardsButton(ResultScene resultScene,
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
                    // The result comes back to the activity with request code 123456.
                    GameManager.getInstance().activity.startActivityForResult(
                            Games.Leaderboards.getAllLeaderboardsIntent(GameManager.getInstance().googleApiClient), 123456);
                }
                else {
                    // connect() only starts the connection, so this tap opens nothing and the user
                    // must tap again once the client is connected.
                    GameManager.getInstance().googleApiClient.connect();
                }

			}
		}
		return true;
	}
}
