/*
 * Plays a bundled how-to video while a library XML file is downloaded to external storage and
 * parsed once the download ends. onCreate starts the download task, stores the screen density in
 * gas and opens the library screen when the video completes. callintent and guestlogin choose the
 * next screen from flags in Global, stored preferences and networkstatus, and guestlogin first
 * writes a guest profile into the preferences. The download and parseLibdata share one path: a
 * folder named after the package with dots and @ removed, holding library_org_1.xml.
 */
package com.vellanex.economicsref;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.securepreferences.SecurePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class HowToUseVideoActivity extends Activity {

	int x = 0;
	int count = 0;
	TransparentProgressDialog pdlg;
	private VideoView videoviewid;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Set true in onCreate, so callintent takes its DontShowAgainHTU branch.
	 */
	boolean isWelcome;
	String totalAppDownloadedFinal = "";
	Context mContext;
	private Activity mActivity;
	GlobalApplicationClass gas;
	String getDeviceId = "";
	/**
	 * Read by the routing methods: false lets navigation go ahead, true shows a network alert
	 * whose OK button finishes the activity.
	 */
	boolean networkstatus = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howtouse_screen_videoview_activity);
		gas = ((GlobalApplicationClass) getApplicationContext());

		// The routing methods only navigate while this is true, and several branches clear it
		// after launching a screen.
		Global.videologin = true;
		mContext = this;
		mActivity = this;
		isWelcome = true;

		/**
		 * SharedPreferences
		 * */
		this.sharedPreferences = new SecurePreferences(
				HowToUseVideoActivity.this, "sharedPreferences_"
						+ this.getPackageName());
		// The one editor is shared by callintent and guestlogin, and each of their writes is
		// committed synchronously.
		this.editor = this.sharedPreferences.edit();

		// The download runs off the UI thread while the video plays; onPostExecute then parses the
		// file on the UI thread.
		DownloadLibraryXML downloadlibraryXML = new DownloadLibraryXML();
		downloadlibraryXML.execute();

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Converts the density scale to dots per inch: DENSITY_DEFAULT is 160, so a scale of 2.0
		// gives 320 and 1.5 gives 240, and the cast drops any fraction.
		int dens = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
		gas.setDensity(dens);

		Log.e("", "getPackageName() " + getPackageName());

		videoviewid = (VideoView) findViewById(R.id.howtouse_videoviewid);
		pdlg = new TransparentProgressDialog(HowToUseVideoActivity.this,
				R.drawable.enviant);
		pdlg.setCanceledOnTouchOutside(false);

		videoviewid.setVideoPath("android.resource://" + getPackageName() + "/"
				+ R.raw.howtouse_video);
		videoviewid.start();
		// When playback ends, the library screen is opened by its action name and this activity
		// finishes, so Back skips the video.
		videoviewid.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				startActivity(new Intent(
						"com.vellanex.economicsref.libraryactivity"));
				finish();
			}
		});

	}

	/**
	 * With isWelcome set, DontShowAgainHTU chooses between the goSalesTrainActivity or module
	 * screens and the welcome screen. Otherwise an empty user_key starts a guest login, and a
	 * stored key opens goSalesTrainActivity or module depending on Global.comboornot. Screens
	 * gated by networkstatus open only when Global.channelxml is 1.
	 */
	void callintent() {
		if (this.sharedPreferences.getBoolean("GuestLogin", false)
				&& Global.windowobjlist == null) {
			this.editor.putBoolean("GuestLoginonetime", true);
			this.editor.commit();
		}

		if (isWelcome) {

			if (sharedPreferences.getBoolean("DontShowAgainHTU", false)) {
				if (Global.videologin) {

					if (Global.comboornot) {
						if (!networkstatus) {
							if (Global.channelxml == 1) {
								if (gas.isTablet()) {
									startActivity(new Intent(
											"com.vellanex.economicsref.goSalesTrainActivity"));
								} else {
									startActivity(new Intent(
											"com.vellanex.economicsref.goSalesTrainActivity_slab"));
								}
							}
						} else {
							AlertDialog.Builder alert = new AlertDialog.Builder(
									mActivity);
							alert.setMessage("Please connect to Network");
							alert.setCancelable(false);
							alert.setPositiveButton("ok",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											finish();
										}
									});
							alert.show();
						}
					} else {
						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.economicsref.module"));
						} else {
							startActivity(new Intent(
									"com.vellanex.economicsref.module_slab"));
						}
						Global.videologin = false;
						finish();
					}
				}

			} else {
				if (Global.videologin) {
					if (!networkstatus) {
						if (Global.channelxml == 1) {
							if (gas.isTablet()) {
								startActivity(new Intent(
										"com.vellanex.economicsref.Welcome_activity"));
							} else {
								startActivity(new Intent(
										"com.vellanex.economicsref.Welcome_activity_slab"));
							}
							Global.videologin = false;
							finish();
						}
					} else {
						AlertDialog.Builder alert = new AlertDialog.Builder(
								mActivity);
						alert.setMessage("Please connect to Network");
						alert.setCancelable(false);
						alert.setPositiveButton("ok",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										finish();
									}
								});
						alert.show();
					}
				}
			}
		} else {
			if (Global.videologin) {
				// getString defaults to "", so both a missing and an empty user_key lead to the
				// guest login.
				if (sharedPreferences.getString("user_key", "").equalsIgnoreCase(
						"")) {
					editor.putBoolean("GuestLogin", true);
					editor.commit();
					guestlogin();

				} else {

					if (Global.comboornot) {

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.economicsref.goSalesTrainActivity"));
						} else {
							startActivity(new Intent(
									"com.vellanex.economicsref.goSalesTrainActivity_slab"));
						}

					} else {
						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.economicsref.module"));
						} else {
							startActivity(new Intent(
									"com.vellanex.economicsref.module_slab"));
						}
					}
					Global.videologin = false;
					finish();
				}

			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("splashvideo", "splashvideo");

	}

	/**
	 * Each per-user key ends with the guest email, and that same email is written to user_key to
	 * make it the current user.
	 */
	void guestlogin() {
		try {

			String user_email = "guest@gmail.com";

			this.editor.putInt("userId_" + user_email, 100);
			this.editor.putString("user_email_" + user_email, user_email);
			this.editor.putString("user_password_" + user_email, "12345");
			this.editor.putString("user_key", user_email);
			this.editor.putString("image_data_" + user_email, "");
			this.editor.putString("user_name_" + user_email, "Guest");
			this.editor.putString("user_last_name_" + user_email, "Guest");
			this.editor.putBoolean("GooglePlusLogin", true);
			this.editor.commit();

			this.editor.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}
		System.gc();

		this.editor.putBoolean("GuestLoginonetime", true);
		this.editor.commit();
		// When Global.serversideornot is set, networkstatus and Global.channelxml gate the
		// how-to-use screen; otherwise that screen opens directly.
		if (Global.serversideornot) {
			if (!networkstatus) {
				if (Global.channelxml == 1) {

					if (gas.isTablet()) {
						startActivity(new Intent(
								"com.vellanex.economicsref.howToUseActivity"));
					} else {
						startActivity(new Intent(
								"com.vellanex.economicsref.howToUseActivity_slab"));
					}

				}
			} else {
				AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
				alert.setMessage("Please connect to Network");
				alert.setCancelable(false);
				alert.setPositiveButton("ok",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						});
				alert.show();
			}
		} else {
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.economicsref.howToUseActivity"));
			} else {
				startActivity(new Intent(
						"com.vellanex.economicsref.howToUseActivity_slab"));
			}
		}

		finish();
	}

	/**
	 * Reads the file that DownloadLibraryXML writes. The regex [@.]* strips every dot and @, so a
	 * package a.b.c maps to folder abc, and both paths must apply the same rule. A missing file
	 * raises FileNotFoundException, an IOException, which is printed and ignored.
	 */
	public void parseLibdata() {

		try {
			XmlParserNew xmlParser = new XmlParserNew();
			File fXmlFile = new File(Environment.getExternalStorageDirectory()
					+ "/" + getPackageName().replaceAll("[@.]*", ""),
					"library_org_1.xml");
			FileInputStream fstream = new FileInputStream(fXmlFile);

			xmlParser.parseRootLibrary(fstream);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*
	 * Download Library xml from server
	 */
	public class DownloadLibraryXML extends AsyncTask<Void, Void, Void> {
		Long size;
		private int BUFFER = 2048;
		/**
		 * Global.libraryurl is read when the task object is created, so it must already be set
		 * when onCreate builds the task.
		 */
		String url = Global.libraryurl;

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				Log.i("", "inside do in background");
				Log.i("",
						"Location"
								+ Environment.getExternalStorageDirectory());
				URL sourceUrl = new URL(url);

				URLConnection conection = sourceUrl.openConnection();
				// this will be useful so that you can show a typical 0-100%
				// progress bar
				int lenghtOfFile = conection.getContentLength();

				// download the file
				InputStream is = sourceUrl.openStream();
				// mkdirs also creates any missing parent folders; the log lines only report
				// whether a directory exists afterwards.
				File CommonLibrary = new File(
						Environment.getExternalStorageDirectory()
								+ "/"
								+ HowToUseVideoActivity.this.getPackageName()
										.replaceAll("[@.]*", ""));
				if (!CommonLibrary.exists()) {
					CommonLibrary.mkdirs();
					Log.i("inside", "if");
					if (CommonLibrary.isDirectory()) {
						Log.i("inside", "folder created");
					} else {
						try {
							Log.i("inside", "folder not created ");
						} catch (Exception e) {
						}
					}

				}
				FileOutputStream fos = new FileOutputStream(
						CommonLibrary.toString() + "/library_org_1.xml");

				// Copies the stream in 1024-byte chunks until read returns -1, writing only the
				// bytes actually read.
				byte data[] = new byte[1024];

				long total = 0;
				int progress_temp = 0;
				int progresscontent = 0;
				int count = 0;
				while ((count = is.read(data)) != -1) {
					total += count;
					// The cast applies to total before the multiplication, and integer division
					// then gives a percent: 2048 of 4096 bytes gives 204800 / 4096 = 50.
					// progresscontent keeps the last multiple of ten reached.
					progress_temp = (int) total * 100 / lenghtOfFile;
					if (progress_temp % 10 == 0) {
						if (progresscontent != progress_temp) {
							progresscontent = progress_temp;
						}
					}

					// writing data to file
					fos.write(data, 0, count);
				}
				is.close();
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * doInBackground catches every exception and returns normally, so this runs after a failed
		 * download too and parses whatever file is on disk.
		 */
		@Override
		protected void onPostExecute(Void result) {
			System.out.println("Library XML Download completed: ");
			parseLibdata();
		}
	}

	/**
	 * Non-cancelable dialog holding one image that spins while the dialog is shown.
	 */
	private class TransparentProgressDialog extends Dialog {

		private ImageView iv;

		public TransparentProgressDialog(Context context, int resourceIdOfImage) {
			super(context, R.style.TransparentProgressDialog);
			WindowManager.LayoutParams wlmp = getWindow().getAttributes();
			wlmp.gravity = Gravity.CENTER_HORIZONTAL;
			getWindow().setAttributes(wlmp);
			setTitle("Loading");
			setCancelable(false);
			setOnCancelListener(null);

			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			iv = new ImageView(context);

			iv.setImageResource(resourceIdOfImage);

			layout.addView(iv, params);
			addContentView(layout, params);
		}

		@Override
		public void show() {
			super.show();
			// One full turn around the image's own center every 3000 ms, repeated without end; the
			// linear interpolator keeps the speed constant.
			RotateAnimation anim = new RotateAnimation(0.0f, 360.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE);
			anim.setDuration(3000);
			iv.setAnimation(anim);
			iv.startAnimation(anim);
		}
	}
}
