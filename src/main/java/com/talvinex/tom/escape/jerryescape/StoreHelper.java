package com.talvinex.tom.escape.jerryescape;

import android.app.Activity;
import android.content.SharedPreferences;

import billing.Billing;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

/**
 * Records what the billing service says is owned in the in_app_billing_prefs preferences: the
 * worlds unlocked with money and the removed ads.
 */
public final class StoreHelper {

  Activity activity;

  public StoreHelper(Activity ac) {
    activity = ac;
  }

  // Products "unlock_world_2".."unlock_world_4" set "world_unlocked1".."3"; "remove_ads" sets
  // "remove_ads" and GameManager.adsRemoved. What is not owned is left as it is.
  public void onStoreOpened() {
    SharedPreferences.Editor editor = activity.getSharedPreferences("in_app_billing_prefs", 0).edit();
    for (int w = 1; w <= 3; w++) {
      if (Billing.isOwned("unlock_world_" + (w + 1)))
        editor.putBoolean("world_unlocked" + w, true);
    }
    if (Billing.isOwned("remove_ads")) {
      editor.putBoolean("remove_ads", true);
      GameManager.getInstance().adsRemoved = true;
    }
    editor.commit();
  }
}
