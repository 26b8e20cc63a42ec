/*
 * Listener for the OK button: stores gameRated as true in the owner's preferences, then opens a
 * market details URI for this app.
 */
package com.talvinex.tom.escape.jerryescape.data;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class RateOkClickListener implements DialogInterface.OnClickListener {
		final RateDialogRunnable owner;

		RateOkClickListener(RateDialogRunnable owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialog,
				int which                 ) {
			this.owner.preferences.edit()
					.putBoolean("gameRated",
							true).commit();
            // The id comes from getPackageName() at run time, so the link follows the package the
            // app is installed under rather than a fixed string.
            GameManager.getInstance().activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + GameManager.getInstance().activity.getPackageName())));
		}
	}
