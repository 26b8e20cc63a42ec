package com.talvinex.tom.escape.jerryescape.scene;

/**
 * The cases of GameScene.switchMode's answer, as the enemies' per-frame hooks switch on them: 1 the
 * player is apart, 2 on top of the enemy, 3 beside it.
 */
final class ContactSwitchMap
{
    static final int[] switchMap = { 1, 2, 3 };
}
