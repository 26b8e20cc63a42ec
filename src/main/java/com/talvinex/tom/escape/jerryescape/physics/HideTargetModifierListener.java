/*
 * Modifier listener that ignores the modifier's start and calls b(false) on its target entity once
 * the modifier finishes.
 */
package com.talvinex.tom.escape.jerryescape.physics;

public final class HideTargetModifierListener implements org.andengine.c.a.h.a_2 {
    final Player player;
    final org.andengine.c.e.e target;

    public HideTargetModifierListener(Player player, org.andengine.c.e.e target) {
        this.player = player;
        this.target = target;
    }

    @Override
    public final void a(Object pItem) {
    }

    @Override
    public final void a(org.andengine.g.g.g pModifier, Object pItem) {

        target.b(false);

    }
}
