/*
 * Tests the main page's search. The search icon swaps the title bar linear9 for the search bar
 * linear10, every text change filters the 13-word list, and a tap on a row starts WebviewActivity
 * with that row's meaning. The cancel icon and back both clear the query. The filter keeps a word
 * when the query occurs in the word's lower-case or upper-case form, as the cases in
 * filterRuleEdges show.
 */
package com.ixtavex.mechanic.dictionary;

import static com.ixtavex.mechanic.dictionary.MainPageActivityTest.launch;
import static com.ixtavex.mechanic.dictionary.MainPageActivityTest.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	
	@Test
	public void queryFiltersTheListAndATapOpensTheRowsMeaning() {
		MainPageActivity activity = launch("theme1");
		activity.findViewById(R.id.imageview_search).performClick();
		// Opening search hides linear9 and shows linear10 together with its cancel icon.
		assertEquals(View.GONE, activity.findViewById(R.id.linear9).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linear10).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imageview_search_can).getVisibility());
		
		((EditText) activity.findViewById(R.id.edittext_search)).setText("shaft");
		assertEquals(Arrays.asList("Camshaft", "Crankshaft"), words(activity));
		
		ListView list = activity.findViewById(R.id.listview1);
		// Position 1 of the filtered list is Crankshaft, so the meaning must be Crankshaft's and
		// not that of whatever word sits at position 1 of the full list.
		shadowOf(list).performItemClick(1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
		String meaning = intent.getStringExtra("content");
		assertTrue(meaning.startsWith("The main shaft of an engine"));
		
		// The same intent starts a real WebviewActivity, to check that the meaning reaches the
		// WebView unchanged.
		WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
		WebView webview = page.findViewById(R.id.webview1);
		assertEquals(meaning, shadowOf(webview).getLastLoadDataWithBaseURL().data);
	}
	
	@Test
	public void filterRuleEdges() {
		MainPageActivity activity = launch("theme1");
		EditText search = activity.findViewById(R.id.edittext_search);
		// "SHAFT" matches through the words' upper-case forms.
		search.setText("SHAFT");
		assertEquals(Arrays.asList("Camshaft", "Crankshaft"), words(activity));
		// A mixed-case query matches neither the lower nor the upper form of a word.
		search.setText("Shaft");
		assertEquals(0, words(activity).size());
		// A query longer than every word matches none of them.
		search.setText("crankshaftcrankshaft");
		assertEquals(0, words(activity).size());
		// Empty text brings back all 13 words, the count the other tests expect.
		search.setText("");
		assertEquals(13, words(activity).size());
	}
	
	@Test
	public void cancelAndBackClearTheQuery() {
		MainPageActivity activity = launch("theme1");
		EditText search = activity.findViewById(R.id.edittext_search);
		activity.findViewById(R.id.imageview_search).performClick();
		search.setText("gas");
		// With text in the field, the first tap on cancel only clears it and leaves the bar open.
		// A second tap, on an empty field, closes the bar and brings back linear9 and the search
		// icon.
		activity.findViewById(R.id.imageview_search_can).performClick();
		assertEquals("", search.getText().toString());
		assertEquals(13, words(activity).size());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linear10).getVisibility());
		activity.findViewById(R.id.imageview_search_can).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linear9).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.linear10).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imageview_search).getVisibility());
		
		search.setText("gas");
		// While there is text, back clears the query instead of opening the exit sheet or
		// finishing the activity.
		activity.onBackPressed();
		assertEquals("", search.getText().toString());
		assertEquals(13, words(activity).size());
		// No dialog of any kind was shown in this test.
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(activity.isFinishing());
	}
}
