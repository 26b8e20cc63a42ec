/*
 * Leaderboards button at y 520: an event for which e() holds plays the click sound when one is set
 * and marks pressed; a later one for which f() holds opens all leaderboards if GameManager's API
 * client is connected, or starts connecting so a later press can work.
 */
package com.talvinex.tom.escape.jerryescape.data;

import com.google.android.gms.games.Games;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class LeaderboardsButton extends org.andengine.c.e.c {
  
  final ResultScene levelSelect;
	
  boolean pressed = false;

  LeaderboardsButton(ResultScene levelSelect, float x, org.andengine.opengl.c.c.c r, org.andengine.opengl.d.e v) {
    super(x, 520, r, v);
    
    this.levelSelect = levelSelect;
  }

  @Override
  public boolean a(org.andengine.e.b.a_2 e, float x, float y) {

    super.a(e, x, y);
    
    if(e.e())
    {
      if(GameManager.getInstance().clickSound != null)
        GameManager.getInstance().clickSound.e();
      pressed = true;
    }
    else if(e.f())
    {
      if(pressed) {
		if(GameManager.getInstance().googleApiClient.isConnected()) {
		  // Both the connection check and the intent use GameManager's client.
		  GameManager.getInstance().activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GameManager.getInstance().googleApiClient), 123456);
		} else {
			GameManager.getInstance().googleApiClient.connect();
		}
      }
    }
    
    return true;
  }

}
