/*
 * Builds a shop screen from six parallel item arrays, filtered by restrictedMode and the manager's
 * coinItemsOnly flag, with one card and buy button per listed entry. Entries with a null key are
 * paid from a balance kept in the "play_games" preferences and set a flag in
 * "in_app_billing_prefs"; the INVITE_FRIENDS entry opens an app invite dialog. The scene's own
 * touch handler feeds clamped drag offsets to itemScroller, which holds the cards. The back button
 * restores the previous scene, clears the manager's storeOpen and storeScene values set during
 * construction, and hands the balance to the game HUD.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import android.app.Activity;
import android.content.SharedPreferences;

import com.facebook.share.model.AppInviteContent;
import com.talvinex.tom.escape.jerryescape.R;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

import java.util.Random;

import org.andengine.c.f.b_2;

final public class StoreScene extends org.andengine.c.c.e {

    /**
     * Shared by every buy button: a press sets it true and the 0.3f callback registered on that
     * press clears it, so a purchase only happens if the f() branch runs while it is still true.
     */
    boolean tapEnabled = true;

    public StoreScene(org.andengine.b.a.a_2 camera, GameManager context, org.andengine.opengl.d.e bufferManager, org.andengine.c.c.e previousScene, final org.andengine.b.a_2 engine, boolean goBackToGame, int tabIndex, org.andengine.a.b.a_2 closeCallback, boolean restrictedMode) {

        this.returnToGame = goBackToGame;
        this.camera = camera;
        this.gameContext = context;
        this.bufferManager = bufferManager;
        this.previousScene = previousScene;
        this.engine = engine;
        this.tabIndex = tabIndex;
        this.closeCallback = closeCallback;

        // Cleared only by the back button, together with the storeScene reference set at the end
        // of this constructor.
        context.storeOpen = true;

        playPrefs = GameManager.getInstance().activity.getSharedPreferences("play_games", 0);

        // The balance starts from the stored value, or 0 when the key is absent; each coin
        // purchase writes it back at once, and the back button copies it to the HUD.
        coins = playPrefs.getInt("coinsCollectedGP", 0);

        this.restrictedMode = restrictedMode;

        GameManager.getInstance().activity.storeHelper.onStoreOpened();

        // Captured by the buy buttons, which set itemUnlockKeys[index] to true here after a coin
        // purchase.
        final SharedPreferences billingPrefs = gameContext.activity.getSharedPreferences("in_app_billing_prefs", 0);

        itemScroller = new org.andengine.c.a_2(z(), A());
        // Upper clamp for drags, read once from itemScroller before any card is added.
        maxScrollX = itemScroller.z();

        b(camera.m() - 600.0f, camera.n() - 352.0f);
        aK = false;

        org.andengine.c.e.e scrollBar = new org.andengine.c.e.e(2475.0f, 352.0f, 5000.0f, 730.0f, context.mapTexture, bufferManager) {

            @Override
            protected final void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pRenderer) {

                super.b(pGLState, pRenderer);
                pGLState.c();
            }

        };
        c(scrollBar);

        c(itemScroller);

        // Purchases rebuild this same "coins text, space, balance" string, so a format change
        // belongs in both places.
        coinsLabel = new b_2(600.0f, 650.0f, context.font, gameContext.activity.getString(R.string.coins)
                + " XXXXXXXXXXXXXXXXX" + String.valueOf(coins), gameContext.bufferManager);
        coinsLabel.a(gameContext.activity.getString(R.string.coins) + " "
                + String.valueOf(coins));
        c(coinsLabel);

        // tabIndex picks the argument 2475, 1225, -25 or -1275, which are 1250 apart; any index
        // other than 0 to 2, including a negative one, takes -1275.
        if(tabIndex==0) {
            scrollBar.b(2475.0f);
        } else if(tabIndex==1) {
            scrollBar.b(1225.0f);
        } else if(tabIndex==2) {
            scrollBar.b(-25.0f);
        } else {
            scrollBar.b(-1275.0f);
        }

        // Cards are placed 260 apart from startX: 150, 410, 670 and so on, or 210, 470, 730, 990
        // for the four coin-priced entries when coinItemsOnly is set.
        int startX = 150;
        if(context.coinItemsOnly) {
            startX += 60;
        }

        for (int i = 0, n = 0; i < itemKeys.length; i++) {

            // Restricted mode lists only some items; the coin-items-only store lists only items bought with coins.
            if (!restrictedMode || (restrictedMode && (itemKeys[i] != null && (itemKeys[i].equals("INVITE_FRIENDS") ||
                    itemKeys[i].equals("TAPJOY_OFFERWALL") ||
                    itemKeys[i].equals("WATCH_VIDEO_REWARDED") ||
                    itemKeys[i].equals("mushroom") ||
                    itemKeys[i].equals("flower") ||
                    itemKeys[i].equals("star"))))) {


                // coinItemsOnly keeps only null-key entries (indices 3 to 6, the only ones with
                // nonzero itemCosts); since restrictedMode admits only non-null keys, setting both
                // builds no card and leaves minScrollX at 0.
                if(!context.coinItemsOnly || (context.coinItemsOnly && itemKeys[i]==null)) {
                    // n counts only built cards, so skipped entries leave no gaps in the row.
                    final org.andengine.c.b.b itemBg = new org.andengine.c.b.b(startX + n++ * 260, 400.0F, 220.0f,
                            400.0F, bufferManager);
                    itemBg.a(org.andengine.g.a.c.a_2.b_3);
                    itemBg.h(0.5f);
                    itemScroller.c(itemBg);

                    org.andengine.c.e.f imgSprite = new org.andengine.c.e.f(itemBg.B() / 2.0F, itemBg
                            .D()
                            / 6.0F * 4.0F, context.storeIconsRegion, bufferManager);

                    imgSprite.aM = itemIcons[i];

                    imgSprite.g(1.4F);
                    itemBg.c(imgSprite);

                    b_2 itemTitle = new b_2(itemBg.B() / 2.0F, itemBg.D()
                            / 8.0F * 7.0F, context.font, itemTitles[i],
                            new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), bufferManager);
                    itemTitle.g(0.7f);
                    itemBg.c(itemTitle);

                    b_2 itemPrice = new b_2(itemBg.B() / 2.0F, itemBg.D()
                            / 8.0F * 3.0F, context.font, itemPrices[i],
                            new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), bufferManager);
                    itemPrice.g(0.7f);
                    itemBg.c(itemPrice);

                    final Random random = new Random();

                    // Copied into a final local so the anonymous button can still read this entry
                    // after the loop variable has moved on.
                    final int index = i;

                    org.andengine.c.e.c buyButton = new org.andengine.c.e.c(itemBg.B() / 2.0F, 1.0F * (itemBg.D()
                            / 8.0F), context.buyButtonRegion, bufferManager) {

                        boolean pressed = false;

                        @Override
                        public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                            // pressed belongs to this button while tapEnabled is the scene field,
                            // so a press on any button reopens the window for all of them, and
                            // each press registers another 0.3f callback.
                            if (pSceneTouchEvent.e()) {
                                pressed = true;
                                tapEnabled = true;

                                a(new org.andengine.b.b.b.b(0.3f, new org.andengine.b.b.b.a_2() {

                                    @Override
                                    public void a(org.andengine.b.b.b.b timerHandler) {
                                        tapEnabled = false;
                                    }

                                }));

                            } else if (pSceneTouchEvent.f() && pressed && tapEnabled) {

                                if (gameContext.clickSound != null) {
                                    gameContext.clickSound.e();
                                }

                                // Null-key entries are bought with coins. Example: a balance of
                                // 250 buying index 3 (cost 200) stores 50 under coinsCollectedGP
                                // and sets "mushroom" true; a balance equal to the cost succeeds
                                // and leaves 0. Nothing checks whether the flag is already set, so
                                // each repeat purchase deducts again.
                                if(itemKeys[index]==null) {
                                    if(coins >= itemCosts[index]) {
                                        coins -= itemCosts[index];
                                        playPrefs.edit().putInt("coinsCollectedGP", coins).commit();
                                        coinsLabel.a(gameContext.activity.getString(R.string.coins) + " " + String.valueOf(coins));

                                        billingPrefs.edit().putBoolean(itemUnlockKeys[index], true).commit();

                                        // The toast is posted through runOnUiThread so it is shown
                                        // on the activity's main thread.
                                        gameContext.activity.runOnUiThread(new ToastRunnable(StoreScene.this, gameContext.activity.getString(R.string.store_purchase_successfull)));
                                    } else {
                                        gameContext.activity.runOnUiThread(new ToastRunnable(StoreScene.this, gameContext.activity.getString(R.string.store_purchase_no_coins)));
                                    }
                                } else if(itemKeys[index].equals("TAPJOY_OFFERWALL")) {

                                } else if(itemKeys[index].equals("INVITE_FRIENDS")) {
                                    if (com.facebook.share.a.a_2.c()) {

                                        AppInviteContent.a_2 appContentBuilder = new AppInviteContent.a_2();
                                        appContentBuilder.a = "https://fb.me/YOUR_APP_LINK_ID";

                                        AppInviteContent content = new AppInviteContent(appContentBuilder, (byte) 0);

                                        com.facebook.share.a.a_2 fbDialog = new com.facebook.share.a.a_2(gameContext.activity);

                                        com.facebook.e callbackManager = gameContext.activity.callbackManager;
                                        com.facebook.g callback = new com.facebook.g() {


                                        };

                                        // A callback manager of any other type throws out of this
                                        // touch handler before the dialog is registered or shown.
                                        if (!(callbackManager instanceof com.facebook.b.f)) {
                                            throw new com.facebook.i("Unexpected CallbackManager, " +
                                                    "please use the provided Factory.");
                                        }

                                        fbDialog.a((com.facebook.b.f) callbackManager, callback);


                                        fbDialog.a(content);
                                    }

                                } else if(itemKeys[index].equals("WATCH_VIDEO_REWARDED")) {

                                }

                            } else if(pSceneTouchEvent.i()) {
                                // Both of these event kinds clear pressed, so a later f() event on
                                // this button buys nothing until it is pressed again.
                                pressed = false;
                            } else if(pSceneTouchEvent.h()) {
                                pressed = false;
                            }

                            // Buy buttons return the base handler's result, while the back button
                            // below always returns true.
                            return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                        }
                    };
                    a((org.andengine.c.c.d) buyButton);
                    itemBg.c(buyButton);


                    // Reassigned for every built card, so the last card built sets the lower drag
                    // clamp.
                    minScrollX = -(itemBg.z() - 1200.0f + 150.0F);

                }

            }

        }


        org.andengine.c.e.c buttonStartGame = new org.andengine.c.e.c(600.0f, 85.0f, context.backButtonRegion, bufferManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The base handler runs first; the closing steps act only on the event kind where
                // f() is true.
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

                if(pSceneTouchEvent.f()) {

                    previousScene.n();
                    gameContext.storeOpen = false;

                    if (gameContext.clickSound != null) {
                        gameContext.clickSound.e();
                    }
                    gameContext.storeScene = null;

                    if(closeCallback != null) {
                        closeCallback.g();
                    }

                    // The HUD gets the balance only if it exists and the game is not over;
                    // purchases are already saved in the preferences either way.
                    if(GameManager.getInstance().gameHud!=null && !GameManager.getInstance().gameOver ) {
                        GameManager.getInstance().gameHud.coins = coins;
                        GameManager.getInstance().gameHud.updateCoinDisplay();
                        GameManager.getInstance().gameHud.onStoreClosed();
                    }

                    if(returnToGame) {
                        camera.o.c(0.0f);
                    }


                    if(gameContext.musicEnabled) {
                        // An exception from music.g() is ignored; every other closing step has
                        // already run by then.
                        try {
                            gameContext.music.g();
                        } catch(Exception ex) {}

                    }

                }

                // True is returned for every event kind, not only the one handled above.
                return true;
            }
        };
        buttonStartGame.g(0.7f);
        a((org.andengine.c.c.d) buttonStartGame);
        c(buttonStartGame);

        context.storeScene = this;
        aL = true;
    }


    @Override
    public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent) {

        // Horizontal drags scroll the item row, clamped to its bounds.
        if(pSceneTouchEvent.e()) {
            // A drag records its starting a() value and the scroller's z() reading; dragStartX is
            // reset to 0 on f(), and a value of 0 or less disables the move branch.
            dragStartX = pSceneTouchEvent.a();
            scrollStartX = itemScroller.z();

        } else if(pSceneTouchEvent.f()) {
            dragStartX = 0;

        } else if(pSceneTouchEvent.g()) {
            if(dragStartX>0) {
                // Example: scrollStartX 0, start 800, now 500 gives -300, which is below the start
                // and so is checked only against minScrollX; start 500, now 800 gives 300, checked
                // only against maxScrollX.
                scrollX = scrollStartX - (dragStartX - pSceneTouchEvent.a());

                if(scrollX>=scrollStartX) {
                    if(scrollX<=maxScrollX)
                        itemScroller.b(scrollX);
                    else
                        itemScroller.b(maxScrollX);
                } else {
                    if(scrollX>=minScrollX)
                        itemScroller.b(scrollX);
                    else
                        itemScroller.b(minScrollX);
                }
            }
        }

        return super.a(pSceneTouchEvent);
    }

    org.andengine.b.a.a_2 camera;

    org.andengine.c.c.e previousScene;

    private org.andengine.opengl.d.e bufferManager;

    org.andengine.a.b.a_2 closeCallback;

    SharedPreferences playPrefs;

    boolean returnToGame;

    GameManager gameContext;

    int coins;

    private boolean restrictedMode;
    private String[] itemTitles;
    private String[] itemPrices;
    String[] itemKeys;
    String[] itemUnlockKeys;

    int[] itemCosts;

    private int[] itemIcons;

    private org.andengine.c.a_2 itemScroller;

    private float dragStartX = 0.0f;
    private float scrollStartX;
    private float scrollX;

    private float maxScrollX;
    private float minScrollX;

    b_2 coinsLabel;

    private int tabIndex;

    private org.andengine.b.a_2 engine;
    private int itemCount = 11;

    {
        // This instance initializer runs before the constructor body, so the arrays exist when the
        // card loop reads them; it needs the manager's activity to be set already.
        Activity activity = GameManager.getInstance().activity;

        // Index i of itemTitles, itemPrices, itemKeys, itemIcons, itemCosts and itemUnlockKeys
        // describes one entry; each holds 14 values, so an entry must be added at the same
        // position in all six.
        itemTitles = new String[]{activity.getString(R.string.store_remove_ads),
                activity.getString(R.string.store_20_coins), activity.getString(R.string.store_tapjoy_coins),

                activity.getString(R.string.store_strawberry), activity.getString(R.string.store_lollipop),
                activity.getString(R.string.store_shield), activity.getString(R.string.store_show_hidden),


                activity.getString(R.string.store_100_coins), activity.getString(R.string.store_1000_coins),
                activity.getString(R.string.store_5000_coins), activity.getString(R.string.store_10000_coins),

                activity.getString(R.string.store_unlock_world2), activity.getString(R.string.store_unlock_world3), activity.getString(R.string.store_unlock_world4)};

        itemPrices = new String[]{"1$",
                activity.getString(R.string.store_free), activity.getString(R.string.store_free_tapjoy),

                activity.getString(R.string.store_200_coins), activity.getString(R.string.store_300_coins),
                activity.getString(R.string.store_250_coins), activity.getString(R.string.store_300_coins),
                activity.getString(R.string.store_free_invite),

                "3$", "9$", "13$",
                "3$", "3$", "3$"};

        // A null key marks a coin-priced entry; the other keys select a branch in the buy handler
        // or pass the restricted filter.
        itemKeys = new String[]{"remove_ads", "WATCH_VIDEO_REWARDED", "TAPJOY_OFFERWALL", null, null, null, null,
                "INVITE_FRIENDS",

                "mushroom", "flower", "star", "unlock_world_2", "unlock_world_3", "unlock_world_4"};


        itemIcons = new int[] { 0, 8, 8,
                1, 2, 3, 4,
                8,
                8, 8, 8,
                5, 6, 7 };

        // Only indices 3 to 6 cost coins; the others can never reach the coin branch because their
        // keys are not null.
        itemCosts = new int[] {0, 0, 0, 200, 300, 250, 300, 0, 0, 0, 0, 0, 0, 0};

        // Preference names set true in in_app_billing_prefs after a coin purchase; only the four
        // null-key positions are ever read.
        itemUnlockKeys = new String[] {null,null,null,"mushroom", "flower", "star","hidden_block", null,null,null,null,null,null,null};

    }

}
