/*
 * Listener for the Never button: stores gameRated as true in the owner's preferences and, unlike
 * OK, opens nothing.
 */
package com.talvinex.tom.escape.jerryescape.data;

import android.content.DialogInterface;

final class RateNeverClickListener implements DialogInterface.OnClickListener{
		final RateDialogRunnable owner;

		RateNeverClickListener(RateDialogRunnable owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialog,
				int which                 ) {
			// commit() writes synchronously on the calling thread.
			this.owner.preferences.edit()
					.putBoolean("gameRated",
							true).commit();
		}
	}
