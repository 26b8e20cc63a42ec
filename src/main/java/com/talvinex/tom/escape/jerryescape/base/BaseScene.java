/*
 * Base for game scenes: each instance copies the engine, activity, buffer manager and camera from
 * the GameManager singleton as it is built, so the manager must hold them before any scene is
 * created.
 */
package com.talvinex.tom.escape.jerryescape.base;

import android.app.Activity;
import android.view.KeyEvent;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

import org.andengine.c.c.e;

public abstract class BaseScene extends e {
	
	public GameManager	game = GameManager.getInstance();
	public org.andengine.b.a_2	engine = game.engine;
	public Activity activity = game.activity;
	public org.andengine.opengl.d.e bufferManager = game.bufferManager;
	public org.andengine.b.a.a_2 camera = game.camera;
	
	public BaseScene() {
				
		// Runs before a subclass's own field initializers and constructor body, so
		// onCreateResources cannot rely on fields the subclass sets; the fields above are already
		// set.
		this.onCreateResources();	
	}
	
	public BaseScene(byte flag) {
		
		this.onCreateResources();
	}
	
	public abstract void onCreateScene();
	public abstract void onCreateResources();
	public abstract void onDestroyScene();
	public abstract boolean onKeyDown(int keyCode, KeyEvent event);
	public abstract int getSceneType();

	/**
	 * Back on this scene. A scene without a back action ignores it.
	 */
	public void onBackKeyPressed() {
	}

}
