/*
 * Listener bound to one hit block and its scene: a(Object) marks the block pressed, and the
 * two-argument a() plays the bump sound, then either counts the hit in aM or removes a used-up
 * block, and in both cases clears pressed.
 */
package com.talvinex.tom.escape.jerryescape.physics;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

public final class HitBlockListener implements org.andengine.c.a.h.a_2 {
	final HitBlock hitBlock;
	final GameScene scene;

	public HitBlockListener(HitBlock hitBlock, GameScene scene) {
		this.hitBlock = hitBlock;
		this.scene = scene;
	}

	@Override
	public final void a(Object obj) {
		this.hitBlock.pressed = true;
	}

	@Override
	public final void a(org.andengine.g.g.g pModifier, Object pItem) {
		// Starting from aM = 0, the first two calls raise it to 1 and 2, and the third call,
		// finding 2, removes the block.
		if (this.hitBlock.aM < 2) {
			hitBlock.aM += 1;
			if (hitBlock.aM == 0) {
				if (GameManager.getInstance().bumpSound != null)
					GameManager.getInstance().bumpSound.e();
			} else
			{
				if (GameManager.getInstance().bumpSound != null)
					GameManager.getInstance().bumpSound.e();
			}
		} else {
			// block is used up: hide it and take it out of the scene
			if (GameManager.getInstance().bumpSound != null)
				GameManager.getInstance().bumpSound.e();
			
			hitBlock.b(false);
			hitBlock.body.setActive(false);
			scene.removeHitBlock(hitBlock,false);
			scene.player.endFootContact();
			scene.blockCount--;
			if (scene.blockCount < 0)
				scene.blockCount = 0;
			scene.player.updateIdle();
		}
		this.hitBlock.pressed = false;
	}

}
