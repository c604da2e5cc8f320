/*
 * Stand-in for the kindle market's in-app purchase screen.
 * Billing is not rebuilt here: this screen answers unpaid.
 * It finishes at once with RESULT_CANCELED and sets no purchase flag.
 */
package com.vellanex.economicsref;

import android.app.Activity;
import android.os.Bundle;

public class InAppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
