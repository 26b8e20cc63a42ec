/*
 * Pad listener: a() plays the ring sound; c() resets the pad's aM, may launch the rider, and later
 * returns the pad body to limitY; b() and a(int) are empty.
 */
package com.talvinex.tom.escape.jerryescape.physics;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

import org.andengine.b.b.b.b;

public final class LaunchPadTimerListener implements org.andengine.c.e.a_2.a_3 {
	final Player rider;
	final LaunchPad pad;

	public LaunchPadTimerListener(LaunchPad pad, Player rider) {
		this.pad = pad;
		this.rider = rider;
	}
	@Override
	public final void a() {
		if (GameManager.getInstance().ringSound != null)
			GameManager.getInstance().ringSound.e();
	}

	@Override
	public final void b() {
		
	}

	@Override
	public final void a(int completionPercent) {
		
	}

	@Override
	public final void c() {
		pad.aM = 0;
		// launch the rider if standing near the pad's centre
		if (rider.isStandingOn(pad)&&Math.abs(rider.z()-pad.z())<50)
		{
			if (GameManager.getInstance().launchSound != null)
				GameManager.getInstance().launchSound.e();
			rider.body.setLinearVelocity(0, 60);
		}
		// The body only moves back to limitY when the 0.5f handler fires, but triggered is cleared
		// at once.
		pad.a(new b(0.5f, new org.andengine.b.b.b.a_2() {
			@Override
			public final void a(b timerHandler) {
				pad.body.setTransform(pad.body.getPosition().x,pad.limitY, 0);
			}
		}));
		pad.triggered = false;
		
	}

}
