/*
 * Shows a four-page swipe tutorial: horizontal swipes swap the image in ImageView01 with a sliding
 * animation and move the highlighted indicator dot, and a next button leaves for the account
 * screen. The page is not stored as a number but as three booleans that onTouchEvent sets
 * together: all false is page one, center alone is page two, center and left is page three, and
 * all three is page four. The layout, the page images and the next target each come in a tablet
 * and a _slab variant, chosen by gas.isTablet().
 */
package com.vellanex.economicsref;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class HowToUseActivityforSetting extends Activity {

	/**
	 * x1 holds the X coordinate of the last ACTION_DOWN and x2 that of the matching ACTION_UP; the
	 * sign and size of their difference decide the swipe.
	 */
	private float x1;
	private float x2;
	private ImageButton leftPointImage, centerPointImage, rightPointImage,
			lastPointImage;
	/**
	 * Together these encode the current page (see the transitions in onTouchEvent); all start
	 * false, so the activity opens on page one.
	 */
	private boolean isLeftImageShown, isCenterImageShown, isRightImageShown;
	private TextView howText;
	private ImageView next_imageView;
	GlobalApplicationClass gas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gas = (GlobalApplicationClass) getApplicationContext();
		// Tablet and non-tablet devices get separate layouts, and both must define every view id
		// looked up below.
		if (gas.isTablet()) {
			setContentView(R.layout.howtouse_setting);
		} else {
			setContentView(R.layout.howtouse_setting_slab);
		}
		howText = (TextView) findViewById(R.id.howText);
		Typeface normal1 = Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf");
		howText.setTypeface(normal1);

		leftPointImage = (ImageButton) findViewById(R.id.leftPointImage);
		centerPointImage = (ImageButton) findViewById(R.id.centerPointImage);
		rightPointImage = (ImageButton) findViewById(R.id.rightPointImage);
		lastPointImage = (ImageButton) findViewById(R.id.lastPointImage);

		next_imageView = (ImageView) findViewById(R.id.next_imageView);

		// The fourth dot is made visible here, whatever visibility the layout gives it.
		lastPointImage.setVisibility(View.VISIBLE);

		// Leaves the tutorial from any page; finish() removes this activity so Back does not
		// return to it.
		next_imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (gas.isTablet()) {
					startActivity(new Intent(
							"com.vellanex.economicsref.createAccountAndSignInActivity"));
				} else {
					startActivity(new Intent(
							"com.vellanex.economicsref.createAccountAndSignInActivity_slab"));
				}
				finish();
			}
		});
	}

	// this method is called when user touches the screen
	public boolean onTouchEvent(MotionEvent touchevent) {
		// Only down and up are handled, so a swipe is judged from where the finger landed and
		// where it lifted, not from the path in between.
		switch (touchevent.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			x1 = touchevent.getX();
			break;
		}
		// action is up when user lifts the finger
		case MotionEvent.ACTION_UP: {
			x2 = touchevent.getX();
			ImageView image;
			// right to left touch on the screen

			// Third page shown: move on to the fourth page
			if ((x1 - x2) > 180 && isCenterImageShown && isLeftImageShown
					&& !isRightImageShown) {
				isCenterImageShown = true;
				isLeftImageShown = true;
				isRightImageShown = true;
				image = (ImageView) findViewById(R.id.ImageView01);

				TranslateAnimation mAnimation;
				// Starts the image 1000 pixels to the right and 50 below its place and slides it
				// home in 200 ms; setFillAfter keeps the end position after the animation
				// finishes.
				mAnimation = new TranslateAnimation(1000F, 0F, 50F, 0F);
				mAnimation.setDuration(200);
				mAnimation.setFillAfter(true);
				image.startAnimation(mAnimation);
				if (gas.isTablet()) {
					image.setImageResource(R.drawable.splash_landscape_4);
				} else {
					image.setImageResource(R.drawable.splash_landscape_4_slab);
				}

				// Exactly one dot is enabled, matching the page: left for one, center for two,
				// right for three, last for four.
				leftPointImage.setImageResource(R.drawable.point_desable);
				centerPointImage.setImageResource(R.drawable.point_desable);
				rightPointImage.setImageResource(R.drawable.point_desable);
				lastPointImage.setImageResource(R.drawable.point_enable);
			}
			// Second page shown: move on to the third page
			if ((x1 - x2) > 180 && isCenterImageShown && !isLeftImageShown
					&& !isRightImageShown) {
				isCenterImageShown = true;
				isLeftImageShown = true;
				isRightImageShown = false;
				image = (ImageView) findViewById(R.id.ImageView01);

				TranslateAnimation mAnimation;
				mAnimation = new TranslateAnimation(1000F, 0F, 50F, 0F);
				mAnimation.setDuration(200);
				mAnimation.setFillAfter(true);
				image.startAnimation(mAnimation);
				if (gas.isTablet()) {
					image.setImageResource(R.drawable.splash_landscape_3);
				} else {
					image.setImageResource(R.drawable.splash_landscape_3_slab);
				}

				leftPointImage.setImageResource(R.drawable.point_desable);
				centerPointImage.setImageResource(R.drawable.point_desable);
				rightPointImage.setImageResource(R.drawable.point_enable);
				lastPointImage.setImageResource(R.drawable.point_desable);
			}

			// First page shown: move on to the second page
			if ((x1 - x2) > 180 && !isCenterImageShown && !isLeftImageShown
					&& !isRightImageShown) {
				Log.e("", "center shown");
				isCenterImageShown = true;
				isLeftImageShown = false;
				isRightImageShown = false;
				image = (ImageView) findViewById(R.id.ImageView01);

				TranslateAnimation mAnimation;
				mAnimation = new TranslateAnimation(1000F, 0F, 50F, 0F);
				mAnimation.setDuration(200);
				mAnimation.setFillAfter(true);
				image.startAnimation(mAnimation);
				if (gas.isTablet()) {
					image.setImageResource(R.drawable.splash_landscape_2);
				} else {
					image.setImageResource(R.drawable.splash_landscape_2_slab);
				}
				leftPointImage.setImageResource(R.drawable.point_desable);
				centerPointImage.setImageResource(R.drawable.point_enable);
				rightPointImage.setImageResource(R.drawable.point_desable);
				lastPointImage.setImageResource(R.drawable.point_desable);
			}

			// left to right touch on the screen

			// Second page shown: go back to the first page
			if ((x2 - x1) > 180 && isCenterImageShown && !isLeftImageShown
					&& !isRightImageShown) {
				isLeftImageShown = false;
				isCenterImageShown = false;
				isRightImageShown = false;
				image = (ImageView) findViewById(R.id.ImageView01);

				TranslateAnimation mAnimation;
				// The negative start offset makes the image slide in from the left, mirroring the
				// forward animation.
				mAnimation = new TranslateAnimation(-1000F, 0F, 50F, 0F);
				mAnimation.setDuration(200);
				mAnimation.setFillAfter(true);
				image.startAnimation(mAnimation);
				if (gas.isTablet()) {
					image.setImageResource(R.drawable.splash_landscape_1);
				} else {
					image.setImageResource(R.drawable.splash_landscape_1_slab);
				}
				leftPointImage.setImageResource(R.drawable.point_enable);
				centerPointImage.setImageResource(R.drawable.point_desable);
				rightPointImage.setImageResource(R.drawable.point_desable);
				lastPointImage.setImageResource(R.drawable.point_desable);
			}

			// Third page shown: go back to the second page
			if ((x2 - x1) > 180 && isCenterImageShown && isLeftImageShown
					&& !isRightImageShown) {
				isLeftImageShown = false;
				isCenterImageShown = true;
				isRightImageShown = false;
				image = (ImageView) findViewById(R.id.ImageView01);

				TranslateAnimation mAnimation;
				mAnimation = new TranslateAnimation(-1000F, 0F, 50F, 0F);
				mAnimation.setDuration(200);
				mAnimation.setFillAfter(true);
				image.startAnimation(mAnimation);
				if (gas.isTablet()) {
					image.setImageResource(R.drawable.splash_landscape_2);
				} else {
					image.setImageResource(R.drawable.splash_landscape_2_slab);
				}
				leftPointImage.setImageResource(R.drawable.point_desable);
				centerPointImage.setImageResource(R.drawable.point_enable);
				rightPointImage.setImageResource(R.drawable.point_desable);
				lastPointImage.setImageResource(R.drawable.point_desable);
			}

			// Fourth page shown: go back to the third page
			if ((x2 - x1) > 180 && isCenterImageShown && isLeftImageShown
					&& isRightImageShown) {
				isLeftImageShown = true;
				isCenterImageShown = true;
				isRightImageShown = false;
				image = (ImageView) findViewById(R.id.ImageView01);

				TranslateAnimation mAnimation;
				mAnimation = new TranslateAnimation(-1000F, 0F, 50F, 0F);
				mAnimation.setDuration(200);
				mAnimation.setFillAfter(true);
				image.startAnimation(mAnimation);
				if (gas.isTablet()) {
					image.setImageResource(R.drawable.splash_landscape_3);
				} else {
					image.setImageResource(R.drawable.splash_landscape_3_slab);
				}
				leftPointImage.setImageResource(R.drawable.point_desable);
				centerPointImage.setImageResource(R.drawable.point_desable);
				rightPointImage.setImageResource(R.drawable.point_enable);
				lastPointImage.setImageResource(R.drawable.point_desable);
			}

			break;
		}
		}

		// Returns whatever Activity.onTouchEvent returns rather than marking the event handled
		// here.
		return super.onTouchEvent(touchevent);
	}

	@Override
	public void onBackPressed() {
		// Back leaves the tutorial without opening the account screen.
		super.onBackPressed();
		finish();
	}
}
