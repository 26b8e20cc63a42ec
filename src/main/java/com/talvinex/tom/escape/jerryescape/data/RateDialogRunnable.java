/*
 * Runnable that builds and shows a rating dialog on the result scene's context, with its text
 * taken from the rate string resource and with Later, OK and Never buttons. Each button listener
 * gets this runnable so that it can reach the preferences held here.
 */
package com.talvinex.tom.escape.jerryescape.data;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.talvinex.tom.escape.jerryescape.R;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class RateDialogRunnable implements Runnable {
		final ResultScene resultScene;
		/**
		 * The OK and Never listeners write gameRated into these preferences.
		 */
		final SharedPreferences preferences;

		RateDialogRunnable(ResultScene resultScene,
				SharedPreferences preferences) {
			this.resultScene = resultScene;
			this.preferences = preferences;
		}

		@Override
		public void run() {
			AlertDialog.Builder builder;
			builder = new AlertDialog.Builder(this.resultScene.context);
            builder.setMessage(GameManager.getInstance().activity.getString(R.string.rate));
            builder.setNegativeButton("Later",
					new RateLaterClickListener(this));
            builder.setPositiveButton("OK",
					new RateOkClickListener(this));
            builder.setNeutralButton("Never",
					new RateNeverClickListener(this));
			builder.show();
		}
	}
