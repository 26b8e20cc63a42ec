/*
 * Shows a one-time consent notice: when the isFirstRun preference is missing or true, it builds a
 * non-cancelable dialog whose HTML message carries a link and shows it on the UI thread. Only
 * pressing the neutral button stores false, so the notice comes back on later runs until that
 * button is pressed.
 */
package com.talvinex.tom.escape.jerryescape.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.talvinex.tom.escape.jerryescape.R;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

public final class CookieConsentDialog {
	
	AlertDialog.Builder builder;

	public CookieConsentDialog(final Activity ac) {
		
		final SharedPreferences prefs = ac.getSharedPreferences("cookie_google_play_policy", 0);
	    if(prefs.getBoolean("isFirstRun", true)) {
			// The texts come from GameManager's activity rather than ac, so that activity must be
			// set before this constructor runs.
			String message = GameManager.getInstance().activity.getString(R.string.cookies_message1)+"<a href=\"http://www.google.com/intl/pl/policies/privacy/partners/\"> "+GameManager.getInstance().activity.getString(R.string.cookies_message2)+"</a>";
			
			Spanned spanned = Html.fromHtml(message);
			
	        builder = new AlertDialog.Builder(ac);
		    builder.setTitle(GameManager.getInstance().activity.getString(R.string.cookies_title));
		    builder.setMessage(spanned);
		    builder.setCancelable(false);
		        
		    builder.setNeutralButton(GameManager.getInstance().activity.getString(R.string.cookies_close), new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int which)
		        {
		            prefs.edit().putBoolean("isFirstRun", false).commit();
		        }
		    });
		        
		    ac.runOnUiThread(new Runnable()
		    {
		       @Override
		       public void run()
		       {
		           AlertDialog dialog = builder.create();
		           dialog.show();
		   			
		   		   // The message view exists only after show(), so it is looked up afterwards;
		   		   // LinkMovementMethod makes the link span built by Html.fromHtml respond to
		   		   // taps.
		   		   TextView message = (TextView)dialog.findViewById(android.R.id.message);
		   		   message.setTextColor(ac.getResources().getColor(android.R.color.primary_text_dark_nodisable));
		   		   message.setMovementMethod(LinkMovementMethod.getInstance());
		       }
		    });
	    }
	}
}
