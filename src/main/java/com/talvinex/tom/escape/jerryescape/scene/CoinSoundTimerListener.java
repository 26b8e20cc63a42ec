package com.talvinex.tom.escape.jerryescape.scene;

/**
 * Timer callback that only plays coinSound. It is skipped when the sound is null.
 */
final class CoinSoundTimerListener
    implements org.andengine.b.b.b.a_2
{
    final ItemPickupSprite sprite;

    CoinSoundTimerListener(ItemPickupSprite sprite)
    {
        this.sprite = sprite;
    }

    @Override
    public final void a(org.andengine.b.b.b.b timerHandler)
    {
        if (sprite.gameScene.game.coinSound != null)
            sprite.gameScene.game.coinSound.e();
    }
}
