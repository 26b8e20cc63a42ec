/*
 * Block sprite that releases the item in its item info when the player hits it from below, and
 * updates the scene's coins, score and pickup count. Each update runs a chain of early-return
 * checks: the camera test, the scene's canHitBlock flag, this block's collected flag, collision
 * with the player, a non-negative vertical velocity, the player being far enough below, horizontal
 * alignment, and the player not being removed. A hit that passes every check clears canHitBlock,
 * so no block can be hit again until other code sets the flag. The first item entry then picks
 * what spawns: a coin, star, diamond, mushroom or upgrade, or balloon.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.PhysicsBodySprite;
import com.talvinex.tom.escape.jerryescape.physics.pickups.CoinPopup;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class ItemPickupSprite extends PhysicsBodySprite {
    /**
     * Becomes true on the first successful hit, and the code here never resets it, so each block
     * gives its item at most once.
     */
    private boolean collected;
    final GameScene gameScene;
    /**
     * First cell of the 2x2 square this block fills in blockGrid, so row+1 and col+1 must also be
     * in range.
     */
    final int row;
    final int col;
    final org.andengine.d.b.d itemInfo;

    ItemPickupSprite(final GameScene gameScene, final float pX, final float pY,
                     final org.andengine.opengl.c.c.c pTextureRegion,
                     final org.andengine.opengl.d.e pVertexBufferObjectManager,
                     final org.andengine.d.a.a.e pPhysicsWorld,
                     final FixtureDef pFixtureDef, final int row, final int col,
                     final org.andengine.d.b.d itemInfo) {
        collected = false;
        this.gameScene = gameScene;
        this.row = row;
        this.col = col;
        this.itemInfo = itemInfo;

        // pass up to super
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager,
              pPhysicsWorld, pFixtureDef);
    }

    @Override
    public final void update() {
        // The camera test comes first, so a block that fails it does no further work this frame.
        if (a(gameScene.camera)) {
            return;
        }

        // check if can be collected
        if (!gameScene.canHitBlock) {
            return;
        }

        // check if already collected
        if (collected) {
            return;
        }

        // check the player against this block
        if (!gameScene.player.a(this)) {
            return;
        }

        // check that the player is moving up or still and is low enough under this block
        if (gameScene.player.body.getLinearVelocity().y < 0.0F
            || gameScene.player.A() - gameScene.player.D() / 2.0F
               + gameScene.player.D() / 3.0F * gameScene.player.I() >= A() - 32.0F) {
            // For example, with the player's A()=100, D()=30 and I()=0, the player value is
            // 100-15+0=85, so the hit counts only if this block's A() is above 117.
            return;
        }

        // check that player is not too far one side or the other
        if (Math.abs(gameScene.player.z() - z()) > 16) {
            // Allows at most 16 units between the two z() values; positions 10 and 30 differ by
            // 20, so there is no hit.
            return;
        }

        // check if player is removed
        if (gameScene.player.removed) {
            return;
        }

        // made it through the gauntlet, we have a pickup!

        // prevent further collection for this tile
        collected = true;
        gameScene.canHitBlock = false;

        // register this block in the grid
        if (!gameScene.gridEnabled) {
            // Only with the grid disabled are all four cells of the 2x2 square pointed at this
            // block, followed by updateBlockBodies with true.
            gameScene.blockGrid[row][col] = this;
            gameScene.blockGrid[row][col + 1] = this;
            gameScene.blockGrid[row + 1][col] = this;
            gameScene.blockGrid[row + 1][col + 1] = this;
            gameScene.updateBlockBodies(this, true);
        }

        aF = false;
        aM = ac() - 1;
        b(true);

        // retrieve item info
        final org.andengine.d.b.i<org.andengine.d.b.g> ls = itemInfo.e;
        // With no item entries, the block still counts as a pickup without spawning anything and
        // returns early, repeating the closing steps at the end of the method.
        if (ls.size() == 0) {
            gameScene.pickupCount++;
            body.setActive(true);
            if (gameScene.gridEnabled) {
                a();
            }
            return;
        }
        // Only the first entry is read; any further entries are ignored.
        final org.andengine.d.b.g item = ls.get(0);

        // start the specific actions for pickup type
        if (item.a.equals("coin")) {
            // A coin is counted at once, and a 0.1 timer hands this sprite to
            // CoinSoundTimerListener.
            ++gameScene.coins;
            gameScene.addCoin();
            if (gameScene.game.bumpSound != null) {
                gameScene.game.bumpSound.e();
            }
            final org.andengine.b.b.b.b o = new org.andengine.b.b.b.b(0.1f, new CoinSoundTimerListener(this));
            a(o);
            // The popup sits above the block: with A()=200, D()=32 and coin region c()=16, its y
            // is 200+16+20+8=244.
            final CoinPopup e = new CoinPopup(z(),
                                           A() + D() / 2.0F + 20.0F +
                                           gameScene.game.coinRegion.c() / 2.0F,
                                           gameScene.game.coinRegion,
                                           gameScene.bufferManager);
            gameScene.c(e);
            gameScene.addScore(50);
        }
        else {
            // Every non-coin item plays the bump sound, including names that match no branch
            // below; those spawn nothing but are still counted at the end.
            if (gameScene.game.bumpSound != null) {
                gameScene.game.bumpSound.e();
            }
            if (item.a.equals("star")) {
                if (gameScene.game.powerUpSound != null) {
                    gameScene.game.powerUpSound.e();
                }
                final float x = z();
                final float y = A() + 11;
                final org.andengine.opengl.c.c.c r = gameScene.game.starRegion;
                final org.andengine.opengl.d.e vbo = gameScene.bufferManager;
                final org.andengine.d.a.a.e world = gameScene.physicsWorld;
                // The star, diamond and mushroom fixtures share the last two filter arguments, 4
                // and 129, and differ only in the second argument: 1, 0.6 and 0.
                final FixtureDef b = org.andengine.d.a.a.d.a(0, 1, 0, false, (short) 4, (short) 129);
                final BlockStarItem s = new BlockStarItem(this, x, y, r, vbo, world, b);
                gameScene.itemLayer.c(s);
            }
            else if (item.a.equals("diamond")) {
                if (gameScene.game.powerUpSound != null) {
                    gameScene.game.powerUpSound.e();
                }
                final float x = z() + 1;
                final float y = A() + D() / 2 + 20;
                final org.andengine.opengl.c.c.c r = gameScene.game.diamondRegion;
                final org.andengine.opengl.d.e vbo = gameScene.bufferManager;
                final org.andengine.d.a.a.e world = gameScene.physicsWorld;
                final FixtureDef b = org.andengine.d.a.a.d.a(0, 0.6f, 0, false, (short) 4, (short) 129);
                final ItemPickupSprite$3 s = new ItemPickupSprite$3(this, x, y, r, vbo, world, b);
                // Unlike the star and mushroom, which go into itemLayer, the diamond is attached
                // directly to the scene.
                gameScene.c(s);
            }
            else if (item.a.equals("mush")) {
                if (gameScene.game.mushroomSound != null) {
                    gameScene.game.mushroomSound.e();
                }
                // Form 0 spawns a mushroom with a physics body; any other form gets an upgrade
                // sprite built without a physics world or fixture.
                if (gameScene.player.form == 0) {
                    final float x = z();
                    final float y = A() + 10;
                    final org.andengine.opengl.c.c.b r = gameScene.game.mushroomRegion;
                    final org.andengine.opengl.d.e vbo = gameScene.bufferManager;
                    final org.andengine.d.a.a.e world = gameScene.physicsWorld;
                    final FixtureDef b = org.andengine.d.a.a.d.a(0, 0, 0, false, (short) 4, (short) 129);
                    final BlockMushroomItem s = new BlockMushroomItem(this, x, y, r, vbo, world, b);
                    gameScene.itemLayer.c(s);
                }
                else {
                    final float x = z();
                    final float y = A() + 11;
                    final org.andengine.opengl.c.c.c r = gameScene.game.upgradeRegion;
                    final org.andengine.opengl.d.e vbo = gameScene.bufferManager;
                    final ItemPickupSprite$5 s = new ItemPickupSprite$5(this, x, y, r, vbo);
                    gameScene.itemLayer.c(s);
                }
            }
            else if (item.a.equals("baloon")) {
                final float bx = z();
                // The balloon is created at y 800, and its move modifier runs from its own A()
                // after J() to 160 past this block's A(); for example, a block A() of 300 gives
                // 460.
                final org.andengine.c.e.e balloon = new org.andengine.c.e.e(bx, 800.0f, gameScene.game.balloonRegion, gameScene.bufferManager);
                balloon.J();
                if (gameScene.game.balloonSound != null) {
                    gameScene.game.balloonSound.e();
                }
                final float fromY = balloon.A();
                final float toY = A() + 160.0f;
                // The listener receives both this block and the balloon.
                final BalloonRiseModifierListener listener = new BalloonRiseModifierListener(this, balloon);
                final l moveModifier = new l(2.0f, fromY, toY, listener);
                balloon.a(moveModifier);
                final p groThenShrink = new p(new org.andengine.c.a.h[] { new o(1.0f, 0.95f, 1.05f), new o(1.0f, 1.05f, 0.95f) });
                final org.andengine.c.a.i ier = new org.andengine.c.a.i(groThenShrink);
                balloon.a(ier);
                gameScene.c(balloon);
            }
        }
        // Shared ending for every item name: count the pickup, activate the body, and call a()
        // when the grid is enabled.
        ++gameScene.pickupCount;
        body.setActive(true);
        if (gameScene.gridEnabled) {
            a();
        }
    }
}
