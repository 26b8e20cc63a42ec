package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.PhysicsSprite;
import com.talvinex.tom.escape.jerryescape.physics.pickups.CoinPopup;
import com.talvinex.tom.escape.jerryescape.physics.pickups.Mushroom;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

/**
 * Pays out the first entry of itemSource at most once, when every condition in checkPlayerHit
 * holds. The collected flag stops a second payout.
 */
final class ItemBlock extends PhysicsSprite
{
    private boolean collected = false;
    final GameScene scene;
    final org.andengine.d.b.d itemSource;

    ItemBlock(GameScene paramGameScene, float paramFloat1, float paramFloat2, org.andengine.opengl.c.c.c paramc, org.andengine.opengl.d.e parame, org.andengine.d.a.a.e parame1, FixtureDef paramFixtureDef, org.andengine.d.b.d paramd)
    {
        super(paramFloat1, paramFloat2, paramc, parame, parame1, paramFixtureDef);
        scene = paramGameScene;
        itemSource = paramd;
    }

    @Override
    public final void checkPlayerHit()
    {
        // the block only reacts to a player jumping into it from below
        if ((!a(scene.textureManager)) && (scene.canHitBlock) && (!collected) && (scene.player.a(this)) && (scene.player.body.getLinearVelocity().y >= 0.0F) && (scene.player.A() < A()) && (Math.abs(scene.player.z() - z()) < B() / 2.0F) && (!scene.player.removed))
        {
            // Both flags are set before any payout, so a later call fails the guard. Clearing
            // scene.canHitBlock also fails the guard for any other block sharing this scene until
            // something sets it again.
            collected = true;
            scene.canHitBlock = false;
            org.andengine.d.b.i<org.andengine.d.b.g> localh = itemSource.e;
            // With an empty list nothing is paid, but the block is still marked used. Only entry 0
            // is ever read.
            if (localh.size() != 0)
            {
                if (localh.get(0).a.equals("coin"))
                {
                    // A coin raises the count, plays a sound, registers a 0.1F timer running
                    // GameScene$4$1, attaches a CoinPopup and adds 50 points.
                    scene.coins = (1 + scene.coins);
                    scene.addCoin();
                    if (scene.game.coinSound != null)
                        scene.game.coinSound.e();
                    GameScene$4$1 local1 = new GameScene$4$1(this);
                    a(new org.andengine.b.b.b.b(0.1F, local1));
                    GameScene localC1 = scene;
                    float f1 = z();
                    // The popup goes at A() + D()/2 + 20 + coinRegion.c()/2. For example, A()=100,
                    // D()=32 and c()=24 give 100+16+20+12=148.
                    float f2 = A() + D() / 2.0F + 20.0F + scene.game.coinRegion.c() / 2.0F;
                    org.andengine.opengl.c.c.c localc = scene.game.coinRegion;
                    org.andengine.opengl.d.e locale = scene.bufferManager;
                    CoinPopup localb = new CoinPopup(f1, f2, localc, locale);
                    localC1.c(localb);
                    scene.addScore(50);
                }
                else
                {
                    // Every entry that is not a coin plays the coin sound first. That includes
                    // names matched by none of the branches below.
                    if (scene.game.coinSound != null)
                        scene.game.coinSound.e();
                    if (localh.get(0).a.equals("star"))
                    {
                        if (scene.game.powerUpSound != null)
                            scene.game.powerUpSound.e();
                        // The star starts 1 past z() and 11 past A(). It is handed to
                        // scene.itemLayer, not to scene.c.
                        float f5 = 1.0F + z();
                        float f6 = 11.0F + A();
                        org.andengine.opengl.c.c.c localc4 = scene.game.starRegion;
                        org.andengine.opengl.d.e locale4 = scene.bufferManager;
                        org.andengine.d.a.a.e locale5 = scene.physicsWorld;
                        FixtureDef starFixture = org.andengine.d.a.a.d.a(0.0F, 1.0F, 0.0F, false, (short)4, (short)129);
                        GameScene$4$2 local2 = new GameScene$4$2(this, f5, f6, localc4, locale4, locale5, starFixture);
                        scene.itemLayer.c(local2);
                    }
                    else if (localh.get(0).a.equals("diamond"))
                    {
                        if (scene.game.powerUpSound != null)
                            scene.game.powerUpSound.e();
                        float f3 = 1.0F + z();
                        float f4 = A() + D() / 2.0F + 20.0F;
                        org.andengine.opengl.c.c.c localc3 = scene.game.diamondRegion;
                        org.andengine.opengl.d.e locale2 = scene.bufferManager;
                        org.andengine.d.a.a.e locale3 = scene.physicsWorld;
                        FixtureDef diamondFixture = org.andengine.d.a.a.d.a(0.0F, 0.6F, 0.0F, false, (short)4, (short)129);
                        GameScene$4$3 local3 = new GameScene$4$3(this, f3, f4, localc3, locale2, locale3, diamondFixture);
                        scene.c(local3);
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
                            float f9 = z();
                            float f10 = 10.0F + A();
                            org.andengine.opengl.c.c.b localb3 = scene.game.mushroomRegion;
                            org.andengine.opengl.d.e locale6 = scene.bufferManager;
                            org.andengine.d.a.a.e locale7 = scene.physicsWorld;
                            FixtureDef localFixtureDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, false, (short)4, (short)129);
                            Mushroom local4 = new ItemBlockMushroomItem(this, f9, f10, localb3, locale6, locale7, localFixtureDef);
                            local4.b(0);
                            scene.c(local4);
                            scene.onPowerUpSpawned();
                        }
                        else
                        {
                            float f7 = z();
                            float f8 = 11.0F + A();
                            org.andengine.opengl.c.c.c localc2 = scene.game.upgradeRegion;
                            org.andengine.opengl.d.e locale1 = scene.bufferManager;
                            ItemBlockFlowerItem local5 = new ItemBlockFlowerItem(this, f7, f8, localc2, locale1);
                            scene.itemLayer.c(local5);
                        }
                    }
                    else if (localh.get(0).a.equals("baloon"))
                    {
                        float f14 = z();
                        org.andengine.opengl.c.c.b localb1 = scene.game.balloonRegion;
                        org.andengine.opengl.d.e locale8 = scene.bufferManager;
                        // The balloon is built at 800 on its second coordinate. The l below runs
                        // over 2.0F from the balloon's A() to this block's A() + 160 (e.g. 300
                        // gives 460), then passes the balloon to ItemBlockBalloonModifierListener.
                        org.andengine.c.e.e locale9 = new org.andengine.c.e.e(f14, 800.0F, localb1, locale8);
                        locale9.J();
                        if (scene.game.balloonSound != null)
                            scene.game.balloonSound.e();
                        float f15 = locale9.A();
                        float f16 = 160.0F + A();
                        ItemBlockBalloonModifierListener local6 = new ItemBlockBalloonModifierListener(this, locale9);
                        locale9.a(new l(2.0F, f15, f16, local6));
                        org.andengine.c.a.h[] arrayOfh = new org.andengine.c.a.h[2];
                        arrayOfh[0] = new o(1.0F, 0.95F, 1.05F);
                        arrayOfh[1] = new o(1.0F, 1.05F, 0.95F);
                        p localp = new p(arrayOfh);
                        locale9.a(new org.andengine.c.a.i(localp));
                        scene.c(locale9);
                    }
                }
            }
            // This runs whenever the guard passed, even for an empty list or an unmatched name.
            markUsed();
        }
    }
}
