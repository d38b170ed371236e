/*
 * Helpers that the other test classes share, plus two checks on the main page. launch stores a
 * theme under "theme" in the "data" preferences and then runs the activity through create, start
 * and resume, so startup reads that theme. words builds every list row through the adapter and
 * collects the text of its heading.
 */
package com.ixtavex.mechanic.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {
	
	static MainPageActivity launch(String theme) {
		// commit writes at once, so the theme is stored before the activity is created on the next
		// line.
		RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("theme", theme).commit();
		return Robolectric.buildActivity(MainPageActivity.class).setup().get();
	}
	
	static List<String> words(MainPageActivity activity) {
		ListView list = activity.findViewById(R.id.listview1);
		List<String> words = new ArrayList<>();
		// Rows come from the adapter with no view to reuse, so rows outside the visible area are
		// counted too.
		for (int n = 0; n < list.getAdapter().getCount(); n++) {
			TextView heading = list.getAdapter().getView(n, null, list).findViewById(R.id.textview_heading);
			words.add(heading.getText().toString());
		}
		return words;
	}
	
	@Test
	public void startShowsTheDictionaryWords() {
		List<String> words = words(launch("theme1"));
		assertTrue(words.size() >= 10);
		assertTrue(words.contains("Crankshaft"));
		assertTrue(words.contains("Spark Plug"));
	}
	
	@Test
	public void aSecondTypewriterEffectReplacesTheFirst() throws Exception {
		MainPageActivity activity = launch("theme1");
		TextView view = new TextView(activity);
		// The second effect starts before the first has finished. The loop idles the main looper
		// every 10 ms, at most 100 times, about one second, and the view must end as the second
		// word.
		activity._TypeWriterEffect("Gear", view, 10);
		activity._TypeWriterEffect("Gearbox", view, 10);
		for (int n = 0; n < 100 && !view.getText().toString().equals("Gearbox"); n++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Gearbox", view.getText().toString());
	}
}
