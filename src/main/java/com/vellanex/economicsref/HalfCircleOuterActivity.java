/*
 * Builds the two item views of one module from the labels and image names on the application
 * object, and marks the items the current user has finished. The ScrollAdapter gets one empty
 * MyBean per label. The grid gets each item's decoded bitmap, its label and its done flag.
 */
package com.vellanex.economicsref;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * Shows the items of module gas.getTagIdModule() twice: as the inner circle (ScrollAdapter) and
 * as a grid (CustomGridAdapter). The adapters finish this screen through activity once they
 * have started an item.
 */
public class HalfCircleOuterActivity extends Activity {

	public static Activity activity;
	GlobalApplicationClass gas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.halfcircleouter_activity);
		// Set before the adapters are built, because they finish this screen through it. It always
		// points at the latest instance.
		activity = this;
		gas = (GlobalApplicationClass) getApplicationContext();
		SharedPreferences sharedPreferences = new SecurePreferences(this,
				"sharedPreferences_" + getPackageName());
		// With no user stored, the done keys end in a bare underscore.
		String userKey = sharedPreferences.getString("user_key", "");
		int module = gas.getTagIdModule();

		ArrayList<MyBean> scrollViews = new ArrayList<MyBean>();
		ArrayList<GridBean> gridItems = new ArrayList<GridBean>();
		for (int item = 0; item < gas.getInnerlengthOfTextArrayforOuterHalfCircle(); item++) {
			scrollViews.add(new MyBean());
			GridBean gb = new GridBean();
			gb.setImageId(BitmapFactory.decodeResource(getResources(), getResources()
					.getIdentifier(gas.getImagename().get(item), "drawable", getPackageName())));
			gb.setImageText(gas.getInnerTextArrayforOuterHalfCircle().get(item));
			// The module is one-based and the item zero-based: module 0, item 0 and user reader
			// give ModuleDone_1_0_reader, as CustomGridAdapterTest checks.
			if (sharedPreferences.getBoolean("ModuleDone_" + (module + 1) + "_" + item + "_"
					+ userKey, false)) {
				gb.setGreenflag(1);
			}
			gridItems.add(gb);
		}
		((ListView) findViewById(R.id.innerCircleList)).setAdapter(new ScrollAdapter(
				scrollViews, this));
		((GridView) findViewById(R.id.gridView)).setAdapter(new CustomGridAdapter(this,
				R.layout.grid_item, gridItems));
	}
}
