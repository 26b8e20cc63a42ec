package com.talvinex.tom.escape.jerryescape.data;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.talvinex.tom.escape.jerryescape.R;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

/**
 * Builds and shows the rating dialog. AlertDialog must be shown from a thread with a Looper,
 * normally the UI thread.
 */
final class ResultScene$8 implements Runnable {
		final ResultScene resultScene;
		final SharedPreferences preferences;

		ResultScene$8(ResultScene resultScene,
				SharedPreferences preferences) {
			this.resultScene = resultScene;
			this.preferences = preferences;
		}

		@Override
		public void run() {
			AlertDialog.Builder builder;
			builder = new AlertDialog.Builder(this.resultScene.context);
            // The message comes from resources, but the three button labels are fixed English
            // strings.
            builder.setMessage(GameManager.getInstance().activity.getString(R.string.rate));
            builder.setNegativeButton("Later",
					new ResultScene$8$1(this));
            builder.setPositiveButton("OK",
					new ResultScene$8$2(this));
            builder.setNeutralButton("Never",
					new ResultScene$8$3(this));
			builder.show();
		}
	}
