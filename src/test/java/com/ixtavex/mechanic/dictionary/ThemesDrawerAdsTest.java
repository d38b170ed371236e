/*
 * Tests three parts of the main page. The theme swatches store a name under "theme" in the "data"
 * preferences, recolour the page at once and start the activity again with
 * FLAG_ACTIVITY_CLEAR_TOP. The linear6 row opens and closes the navigation drawer. The
 * interstitial ad is loaded during create and is replaced during start when the random draw
 * chooses to show it. The helpers read the colour of a row's heading and the resource id that an
 * ImageView's drawable came from.
 */
package com.ixtavex.mechanic.dictionary;

import static com.ixtavex.mechanic.dictionary.MainPageActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThemesDrawerAdsTest {
	
	static int headingColour(MainPageActivity activity) {
		ListView list = activity.findViewById(R.id.listview1);
		// Builds row 0 through the adapter, so the colour is the one the row binding sets.
		return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.textview_heading)).getCurrentTextColor();
	}
	
	static int icon(MainPageActivity activity, int id) {
		// Robolectric records which resource a drawable was inflated from, so icons are compared
		// by id, not by pixels.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
	
	@Test
	public void swatchesStoreRecolourAndRestart() {
		SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
		MainPageActivity activity = launch("theme1");
		assertEquals(R.drawable.ic_search_black, icon(activity, R.id.imageview_search));
		// theme3 is applied in place, with white icons and a white title. The restart is only
		// recorded, so the same instance takes the next click.
		activity.findViewById(R.id.theme3_button).performClick();
		assertEquals("theme3", data.getString("theme", ""));
		assertEquals(R.drawable.ic_pageview_white, icon(activity, R.id.imageview_search));
		assertEquals(0xFFFFFFFF, ((TextView) activity.findViewById(R.id.textview1)).getCurrentTextColor());
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainPageActivity.class.getName(), restart.getComponent().getClassName());
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		
		activity.findViewById(R.id.theme2_button).performClick();
		assertEquals("theme2", data.getString("theme", ""));
		// theme2 also recolours the linear_main background in place.
		assertEquals(0xFFFFE0B2, ((ColorDrawable) activity.findViewById(R.id.linear_main).getBackground()).getColor());
		
		// A new start applies the stored theme: theme3's rows have white headings.
		activity = launch("theme3");
		assertEquals(R.drawable.ic_more_vert_white, icon(activity, R.id.imageview_menu));
		assertEquals(0xFFFFFFFF, headingColour(activity));
		
		// A start with no stored theme falls back to theme1.
		data.edit().clear().commit();
		activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
		assertEquals("theme1", data.getString("theme", ""));
		assertEquals(0xFFEEEEEE, ((ColorDrawable) activity.findViewById(R.id.linear_main).getBackground()).getColor());
		assertEquals(0xFF000000, headingColour(activity));
	}
	
	/**
	 * The drawer's slide only advances when computeScroll is called, so the looper is idled in 25
	 * ms steps, 40 steps making one second, with computeScroll after each step.
	 */
	static void pump(DrawerLayout drawer) {
		for (int n = 0; n < 40; n++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			drawer.computeScroll();
		}
	}
	
	@Test
	public void linear6TogglesTheDrawer() {
		MainPageActivity activity = launch("theme1");
		DrawerLayout drawer = activity.findViewById(R.id._drawer);
		activity.findViewById(R.id.linear6).performClick();
		pump(drawer);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		activity.findViewById(R.id.linear6).performClick();
		pump(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
	}
	
	@Test
	public void interstitialIsShownWhenTheDrawGivesTwoAndLoadedAgainAfter() throws Exception {
		// interstitial is private, so it is read through reflection; a start counts as showing the
		// ad when the field holds a different object afterwards.
		Field interstitial = MainPageActivity.class.getDeclaredField("interstitial");
		interstitial.setAccessible(true);
		boolean shown = false;
		// getRandom(0, 3) gives 2 on a quarter of the starts.
		for (int n = 0; n < 100 && !shown; n++) {
			// Only create runs here, so the ad loaded during create is captured before start can
			// show it.
			ActivityController<MainPageActivity> controller = Robolectric.buildActivity(MainPageActivity.class).create();
			Object loaded = interstitial.get(controller.get());
			assertNotNull(loaded);
			controller.start();
			// Only its dismissal loads a new ad.
			shown = interstitial.get(controller.get()) != loaded;
			// Each activity is taken down before the next try. With a one-in-four chance each
			// time, all 100 tries fail with odds of (3/4)^100, about 3 in 10^13.
			controller.resume().pause().stop().destroy();
		}
		assertTrue(shown);
	}
}
