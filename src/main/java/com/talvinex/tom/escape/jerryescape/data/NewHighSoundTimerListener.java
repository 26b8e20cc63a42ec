/*
 * Timer callback that calls e() on the manager's newHighSound when it fires. The score counter
 * schedules it once the final score beats the stored high score.
 */
package com.talvinex.tom.escape.jerryescape.data;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class NewHighSoundTimerListener implements org.andengine.b.b.b.a_2 {
		final ScoreCountTimerListener owner;

		NewHighSoundTimerListener(ScoreCountTimerListener owner) {
			this.owner = owner;
		}

		@Override
		public void a(org.andengine.b.b.b.b pOnUpdateHandler) {
            // Nothing happens when the manager holds no newHighSound.
            if (GameManager.getInstance().newHighSound != null) {
                GameManager.getInstance().newHighSound.e();
            }
		}
	}
