package com.talvinex.tom.escape.jerryescape.scene;

/**
 * Previous world callback for button scrolling
 */
final class PrevWorldCallback implements org.andengine.c.a.h.a_2
{
    private final PrevWorldButton button;

    PrevWorldCallback(final PrevWorldButton button)
    {
        this.button = button;
    }

    /**
     * Does nothing when the scroll starts
     */
    @Override
    public final void a(Object pItem)
    {
    }

    /**
     * Override of previous world button scroll completion
     *
     * @param pModifier       Level layer shift
     * @param pItem           Item to shift
     */
    @Override
    public final void a(final org.andengine.g.g.g pModifier, final Object pItem)
    {
        // Runs once the background's shift ends; the level layer's shift has no callback of its
        // own.
        this.button.outer.canScroll = true;
    }
}
