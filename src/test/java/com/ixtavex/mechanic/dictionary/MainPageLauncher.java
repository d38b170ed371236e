/*
 * A single test that asserts nothing and only prints, reading the list through
 * MainPageActivityTest.words. Unlike launch, it stores no theme, so the start uses whatever the
 * fresh "data" preferences hold, which ThemesDrawerAdsTest shows falls back to theme1.
 */
package com.ixtavex.mechanic.dictionary;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: MainPageActivity under Robolectric, created, started and resumed as
 * a phone does, then prints the main screen's title and the words in its list. Run it with
 * mvn -q test -Dtest=MainPageLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageLauncher {
	
	@Test
	public void start() {
		MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
		System.out.println(((TextView) activity.findViewById(R.id.textview1)).getText());
		for (String word : MainPageActivityTest.words(activity)) {
			System.out.println("  " + word);
		}
	}
}
