/*
 * Checks the four-page how-to screen by feeding it raw down and up touch events. A 300-pixel swipe
 * to the left turns to the next page and one to the right turns back, stopping at pages 1 and 4; a
 * swipe of 180 pixels does nothing. Each page shows its own image and lights one of four dots. The
 * next button opens sign-in and finishes the screen, and on a sw600dp device the images and the
 * action have no _slab suffix.
 */
package com.vellanex.economicsref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HowToUseSlidesTest {
	/**
	 * Listed in page order, so DOTS[page - 1] is the dot that should be enabled.
	 */
	private static final int[] DOTS = { R.id.leftPointImage, R.id.centerPointImage,
			R.id.rightPointImage, R.id.lastPointImage };

	/**
	 * setup() takes the activity through create, start and resume, so every test begins on page 1.
	 */
	private HowToUseActivityforSetting activity = Robolectric
			.buildActivity(HowToUseActivityforSetting.class).setup().get();

	private void swipe(float from, float to) {
		// Both events share time 0 and y 100, so only the x distance differs from one swipe to the
		// next.
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 100, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 100, 0));
	}

	private int shown(int id) {
		// Uses Robolectric's shadow to read the resource id the image's drawable was created from.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable())
				.getCreatedFromResId();
	}

	// The page's image, and the one enabled dot, are those of the given page (1 to 4).
	private void assertPage(int page, int image) {
		assertEquals(image, shown(R.id.ImageView01));
		for (int dot = 0; dot < 4; dot++) {
			assertEquals(dot == page - 1 ? R.drawable.point_enable : R.drawable.point_desable,
					shown(DOTS[dot]));
		}
	}

	@Test
	public void swipesMoveThroughTheFourPagesAndNextOpensSignIn() {
		swipe(400, 100);
		assertPage(2, R.drawable.splash_landscape_2_slab);
		swipe(400, 100);
		assertPage(3, R.drawable.splash_landscape_3_slab);
		swipe(400, 100);
		assertPage(4, R.drawable.splash_landscape_4_slab);
		swipe(400, 100);
		// A fourth leftward swipe stays on page 4.
		assertPage(4, R.drawable.splash_landscape_4_slab);
		swipe(100, 400);
		assertPage(3, R.drawable.splash_landscape_3_slab);
		swipe(100, 400);
		assertPage(2, R.drawable.splash_landscape_2_slab);
		swipe(100, 400);
		assertPage(1, R.drawable.splash_landscape_1_slab);

		activity.findViewById(R.id.next_imageView).performClick();
		assertEquals("com.vellanex.economicsref.createAccountAndSignInActivity_slab",
				shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aSwipeOf180PixelsOrLessChangesNothing() {
		// 400 to 220 is exactly 180 pixels and stays on page 1; the same distance back, 220 to
		// 400, then stays on page 2.
		swipe(400, 220);
		assertPage(1, R.drawable.splash_landscape_1_slab);
		swipe(400, 100);
		swipe(220, 400);
		assertPage(2, R.drawable.splash_landscape_2_slab);
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void onATabletThePagesAndSignInHaveTheirOwnNames() {
		swipe(400, 100);
		// Tablet pages use the image names without _slab.
		assertPage(2, R.drawable.splash_landscape_2);
		activity.findViewById(R.id.next_imageView).performClick();
		assertEquals("com.vellanex.economicsref.createAccountAndSignInActivity",
				shadowOf(activity).getNextStartedActivity().getAction());
	}
}
