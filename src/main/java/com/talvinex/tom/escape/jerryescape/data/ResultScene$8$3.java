package com.talvinex.tom.escape.jerryescape.data;

import android.content.DialogInterface;

final class ResultScene$8$3 implements DialogInterface.OnClickListener{
		final ResultScene$8 owner;

		ResultScene$8$3(ResultScene$8 owner) {
			this.owner = owner;
		}

		/**
		 * Never saves the same gameRated flag as OK but opens nothing.
		 */
		@Override
		public void onClick(DialogInterface dialog,
				int which                 ) {
			this.owner.preferences.edit()
					.putBoolean("gameRated",
							true).commit();
		}
	}
