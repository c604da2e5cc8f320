/*
 * Base for the module screen tests. Each test resets the static Global state and the subject key,
 * then sets its conditions through sign-in preferences or the connectivity shadow. Only after that
 * does it call open, which stores the module, image names and labels in the application before it
 * builds HalfCircleOuterActivity.
 */
package com.vellanex.economicsref;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.securepreferences.SecurePreferences;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Opens HalfCircleOuterActivity on a module's items, as the module screen does. */
abstract class ModuleScreen {
	static final String PACKAGE = "com.vellanex.economicsref.";
	GlobalApplicationClass gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();
	SharedPreferences prefs = new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName());
	HalfCircleOuterActivity activity;

	@Before
	public void resetGlobals() {
		Global.winobj = new WindowBean();
		Global.serversideornot = true;
		Global.mainsubject = false;
		Global.market = "google";
		Global.type = null;
		gas.setSubjectkey("7");
	}

	/**
	 * The user key "reader" is the user part at the end of the progress keys that subclasses
	 * write, such as modulePercentage_2_reader.
	 */
	void signIn(boolean guest) {
		prefs.edit().putString("user_key", "reader").putBoolean("GuestLogin", guest).commit();
	}

	void goOffline() {
		// A null active network is what the offline test uses to make a click show only the
		// network error toast.
		shadowOf((ConnectivityManager) gas.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	// The labels are the image names: the adapters compare both without case.
	void open(int module, String... images) {
		gas.setTagIdModule(module);
		gas.setImagename(new ArrayList<String>(Arrays.asList(images)));
		gas.setInnerTextArrayforOuterHalfCircle(new ArrayList<String>(Arrays.asList(images)));
		activity = Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get();
	}

	String startedAction() {
		// Drops the package prefix, so com.vellanex.economicsref.flashcard_slab becomes
		// flashcard_slab; if no activity was started, this line throws a NullPointerException.
		return shadowOf(activity).getNextStartedActivity().getAction().replace(PACKAGE, "");
	}
}
