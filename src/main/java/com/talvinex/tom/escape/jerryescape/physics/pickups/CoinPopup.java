package com.talvinex.tom.escape.jerryescape.physics.pickups;

/** The coin a block pays: it spins up 64 px in 0.4 s and is gone. */
public class CoinPopup extends org.andengine.c.e.a_2 {

	public CoinPopup(float pX, float pY, org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
		a(50L);
		a(new org.andengine.c.a.l(0.4f, pY, pY + 64, new org.andengine.c.a.h.a_2() {
			@Override
			public void a(Object pItem) {
			}

			@Override
			public void a(org.andengine.g.g.g pModifier, Object pItem) {
				detachSelf();
			}
		}));
	}
}
