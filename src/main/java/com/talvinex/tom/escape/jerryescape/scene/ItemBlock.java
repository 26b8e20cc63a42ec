/*
 * Block the player bumps from below to release one reward, chosen by the name in the first entry
 * of its itemSource list. checkPlayerHit guards the hit and sets the block's and the scene's
 * one-shot flags. A coin adds to the count and score and shows a CoinPopup. A star, diamond,
 * mushroom or balloon is built and added to the scene or its item layer. markUsed ends every
 * accepted hit, whatever the reward.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.PhysicsSprite;
import com.talvinex.tom.escape.jerryescape.physics.pickups.CoinPopup;
import com.talvinex.tom.escape.jerryescape.physics.pickups.Mushroom;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class ItemBlock extends PhysicsSprite
{
    /**
     * Set only by an accepted hit and never cleared in this class, so each block pays out at most
     * once.
     */
    private boolean collected = false;
    final GameScene scene;
    /**
     * Only entry 0 of its e list is read, and its a string is compared with exact, case-sensitive
     * literals.
     */
    final org.andengine.d.b.d itemSource;

    ItemBlock(GameScene scene, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e bufferManager, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef, org.andengine.d.b.d object)
    {
        super(x, y, region, bufferManager, physicsWorld, fixtureDef);
        this.scene = scene;
        itemSource = object;
    }

    @Override
    public final void checkPlayerHit()
    {
        // the block only reacts to a player jumping into it from below
        if ((!a(scene.camera)) && (scene.canHitBlock) && (!collected) && (scene.player.a(this)) && (scene.player.body.getLinearVelocity().y >= 0.0F) && (scene.player.A() < A()) && (Math.abs(scene.player.z() - z()) < B() / 2.0F) && (!scene.player.removed))
        {
            // Both flags are set before any payout, so a later call fails the guard. Clearing
            // scene.canHitBlock also fails the guard for any other block sharing this scene until
            // something sets it again.
            collected = true;
            scene.canHitBlock = false;
            // An empty list gives no reward, yet both flags stay set and markUsed still runs, so
            // the block is spent.
            org.andengine.d.b.i<org.andengine.d.b.g> localh = itemSource.e;
            if (localh.size() != 0)
            {
                if (localh.get(0).a.equals("coin"))
                {
                    // A coin raises the count, plays a sound, registers a 0.1F timer running
                    // ItemBlockCoinTimerListener, attaches a CoinPopup and adds 50 points.
                    scene.coins = (1 + scene.coins);
                    scene.addCoin();
                    if (scene.game.coinSound != null)
                        scene.game.coinSound.e();
                    ItemBlockCoinTimerListener local1 = new ItemBlockCoinTimerListener(this);
                    // The timer is registered through this block's own a, not through the scene.
                    a(new org.andengine.b.b.b.b(0.1F, local1));
                    GameScene localC1 = scene;
                    float x = z();
                    // Popup y is the block's A() plus half its D(), plus 20, plus half of
                    // coinRegion.c(). For example, 300 + 16 + 20 + 14 = 350 for D() 32 and c() 28.
                    float y = A() + D() / 2.0F + 20.0F + scene.game.coinRegion.c() / 2.0F;
                    org.andengine.opengl.c.c.c localc = scene.game.coinRegion;
                    org.andengine.opengl.d.e locale = scene.bufferManager;
                    CoinPopup localb = new CoinPopup(x, y, localc, locale);
                    localC1.c(localb);
                    // The coin reward adds 50 points.
                    scene.addScore(50);
                }
                else
                {
                    // Played for every non-coin name before the type-specific sound, so a star or
                    // diamond plays two sounds. A name that matches none of the branches plays
                    // only this one.
                    if (scene.game.coinSound != null)
                        scene.game.coinSound.e();
                    if (localh.get(0).a.equals("star"))
                    {
                        if (scene.game.powerUpSound != null)
                            scene.game.powerUpSound.e();
                        // The star starts 1 past z() and 11 past A(). It is handed to
                        // scene.itemLayer, not to scene.c.
                        float x = 1.0F + z();
                        float y = 11.0F + A();
                        org.andengine.opengl.c.c.c localc4 = scene.game.starRegion;
                        org.andengine.opengl.d.e locale4 = scene.bufferManager;
                        org.andengine.d.a.a.e locale5 = scene.physicsWorld;
                        // Same arguments as the diamond's fixture except the second, which is 1.0F
                        // here against 0.6F; the mushroom's fixture uses 0.0F.
                        FixtureDef starFixture = org.andengine.d.a.a.d.a(0.0F, 1.0F, 0.0F, false, (short)4, (short)129);
                        // Like the diamond, mushroom and flower, the star gets this block as its
                        // first constructor argument.
                        GameScene$4$2 star = new GameScene$4$2(this, x, y, localc4, locale4, locale5, starFixture);
                        scene.itemLayer.c(star);
                    }
                    else if (localh.get(0).a.equals("diamond"))
                    {
                        if (scene.game.powerUpSound != null)
                            scene.game.powerUpSound.e();
                        float x = 1.0F + z();
                        // Diamond y is A() plus half D() plus 20; for example, 300 and 32 give
                        // 336. It goes to scene.c, unlike the star.
                        float y = A() + D() / 2.0F + 20.0F;
                        org.andengine.opengl.c.c.c localc3 = scene.game.diamondRegion;
                        org.andengine.opengl.d.e locale2 = scene.bufferManager;
                        org.andengine.d.a.a.e locale3 = scene.physicsWorld;
                        FixtureDef diamondFixture = org.andengine.d.a.a.d.a(0.0F, 0.6F, 0.0F, false, (short)4, (short)129);
                        GameScene$4$3 diamond = new GameScene$4$3(this, x, y, localc3, locale2, locale3, diamondFixture);
                        scene.c(diamond);
                    }
                    else if (localh.get(0).a.equals("mush"))
                    {
                        if (scene.game.mushroomSound != null)
                            scene.game.mushroomSound.e();
                        // A mushroom spawns only at form 0, and only then is onPowerUpSpawned
                        // called. Any other form gets ItemBlockFlowerItem built from upgradeRegion
                        // instead.
                        if (scene.player.form == 0)
                        {
                            float x = z();
                            // The mushroom starts 10 past A(), one less than the star and the
                            // flower.
                            float y = 10.0F + A();
                            org.andengine.opengl.c.c.b localb3 = scene.game.mushroomRegion;
                            org.andengine.opengl.d.e locale6 = scene.bufferManager;
                            org.andengine.d.a.a.e locale7 = scene.physicsWorld;
                            FixtureDef localFixtureDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, false, (short)4, (short)129);
                            Mushroom local4 = new ItemBlockMushroomItem(this, x, y, localb3, locale6, locale7, localFixtureDef);
                            local4.b(0);
                            scene.c(local4);
                            scene.onPowerUpSpawned();
                        }
                        else
                        {
                            float x = z();
                            // The flower uses the same 11 offset as the star and, like it, goes to
                            // scene.itemLayer.
                            float y = 11.0F + A();
                            org.andengine.opengl.c.c.c localc2 = scene.game.upgradeRegion;
                            org.andengine.opengl.d.e locale1 = scene.bufferManager;
                            ItemBlockFlowerItem flower = new ItemBlockFlowerItem(this, x, y, localc2, locale1);
                            scene.itemLayer.c(flower);
                        }
                    }
                    else if (localh.get(0).a.equals("baloon"))
                    {
                        float x = z();
                        org.andengine.opengl.c.c.b localb1 = scene.game.balloonRegion;
                        org.andengine.opengl.d.e locale8 = scene.bufferManager;
                        // The balloon is built at 800 on its second coordinate. The l below runs
                        // over 2.0F from the balloon's A() to this block's A() + 160 (e.g. 300
                        // gives 460), then passes the balloon to ItemBlockBalloonModifierListener.
                        org.andengine.c.e.e balloon = new org.andengine.c.e.e(x, 800.0F, localb1, locale8);
                        balloon.J();
                        if (scene.game.balloonSound != null)
                            scene.game.balloonSound.e();
                        float fromY = balloon.A();
                        float toY = 160.0F + A();
                        ItemBlockBalloonModifierListener riseListener = new ItemBlockBalloonModifierListener(this, balloon);
                        balloon.a(new l(2.0F, fromY, toY, riseListener));
                        // The two o modifiers both take 1.0F with mirrored ranges, 0.95 to 1.05
                        // and 1.05 to 0.95. They are placed in that order in the array given to p,
                        // which is then wrapped in an i.
                        org.andengine.c.a.h[] arrayOfh = new org.andengine.c.a.h[2];
                        arrayOfh[0] = new o(1.0F, 0.95F, 1.05F);
                        arrayOfh[1] = new o(1.0F, 1.05F, 0.95F);
                        p localp = new p(arrayOfh);
                        balloon.a(new org.andengine.c.a.i(localp));
                        // Added through scene.c, like the coin popup, the diamond and the
                        // mushroom.
                        scene.c(balloon);
                    }
                }
            }
            // Runs for each accepted hit, including an empty list or an unmatched name.
            markUsed();
        }
    }
}
