/*
 * Robolectric tests that drive the main page's exit sheet, popup menu, dialogs, drawer rows and
 * share and feedback buttons, and check the intents each one starts. Every test begins with
 * MainPageActivityTest.launch, which stores a theme and builds a fully resumed activity.
 * nextViewed takes recorded starts off a queue, so the calls within a test must follow the order
 * of the clicks.
 */
package com.ixtavex.mechanic.dictionary;

import static com.ixtavex.mechanic.dictionary.MainPageActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
	
	/**
	 * The app's own store listing, which several buttons must open exactly.
	 */
	static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.ixtavex.mechanic.dictionary";
	/**
	 * Opened by linear2 in the developer dialog and by the drawer's linear3 row.
	 */
	static final String DEVELOPER_PAGE = "https://developer.example/";
	
	/**
	 * Pops the next start that Robolectric recorded, so each call uses up one intent, and checks
	 * that it is a view action. If nothing was started, getAction on the null intent throws.
	 */
	static String nextViewed(MainPageActivity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}
	
	/**
	 * Back with an empty search field opens the exit bottom sheet; this returns the sheet after
	 * checking that it is the latest dialog and is showing.
	 */
	static BottomSheetDialog openExitSheetByBack(MainPageActivity activity) {
		activity.onBackPressed();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet instanceof BottomSheetDialog);
		assertTrue(sheet.isShowing());
		return (BottomSheetDialog) sheet;
	}
	
	@Test
	public void exitSheetButtons() {
		MainPageActivity activity = launch("theme1");
		BottomSheetDialog sheet = openExitSheetByBack(activity);
		// Only the prefix of the developer's store address is checked.
		sheet.findViewById(R.id.b4).performClick();
		assertTrue(nextViewed(activity).startsWith("https://play.google.com/store/apps/dev?id="));
		// b2 opens an AlertDialog over the sheet, and the sheet stays open.
		sheet.findViewById(R.id.b2).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertTrue(sheet.isShowing());
		// b1 closes the sheet and opens the app's own listing.
		sheet.findViewById(R.id.b1).performClick();
		assertFalse(sheet.isShowing());
		assertEquals(STORE_PAGE, nextViewed(activity));
		
		// The old sheet is closed, so back is pressed again to get a new one; b3 closes it and
		// starts a chooser.
		sheet = openExitSheetByBack(activity);
		sheet.findViewById(R.id.b3).performClick();
		assertFalse(sheet.isShowing());
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		
		// The toolbar's navigation button opens the sheet too.
		Toolbar toolbar = activity.findViewById(R.id._toolbar);
		// The navigation button has no id, so every ImageButton child of the toolbar is clicked to
		// reach it.
		for (int n = 0; n < toolbar.getChildCount(); n++) {
			if (toolbar.getChildAt(n) instanceof ImageButton) {
				toolbar.getChildAt(n).performClick();
			}
		}
		sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		// b5 finishes the activity.
		sheet.findViewById(R.id.b5).performClick();
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void overflowMenuAndDeveloperDialog() {
		MainPageActivity activity = launch("theme1");
		// The menu icon opens a popup with Developer as item 0 and Exit as item 1. Its listener is
		// called directly and must return true for a handled item.
		activity.findViewById(R.id.imageview_menu).performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		assertEquals("Developer", menu.getMenu().getItem(0).getTitle().toString());
		assertTrue(shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0)));
		AlertDialog developer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(developer.isShowing());
		// linear2 closes the developer dialog and then opens DEVELOPER_PAGE.
		developer.findViewById(R.id.linear2).performClick();
		assertFalse(developer.isShowing());
		assertEquals(DEVELOPER_PAGE, nextViewed(activity));
		
		// Item 0 opens a new developer dialog, whose linear3 opens the app's listing.
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.linear3).performClick();
		assertEquals(STORE_PAGE, nextViewed(activity));
		
		assertEquals("Exit", menu.getMenu().getItem(1).getTitle().toString());
		assertTrue(shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1)));
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void feedbackDialogMailsWithTheSubject() {
		MainPageActivity activity = launch("theme1");
		activity.findViewById(R.id.linear_feedback).performClick();
		AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Feedback", shadowOf(feedback).getTitle().toString());
		// The dialog button's action goes through the main looper, so the looper is idled before
		// the started intent is read.
		feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The subject is compared as raw, unencoded text, spaces included.
		assertEquals("mailto:feedback@dictionary-app.example?subject=Feedback regarding Mechanic Dictionary", nextViewed(activity));
	}
	
	@Test
	public void shareOpensAChooserWithTheShareText() {
		MainPageActivity activity = launch("theme1");
		activity.findViewById(R.id.linear_share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent in EXTRA_INTENT. Only the end of the share text,
		// after a colon and a blank line, is fixed.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(":\n\nhttps://play.google.com/store/apps/developer?id=com.ixtavex.mechanic.dictionary"));
	}
	
	@Test
	public void menuBarAndDrawerRowsReachTheirActions() {
		MainPageActivity activity = launch("theme1");
		activity.findViewById(R.id.linear_rating).performClick();
		assertEquals(STORE_PAGE, nextViewed(activity));
		activity.findViewById(R.id.linear_more).performClick();
		assertTrue(nextViewed(activity).startsWith("https://play.google.com/store/apps/dev?id="));
		// linear3 is looked up only inside the navigation view, so another view with the same id
		// elsewhere on the page cannot be the one clicked.
		activity.findViewById(R.id._nav_view).findViewById(R.id.linear3).performClick();
		assertEquals(DEVELOPER_PAGE, nextViewed(activity));
		// linear_exit opens a bottom sheet, as back does.
		activity.findViewById(R.id.linear_exit).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
	}
}
