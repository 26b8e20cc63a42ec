// Stands in for the game engine: the sequence modifier.
package org.andengine.c.a;

public class p implements h {
    private final h[] modifiers;
    private int index;

    public p(h... pModifiers) {
        modifiers = pModifiers;
    }

    public float tick(float pSecondsElapsed, org.andengine.c.a_2 pEntity) {
        float used = 0;
        while (index < modifiers.length) {
            used += modifiers[index].tick(pSecondsElapsed - used, pEntity);
            if (!modifiers[index].isFinished()) break;
            index++;
        }
        return used;
    }

    public boolean isFinished() { return index >= modifiers.length; }

    public void reset() {
        index = 0;
        for (h modifier : modifiers) modifier.reset();
    }
}
