/*
 * Handles the rating dialog's Later button by closing the dialog and setting GameManager's
 * rateDismissed flag, which onAnimationFinished checks, so later result screens skip the rating
 * prompt while that flag stays set.
 */
package com.talvinex.tom.escape.jerryescape.data;

import android.content.DialogInterface;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class RateLaterClickListener implements DialogInterface.OnClickListener {
		final RateDialogRunnable owner;

		RateLaterClickListener(RateDialogRunnable owner) {
			this.owner = owner;
		}

		/**
		 * Later only sets rateDismissed in memory. Nothing is written to preferences.
		 */
		@Override
		public void onClick(DialogInterface dialog,
				int which                 ) {
			dialog.cancel();
            GameManager.getInstance().rateDismissed = true;
		}
	}
