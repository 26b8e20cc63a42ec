/*
 * Timer callback that passes each firing straight to the owning result scene's
 * onAnimationFinished, adding no logic of its own.
 */
package com.talvinex.tom.escape.jerryescape.data;

final class AnimationFinishedTimerListener implements org.andengine.b.b.b.a_2 {
	final ResultScene resultScene;

	AnimationFinishedTimerListener(ResultScene resultScene) {
		this.resultScene = resultScene;
	}

	@Override
	public void a(org.andengine.b.b.b.b pOnUpdateHandler) {
		this.resultScene.onAnimationFinished();
	}
}
