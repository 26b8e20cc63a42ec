/*
 * Timer callback that counts the result score up: each call adds step to shown, sets the star
 * sprites at 60% and 80% of thresholdBase, and writes the running value to scoreText. Once shown
 * passes targetScore it is clamped and the target is compared with the scene's high score text.
 * messageText then gets either the new-high message, plus a 0.5f handler that plays the sound, or
 * the existing high score.
 */
package com.talvinex.tom.escape.jerryescape.data;

import com.talvinex.tom.escape.jerryescape.R;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

import org.andengine.c.f.b_2;

final class ScoreCountTimerListener implements org.andengine.b.b.b.a_2 {
		final ResultScene resultScene;
		final int targetScore;
		final int thresholdBase;
		final b_2  messageText;
		final b_2  scoreText;
		int step;
		int shown;

		ScoreCountTimerListener(ResultScene resultScene,
				int targetScore,
				int thresholdBase,
				b_2  messageText,
				b_2  scoreText) {
			this.resultScene = resultScene;
			this.targetScore = targetScore;
			this.thresholdBase = thresholdBase;
			this.messageText = messageText;
			this.scoreText = scoreText;
			// This is integer division. A target of 1000 gives 25 per call, so 1000 is reached on
			// call 40 and clamped on call 41. Below 40 the step is 1.
			this.step = Math.max(1, this.targetScore / 40);
			this.shown = 0;
		}

		@Override
		public void a(org.andengine.b.b.b.b pOnUpdateHandler) {
			this.shown += this.step;
			// Float thresholds: with thresholdBase 500, starMid's aM becomes 0 once shown reaches
			// 300 and starTop's once it reaches 400.
			if (this.shown >= this.thresholdBase * 6.0f / 10.0f) {
				resultScene.starMid.aM = 0;
				if (this.shown >= this.thresholdBase * 8.0f / 10.0f) {
					resultScene.starTop.aM = 0;
				}
			}
			if (this.shown > this.targetScore) {
				this.shown = this.targetScore;
				// highScoreText must parse as an int or NumberFormatException is thrown. A target
				// equal to the stored high score takes the else branch.
				if (this.targetScore > Integer.parseInt(resultScene.highScoreText))
                {
                    resultScene.a(new org.andengine.b.b.b.b(0.5f,new NewHighSoundTimerListener(this)));
                    this.messageText.a(GameManager.getInstance().activity.getString(R.string.newhigh));
                }
                else{
                    this.messageText.a(GameManager.getInstance().activity.getString(R.string.highscore) + " " + Integer.parseInt(resultScene.highScoreText));
                }
				this.scoreText.Q();
			}
			// Runs on the clamping call too, so the final text shows exactly targetScore.
			this.scoreText.a(GameManager.getInstance().activity.getString(R.string.score) +
							"\t\t\t\n" + this.shown);
		}
	}
