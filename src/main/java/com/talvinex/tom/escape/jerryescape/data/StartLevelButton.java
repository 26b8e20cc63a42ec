/*
 * Button at y -20 that, after a press and once levelSelect.ready is set, makes the camera calls,
 * releases the game scene's resources, unpauses and calls startLevel with the same level number.
 * It follows the next-level button step by step but does not call GameManager.reset() first.
 */
package com.talvinex.tom.escape.jerryescape.data;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

final class StartLevelButton extends org.andengine.c.e.c {
  
  final ResultScene levelSelect;
  final GameManager game;
  final GameScene gameScene;
  final int level;
  
  boolean pressed = false;

  StartLevelButton(ResultScene levelSelect, float x, org.andengine.opengl.c.c.c r, org.andengine.opengl.d.e v, GameManager game, GameScene gameScene, int level) {
    super(x, -20, r, v);
    
    this.levelSelect = levelSelect;
    this.game = game;
    this.gameScene = gameScene;
    this.level = level;
  }

  @Override
  public boolean a(org.andengine.e.b.a_2 e, float x, float y) {

    super.a(e, x, y);
    
    if(e.e()) {
      if(GameManager.getInstance().clickSound != null)
        GameManager.getInstance().clickSound.e();
      pressed = true;
    }
    else if(e.f()) {
      if(pressed && levelSelect.ready) {
        game.camera.a(0.0f, 1200.0f, 704.0f);
        game.camera.p = null;
        game.camera.a(600.0f, 352.0f);
        gameScene.releaseResources();
        GameManager.getInstance().paused = false;
        // Passes level unchanged, so from level 3 it calls startLevel with 3 again.
        SceneLoader.getInstance().startLevel(game.engine, level);
      }
    }
    
    return true;
  }
}
