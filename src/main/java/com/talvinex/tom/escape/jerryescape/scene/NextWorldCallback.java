package com.talvinex.tom.escape.jerryescape.scene;

/**
 * Next world callback
 */
final class NextWorldCallback implements org.andengine.c.a.h.a_2
{
    private final NextWorldButton button;

    NextWorldCallback(final NextWorldButton button)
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
     * Re-enables scrolling once the shift has completed
     *
     * @param pModifier Modifier to track
     * @param pItem     Item to modify
     */
    @Override
    public final void a(final org.andengine.g.g.g pModifier, final Object pItem)
    {
        // Runs when the background's shift ends, the only one of the two shifts that carries a
        // callback.
        this.button.outer.canScroll = true;
    }
}
