/*
 * Checks the intro screen end to end: a local HTTP server serves a small library catalogue, the
 * activity downloads and parses it into Global.rootarray, and ending the intro video starts the
 * library screen and finishes the intro. Each test points Global.libraryurl at a port before it
 * starts the activity. startAndWaitForDownload then blocks until the background download has run
 * and the main looper has drained, so the assertions see the parsed result. The second test uses a
 * port with no listener, so the download fails, the catalogue stays empty and the screen stays
 * open.
 */
package com.vellanex.economicsref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IntroScreenTest {
	/**
	 * One root holds two channels, the first with one subject and the second with none, so the
	 * assertions cover every nesting level and also an empty subject list.
	 */
	private static final String CATALOGUE = "<library><root>"
			+ "<channel title=\"Microeconomics\" image=\"micro\">"
			+ "<subject name=\"Elasticity\" image=\"elasticity\"/></channel>"
			+ "<channel title=\"Macroeconomics\" image=\"macro\"/>"
			+ "</root></library>";
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		// Global.rootarray is static and outlives each test; resetting it here is what lets the
		// offline test expect size 0.
		Global.rootarray = new ArrayList<RootBean>();
		// Port 0 lets the OS pick a free port, which the test reads back through getAddress() to
		// build the URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/library_org_1.xml", exchange -> {
			byte[] body = CATALOGUE.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	// Also used by StartApp.
	static HowToUseVideoActivity startAndWaitForDownload() throws Exception {
		HowToUseVideoActivity activity = Robolectric.buildActivity(HowToUseVideoActivity.class)
				.setup().get();
		// The download runs on AsyncTask's serial executor: a task queued after it ends after it.
		FutureTask<Void> downloaded = new FutureTask<Void>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(downloaded);
		// Blocks until the queued no-op runs, which happens only after the download; the 30 second
		// limit turns a hung download into a TimeoutException instead of a stuck test.
		downloaded.get(30, TimeUnit.SECONDS);
		// Runs the work the download posted back to the main thread, so the parsed catalogue is in
		// place before the activity is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void downloadsAndParsesTheCatalogueThenOpensTheLibraryAfterTheVideo() throws Exception {
		Global.libraryurl = "http://127.0.0.1:" + server.getAddress().getPort()
				+ "/library_org_1.xml";
		HowToUseVideoActivity activity = startAndWaitForDownload();

		// 160 is the density of Robolectric's default mdpi screen.
		assertEquals(160, ((GlobalApplicationClass) RuntimeEnvironment.getApplication())
				.getDensity());
		assertEquals(1, Global.rootarray.size());
		ArrayList<RootChannelBean> channels = Global.rootarray.get(0).getRootchannelBeans();
		assertEquals(2, channels.size());
		assertEquals("Microeconomics", channels.get(0).getChannelTitle());
		assertEquals("micro", channels.get(0).getChannelimage());
		assertEquals("Elasticity", channels.get(0).getSubjectlist().get(0).getSubjectname());
		assertEquals("elasticity", channels.get(0).getSubjectlist().get(0).getImagename());
		assertEquals(0, channels.get(1).getSubjectlist().size());

		VideoView video = activity.findViewById(R.id.howtouse_videoviewid);
		assertEquals("android.resource://com.vellanex.economicsref/" + R.raw.howtouse_video,
				shadowOf(video).getVideoPath());
		// Calls the completion listener by hand, in place of the video reaching its end.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertEquals("com.vellanex.economicsref.libraryactivity",
				shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withNoServerNothingIsParsedAndTheScreenRuns() throws Exception {
		int closedPort;
		// Binding a socket and then closing it gives a port with nothing listening, so the
		// download's connection fails.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		Global.libraryurl = "http://127.0.0.1:" + closedPort + "/library_org_1.xml";
		HowToUseVideoActivity activity = startAndWaitForDownload();

		assertEquals(0, Global.rootarray.size());
		// With no catalogue the screen stays open rather than finishing.
		assertFalse(activity.isFinishing());
	}
}
