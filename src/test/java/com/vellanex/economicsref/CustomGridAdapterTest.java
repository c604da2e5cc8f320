/*
 * Taps cells of CustomGridAdapter inside the module screen and checks where each tap leads.
 * activity, prefs, signIn, goOffline, open and startedAction come from ModuleScreen; open takes a
 * module index and then the item kinds in grid order. The asserts expect these rules. Offline,
 * only a toast shows. With two apps a guest opens items 1 and 2 of module 0 and gets the sign-in
 * prompt elsewhere; with one app the guest opens only item 1. A signed-in reader must buy from
 * item 3 of module 0 and everything in module 2. The free-subject flag, Inapp7 or InappDoneornot
 * each open a paid item. serversideornot false skips every check.
 */
package com.vellanex.economicsref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomGridAdapterTest extends ModuleScreen {

	/**
	 * Appends apps to Global.winobj; their number picks between the one-app and two-app rules.
	 */
	private void apps(int count) {
		for (int i = 0; i < count; i++) {
			Global.winobj.appobj.add(new AppBean());
		}
	}

	private View cell(int position) {
		GridView grid = activity.findViewById(R.id.gridView);
		// Asks the adapter for the cell with no view to reuse, so the cell does not have to be
		// laid out in the grid.
		return grid.getAdapter().getView(position, null, grid);
	}

	private void tap(int position) {
		cell(position).performClick();
	}

	private void assertSignInPrompt() {
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		assertEquals("You need to login for further access!",
				shadowOf(prompt).getMessage().toString());
		// The prompt alone must not start any screen.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private void assertPurchaseScreen() {
		ShadowActivity.IntentForResult purchase = shadowOf(activity)
				.getNextStartedActivityForResult();
		// Purchases start by action with request code 1, and, unlike opening an item, the module
		// screen stays open.
		assertEquals(PACKAGE + "MasterInAppClass", purchase.intent.getAction());
		assertEquals(1, purchase.requestCode);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aSignedInTapOpensTheItemAndClosesTheModuleScreen() {
		apps(2);
		signIn(false);
		open(0, "video", "quiz", "tutorial", "flashcard");

		tap(0);
		// Off tablets the action names end in _slab; the sw600dp case expects the plain name.
		assertEquals("videoViewActivity_slab", startedAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void offlineOnlyTheToastShows() {
		apps(2);
		signIn(false);
		goOffline();
		open(0, "video", "quiz");

		tap(0);
		assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		// Being offline blocks the tap before any route is chosen, and the screen stays open.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aGuestInModule0OpensItems1And2AndSignsInForItem3() {
		apps(2);
		signIn(true);
		open(0, "video", "quiz", "tutorial", "flashcard");

		tap(1);
		assertEquals("newQuiz_slab", startedAction());
		tap(2);
		assertSignInPrompt();

		// Accepting the prompt clears the guest state (GuestLogin and GooglePlusLogin become
		// false, the user key becomes empty) and opens sign-in. idle runs the pending main-looper
		// work so these effects land before the asserts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prefs.getBoolean("GuestLogin", true));
		assertEquals("", prefs.getString("user_key", null));
		assertFalse(prefs.getBoolean("GooglePlusLogin", true));
		assertEquals("createAccountAndSignInActivity_slab", startedAction());
	}

	@Test
	public void aGuestOutsideModule0GetsTheSignInPrompt() {
		apps(2);
		signIn(true);
		open(1, "video");

		tap(0);
		assertSignInPrompt();
	}

	@Test
	public void signedInModule2UnpaidOpensThePurchaseScreen() {
		apps(2);
		signIn(false);
		open(2, "video");

		tap(0);
		assertPurchaseScreen();

		// Changing only the market sends the same tap to InAppActivity, started by class name
		// instead of by action.
		Global.market = "kindle";
		tap(0);
		assertEquals(InAppActivity.class.getName(), shadowOf(activity)
				.getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void signedInModule0Item3NeedsThePurchase() {
		apps(2);
		signIn(false);
		open(0, "video", "quiz", "tutorial");

		tap(2);
		assertPurchaseScreen();
	}

	@Test
	public void thePurchaseFlagsAndTheMainSubjectEachOpenAPaidItem() {
		apps(2);
		signIn(false);
		open(2, "tutorial");

		// The free-subject flag alone opens the paid tutorial and sets Global.type to its kind.
		Global.mainsubject = true;
		tap(0);
		assertEquals("tutorialActivity_slab", startedAction());
		assertEquals("tutorial", Global.type);
		Global.mainsubject = false;

		prefs.edit().putBoolean("Inapp7", true).commit();
		tap(0);
		assertEquals("tutorialActivity_slab", startedAction());

		// InappDoneornot alone also opens the item, and the tap turns Inapp7 back to true.
		prefs.edit().putBoolean("Inapp7", false).putBoolean("InappDoneornot", true).commit();
		tap(0);
		assertEquals("tutorialActivity_slab", startedAction());
		assertTrue(prefs.getBoolean("Inapp7", false));
	}

	@Test
	public void withOneAppAGuestOpensOnlyItem1() {
		apps(1);
		signIn(true);
		open(0, "flashcard", "quiz");

		tap(0);
		assertEquals("flashcard_slab", startedAction());
		tap(1);
		assertSignInPrompt();
	}

	@Test
	public void withOneAppSignedInItem3NeedsThePurchase() {
		apps(1);
		signIn(false);
		open(0, "video", "quiz", "tutorial");

		tap(2);
		assertPurchaseScreen();
		tap(1);
		assertEquals("newQuiz_slab", startedAction());
	}

	@Test
	public void withoutServerSideChecksEveryTapOpensDirectly() {
		// With the checks off, a guest who is offline, in module 5, with no apps added, still
		// opens item 3, and the screen closes.
		Global.serversideornot = false;
		signIn(true);
		goOffline();
		open(5, "video", "quiz", "tutorial");

		tap(2);
		assertEquals("tutorialActivity_slab", startedAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void onATabletItemsOpenUnderThePlainActionNames() {
		apps(2);
		signIn(false);
		open(0, "video", "quiz");

		tap(1);
		assertEquals("newQuiz", startedAction());
	}

	@Test
	public void theTickShowsOnlyForADoneItem() {
		signIn(false);
		// The key is ModuleDone_, then the one-based module, the zero-based item and the user key,
		// so only module 0's first cell is marked. The test relies on signIn(false) storing reader
		// as the user key.
		prefs.edit().putBoolean("ModuleDone_1_0_reader", true).commit();
		open(0, "video", "quiz");

		assertEquals(View.VISIBLE, cell(0).findViewById(R.id.green_tick_image).getVisibility());
		// INVISIBLE, not GONE, so done and undone cells keep the same layout.
		assertEquals(View.INVISIBLE, cell(1).findViewById(R.id.green_tick_image).getVisibility());
	}
}
