/*
 * Drives the inner circle list of HalfCircleOuterActivity through its adapter. The tests build
 * item views, click them and check which screen starts, or draw them to read the colour of the
 * progress ring. The cases vary sign-in, the subscription flag, the module number, screen width
 * and connectivity, all set before open builds the activity. Actions ending in _slab are the phone
 * screens, and the sw600dp test expects the same screen without that suffix.
 */
package com.vellanex.economicsref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScrollAdapterTest extends ModuleScreen {

	private View item(int position) {
		ListView circle = activity.findViewById(R.id.innerCircleList);
		// Builds a fresh view each time, passing no recycled convertView, from the list's own
		// adapter.
		return circle.getAdapter().getView(position, null, circle);
	}

	private void subscribe() {
		gas.getSharedPreferences("subscription", Context.MODE_PRIVATE).edit()
				.putBoolean("goslaes_subcription", true).commit();
	}

	@Test
	public void theFirstItemOfModule0OpensWithoutASubscription() {
		signIn(false);
		open(0, "video", "quiz", "tutorial", "flashcard");

		// In module 0, position 0 opens with no subscription, while position 1 in the purchase
		// test leads to the purchase screen.
		item(0).performClick();
		assertEquals("videoViewActivity_slab", startedAction());
		assertTrue(activity.isFinishing());
	}

	// The 96 px icon gets a ring of radius 48 around (52, 52): its top crosses (52, 4).
	private int ring(int position) {
		View view = item(position);
		view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(112, View.MeasureSpec.EXACTLY));
		// Measuring and laying out at 320 by 112 before drawing gives the view a real size, so the
		// pixel at (52, 4) falls on the icon's ring.
		view.layout(0, 0, 320, 112);
		Bitmap drawn = Bitmap.createBitmap(320, 112, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(drawn));
		return drawn.getPixel(52, 4);
	}

	// Phones read the same know-to-standards key as tablets: app id, module, item, user.
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theRingIsGreenWhenAProgressKeySaysDoneAndGreyOtherwise() {
		signIn(false);
		// In a key, the module number is the tag plus one and the item number is the position plus
		// one. Position 0 goes green from _0_1_1, position 1 has no _0_1_2 key and stays grey, and
		// position 2 goes green from _0_1_3.
		prefs.edit().putBoolean("InnerCircleQuizDoneOrNot_0_1_1_reader", true)
				.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_0_1_3_reader", true).commit();
		open(0, "video", "quiz", "knowstatnder", "flashcard");

		// 0xFF008000 is the green of a done item and 0xFF787374 the grey of an item not yet done.
		assertEquals(0xFF008000, ring(0));
		assertEquals(0xFF787374, ring(1));
		assertEquals(0xFF008000, ring(2));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aOneItemModuleOnAPhoneReadsTheKnowToStandardsKeyToo() {
		signIn(false);
		prefs.edit().putBoolean("InnerCircleKnowtoStandardsDoneOrNot_0_1_1_reader", true).commit();
		// With a single item, position 0 in module tag 0 maps to the key ending _0_1_1_reader.
		open(0, "knowstatnder");

		assertEquals(0xFF008000, ring(0));
	}

	@Test
	public void withoutTheSubscriptionATapOpensThePurchaseScreen() {
		signIn(false);
		open(0, "video", "quiz");

		item(1).performClick();
		// Global.market is google from resetGlobals, and the screen started is MasterInAppClass,
		// whose stub finishes at once unpaid.
		assertEquals(MasterInAppClass.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("HalfCircleOuterActivity", gas.getFromWhereSubscriptionCall());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withTheSubscriptionGatedItemsOpen() {
		signIn(false);
		subscribe();
		// With the subscription flag set, both positions open their screens directly instead of
		// the purchase screen.
		open(1, "flashcard", "quiz");

		item(1).performClick();
		assertEquals("newQuiz_slab", startedAction());
		item(0).performClick();
		assertEquals("flashcard_slab", startedAction());
	}

	// The position one past the item count is the completion item.
	@Test
	public void theCompletionItemOpensTheCongratulationWhenTheModuleIsDone() {
		signIn(false);
		subscribe();
		// Module tag 1 maps to modulePercentage_2_reader, and 100 marks the module as done.
		prefs.edit().putFloat("modulePercentage_2_reader", 100).commit();
		open(1, "video", "quiz");

		// With two items, position 3 is the completion item.
		item(3).performClick();
		assertEquals("congratulation_slab", startedAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aTutorialItemSetsTheTutorialTypeOnAPhone() {
		signIn(false);
		open(0, "tutorial", "quiz");

		item(0).performClick();
		assertEquals("tutorialActivity_slab", startedAction());
		assertEquals("tutorial", Global.type);
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void aTutorialItemSetsTheTutorialTypeOnATablet() {
		signIn(false);
		open(0, "tutorial", "quiz");

		item(0).performClick();
		// The same action as on a phone, without the _slab suffix.
		assertEquals("tutorialActivity", startedAction());
		assertEquals("tutorial", Global.type);
	}

	@Test
	public void aKnowToStandardsItemOpensTheTutorialScreenAsKnowstanderd() {
		signIn(false);
		subscribe();
		open(1, "video", "knowstatnder");

		item(1).performClick();
		assertEquals("tutorialActivity_slab", startedAction());
		// Opens the same tutorial screen as a tutorial item, but sets Global.type to knowstanderd
		// instead of tutorial.
		assertEquals("knowstanderd", Global.type);
	}

	@Test
	public void offlineOnlyTheToastShows() {
		// No sign-in is set here: offline, the click shows only the network_error toast and starts
		// no screen.
		goOffline();
		open(0, "video");

		item(0).performClick();
		assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
