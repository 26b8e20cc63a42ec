/*
 * Shows interstitial ads through slot objects. The constructor builds the single InterstitialSlot,
 * which creates its InterstitialAd and starts loading at once, then applies a string-resource
 * config that may disable that slot. show() asks slot 0 to display; display() moves to the UI
 * thread and either shows a loaded ad or requests a new load and counts a failure. Each closed ad
 * triggers the next load, so later show() calls can find one ready.
 */
package com.talvinex.tom.escape.jerryescape;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class AdsController {
  
  private String tag = "AdsController";
  
  private boolean enabled = false;
  private int mode = AdMode.RANDOM;
  int slotCount = 1;
  int currentSlot = 0;
  int failCount = 0;
  public int showCount = 0;
  
  Activity activity;
  AdSlot[] slots;
  private AdSlot[] allSlots;
  
  String adUnitId;
  
  public AdsController(Activity ac) {
    
    // Read before the slots are prepared, because prepare() hands adUnitId to the new
    // InterstitialAd.
    adUnitId = ac.getString(R.string.interstitial1);
    
	activity = ac;
	slots = new AdSlot[1];
	allSlots = new AdSlot[1];
	allSlots[0] = new InterstitialSlot();
	
	for(int i=0;i<slots.length;i++) {
	  allSlots[i].prepare();
	  slots[i] = allSlots[i];
	}
	
    String config = ac.getString(R.string.interstitial_ads_control);
    parseConfig(config);
  }
  
  public void show() {
    
    // Always starts from slot 0, which is empty only when the config disabled the slot.
    // showCount counts calls, not ads actually shown.
    currentSlot = 0;
    if(slots[currentSlot] != null)
      slots[currentSlot].display();

    showCount++;
  }
  
  // Config is "<mode>;<position of slot 1>;..."; a position <= 0 disables that slot.
  private void parseConfig(String text) {
	  try {
        String[] data = text.toLowerCase().split(";");
        // With one slot the config must split into exactly two parts, such as "sequence;1"; any
        // other count leaves mode, slots and slotCount as they were.
        if(data.length == slots.length + 1) {
          if(data[0].equals("sequence"))
        	mode = AdMode.SEQUENCE;
          else
        	mode = AdMode.RANDOM;
          int next = slots.length-1;
          for(int i=0;i<slots.length;i++) {
        	// Worked cases: "random;1" puts allSlots[0] back into slots[0] and keeps slotCount 1;
        	// "random;0" empties slots[0] and drops slotCount to 0, so show() then skips display;
        	// "random;2" indexes past the one-element array and ends in the catch.
        	if(Integer.parseInt(data[i+1]) > 0)
        	  slots[Integer.parseInt(data[i+1])-1] = allSlots[i];
        	else {
        	  slots[next] = null;
        	  slotCount--;
        	  next--;
        	}
          }
        }
      } catch(Exception e) {
        // a malformed configuration keeps the defaults
      }
  }
  
  public static final class AdMode {
    
    public static final int SEQUENCE = 1;
    public static final int RANDOM = 2;
  }
  
  private abstract class AdSlot {
    
    public void prepare() {};
    public abstract void display();
  }

  private final class InterstitialSlot extends AdSlot {
    
    InterstitialAd interstitial;
    
    @Override
    public void prepare() {
      
      super.prepare();
      interstitial = new InterstitialAd(activity);
      interstitial.setAdUnitId(adUnitId);

      interstitial.setAdListener(new AdListener()
        {
          @Override
          public void onAdClosed() {

            // Starts the next load as soon as an ad is closed, so the following show() has one to
            // display.
            loadAd();
          }
          
          @Override
          public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
          }
        });
      loadAd();
    }

    @Override
    public void display() {
    
      activity.runOnUiThread(new Runnable()
        {
          @Override
          public void run() {

            if(interstitial.isLoaded()) {
              interstitial.show();
              currentSlot = (currentSlot + 1) % slotCount;
            } else {
              // Requests a fresh ad so a later show() may succeed; with slotCount 1 the first miss
              // already makes failCount reach slotCount, so the method returns without trying
              // another slot.
              loadAd();

              failCount++;
              if(failCount >= slotCount)
               return;
              else {
               for(int i=0;i<slots.length;i++) {
                currentSlot = (currentSlot + 1) % slotCount;
                if(slots[currentSlot] != null) {
                 slots[currentSlot].display();
                 return;
                }
               }
              }
            }
          }
        });
    }
    
    public void loadAd() {
    
      AdRequest adRequest = new AdRequest.Builder().build();
      interstitial.loadAd(adRequest);
    }
  }
  
}
