/*
 * Builds an AdsController on a Robolectric activity before each test. Its private parseConfig is
 * reached by reflection. Each test checks slots, slotCount, showCount and the static
 * InterstitialAd.shownCount after parsing and after show().
 */
package com.talvinex.tom.escape.jerryescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The interstitial_ads_control parse rules of AdsController, and its one slot showing an ad. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdsControllerTest {

    private AdsController ads;

    @Before
    public void build() {
        // shownCount is static, so without this reset the counts from earlier tests would carry
        // over.
        InterstitialAd.shownCount = 0;
        ads = new AdsController(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private void parse(String config) throws Exception {
        // parseConfig is private, so getDeclaredMethod and setAccessible are needed to call it;
        // anything it throws comes back wrapped in InvocationTargetException.
        Method parseConfig = AdsController.class.getDeclaredMethod("parseConfig", String.class);
        parseConfig.setAccessible(true);
        parseConfig.invoke(ads, config);
    }

    @Test
    public void theResourceConfigKeepsTheSlotAndEachShowShowsAnAd() {
        // No parse call here, so the slot and count are the ones the constructor leaves.
        assertNotNull(ads.slots[0]);
        assertEquals(1, ads.slotCount);
        ads.show();
        ads.show();
        // The ad reloads when it is closed, so the second show has one too.
        assertEquals(2, InterstitialAd.shownCount);
        assertEquals(2, ads.showCount);
    }

    @Test
    public void aPositionOfZeroDisablesTheSlotAndShowThenShowsNothing() throws Exception {
        // With 0 as the second field, slot 0 becomes null and slotCount 0. show() still counts, so
        // showCount is 1 while shownCount stays 0.
        parse("random;0");
        assertNull(ads.slots[0]);
        assertEquals(0, ads.slotCount);
        ads.show();
        assertEquals(0, InterstitialAd.shownCount);
        assertEquals(1, ads.showCount);
    }

    @Test
    public void aMalformedOrShortConfigKeepsTheSlot() throws Exception {
        // A non-numeric position, a missing one and position 2 each leave slot 0 and slotCount 1
        // as built.
        parse("sequence;first");
        parse("sequence");
        parse("sequence;2");
        assertNotNull(ads.slots[0]);
        assertEquals(1, ads.slotCount);
    }
}
