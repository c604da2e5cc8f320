package com.vellanex.economicsref;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app the way Android does, with Robolectric as the host: the launcher screen, the
 * library catalogue from -Dlibraryurl, then the end of the intro video. Not part of the test
 * run: README's start command runs it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Global.libraryurl = System.getProperty("libraryurl", Global.libraryurl);
		HowToUseVideoActivity activity = IntroScreenTest.startAndWaitForDownload();

		System.out.println("Library from " + Global.libraryurl + ":");
		for (RootBean root : Global.rootarray) {
			System.out.println("root");
			for (RootChannelBean channel : root.getRootchannelBeans()) {
				System.out.println("  channel " + channel.getChannelTitle());
				for (SubjectBean subject : channel.getSubjectlist()) {
					System.out.println("    subject " + subject.getSubjectname());
				}
			}
		}

		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/intro.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/intro.png");

		// The device's part: the intro video plays to its end.
		VideoView video = activity.findViewById(R.id.howtouse_videoviewid);
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		System.out.println("After the video: " + shadowOf(activity).getNextStartedActivity()
				.getAction() + (activity.isFinishing() ? " (intro finished)" : ""));
	}
}
