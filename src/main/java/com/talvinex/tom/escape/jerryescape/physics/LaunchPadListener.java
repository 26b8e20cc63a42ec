/*
 * a(Object) lowers the pad body by 4/32 = 0.125 body units, keeping its x and zeroing its angle;
 * the two-argument a() does nothing.
 */
package com.talvinex.tom.escape.jerryescape.physics;

public final class LaunchPadListener implements org.andengine.c.a.h.a_2 {
	final LaunchPad pad;

	public LaunchPadListener(LaunchPad pad) {
		this.pad = pad;
	}

	@Override
	public final void a(Object pItem) {
		pad.body.setTransform(pad.body.getPosition().x,
				(pad.body.getPosition().y - 4 / 32f), 0);
	}

	@Override
	public final void a(org.andengine.g.g.g pModifier, Object pItem) {

	}

}
