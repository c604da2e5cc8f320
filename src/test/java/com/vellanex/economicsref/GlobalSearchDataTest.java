/*
 * Checks the search list that GlobalSearchData builds from the shared catalogue and app trees,
 * comparing each entry's id and target action. setUp puts an empty root at index 0 and, at index
 * 1, a root with channels Micro (Supply, Demand) and Macro (GDP), so the tests read root 1. The
 * cases cover the channel list, one channel's subject list, a list that is already filled, and the
 * item lists for a tree of several apps and for a single app. The channel, subject and multi-app
 * builders set Global.searchflag to 1, 2 and 3.
 */
package com.vellanex.economicsref;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.securepreferences.SecurePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlobalSearchDataTest {
	private Context app = RuntimeEnvironment.getApplication();
	private GlobalApplicationClass gas = (GlobalApplicationClass) app;

	@Before
	public void setUp() {
		// These Global fields are static and outlive a test, so the ones the builders read and
		// write are reset before each test.
		Global.GlobalSearchList = new ArrayList<SearchBean>();
		Global.winobj = new WindowBean();
		Global.rootarray = new ArrayList<RootBean>();
		Global.rootid = 0;
		// Index 0 stays empty, so a builder that read root 0 instead of rootid would list nothing.
		Global.rootarray.add(new RootBean());
		Global.rootarray.add(root(channel("Micro", "Supply", "Demand"), channel("Macro", "GDP")));
	}

	private static RootBean root(RootChannelBean... channels) {
		RootBean root = new RootBean();
		root.getRootchannelBeans().addAll(Arrays.asList(channels));
		return root;
	}

	private static RootChannelBean channel(String title, String... subjects) {
		RootChannelBean channel = new RootChannelBean();
		channel.setChannelTitle(title);
		// Image names are the titles in lower case, so the image asserts show which bean an entry
		// came from.
		channel.setChannelimage(title.toLowerCase());
		for (String name : subjects) {
			SubjectBean subject = new SubjectBean();
			subject.setSubjectname(name);
			subject.setImagename(name.toLowerCase());
			channel.getSubjectlist().add(subject);
		}
		return channel;
	}

	// A chapter with one item of each kind; withItems false sets only the video flag.
	private static ChapterBean chapter(String subtitle, String hdvideo, boolean withItems) {
		ChapterBean chapter = new ChapterBean();
		chapter.setSubtitle(subtitle);
		chapter.setSubimageview(subtitle.toLowerCase());
		VideoBean video = new VideoBean();
		video.setOrderno(1);
		// Order numbers 1 to 4 and task ids 45 to 48 go into the item ids; the quiz, for example,
		// becomes 1&1&2&46&quiz.html.
		video.setTaskid(45);
		video.setStreamingvideo("stream.m3u8");
		// The caller picks clip_hd.mp4 to make the id carry this source, or clip.mp4 to make it
		// fall back to clip_sd.mp4.
		video.setHdvideo(hdvideo);
		video.setSdvideo("clip_sd.mp4");
		video.setMobilevideo("mobile.mp4");
		video.setHttpvideo("http.mp4");
		chapter.setVideobool(true);
		chapter.getVideolist().add(video);
		// The quiz, tutorial and flash card items are added even when their flags are false, so
		// the expected lists show that the flags, not the lists, decide what gets listed.
		chapter.setQuizbool(withItems);
		chapter.getQuizlist().add(task(new QuizBean(), 2, 46));
		chapter.getQuizlist().get(0).setQuizhtmlview("quiz.html");
		chapter.setTutorialbool(withItems);
		chapter.getTutoriallist().add(task(new TutorialBean(), 3, 47));
		chapter.getTutoriallist().get(0).setTutorialhtmlview("tutorial.html");
		chapter.setCardbool(withItems);
		chapter.getFlashcardlist().add(task(new FlashcardBean(), 4, 48));
		chapter.getFlashcardlist().get(0).setFlashcardhtmlview("card.html");
		return chapter;
	}

	/**
	 * Returns the argument's own type, so the result goes straight into the typed list.
	 */
	private static <T extends TaskBean> T task(T task, int orderno, int taksid) {
		task.setOrderno(orderno);
		task.setTaksid(taksid);
		return task;
	}

	private static AppBean app(String title, ChapterBean... chapters) {
		AppBean app = new AppBean();
		app.setApptitle(title);
		app.setAppimagename(title.toLowerCase());
		app.getChepterlist().addAll(Arrays.asList(chapters));
		return app;
	}

	// Each entry as "id > target action".
	private static List<String> entries() {
		List<String> entries = new ArrayList<String>();
		for (SearchBean sb : Global.GlobalSearchList) {
			// Stripping the package prefix keeps the expected strings short; an action from
			// another package would pass through unchanged.
			entries.add(sb.getId() + " > " + sb.getTargetIntent().replace("com.vellanex.economicsref.", ""));
		}
		return entries;
	}

	@Test
	public void listsEveryChannelOfTheRootFollowedByItsSubjects() {
		Global.rootid = 1;
		new GlobalSearchData(app).getDataForGlobalSearchchannel();

		// Each channel gets its zero-based index as its id and is followed by its subjects as
		// channel&subject.
		assertEquals(Arrays.asList("0 > goSalesTrainActivity_slab", "0&0 > module_slab",
				"0&1 > module_slab", "1 > goSalesTrainActivity_slab", "1&0 > module_slab"),
				entries());
		assertEquals("Micro", Global.GlobalSearchList.get(0).getTitle());
		assertEquals("micro", Global.GlobalSearchList.get(0).getImage());
		assertEquals("Demand", Global.GlobalSearchList.get(2).getTitle());
		assertEquals("demand", Global.GlobalSearchList.get(2).getImage());
		// The second-level entries use title and image names from the subject, not the channel.
		assertEquals(1, Global.searchflag);
	}

	@Test
	public void subjectBuilderListsOnlyTheSubjectsOfChannelIdAndNothingOutOfRange() {
		Global.rootid = 1;
		Global.channelid = 0;
		new GlobalSearchData(app).getDataForGlobalSearchSubject();
		assertEquals(Arrays.asList("0 > module_slab", "1 > module_slab"), entries());
		assertEquals("Demand", Global.GlobalSearchList.get(1).getTitle());
		assertEquals(2, Global.searchflag);

		Global.GlobalSearchList.clear();
		// Root 1 has only channels 0 and 1, so channel 2 gives an empty list and no exception.
		Global.channelid = 2;
		new GlobalSearchData(app).getDataForGlobalSearchSubject();
		assertEquals(0, Global.GlobalSearchList.size());
	}

	@Test
	public void aListAlreadyFilledIsKept() {
		Global.rootid = 1;
		// One blank entry is enough to stop the builder from adding anything, but searchflag is
		// still set to 1.
		Global.GlobalSearchList.add(new SearchBean());
		new GlobalSearchData(app).getDataForGlobalSearchchannel();
		assertEquals(1, Global.GlobalSearchList.size());
		assertEquals(1, Global.searchflag);
	}

	@Test
	public void multiAppModulesListTheirChaptersAndItemsWithFiveFieldIds() {
		SecurePreferences prefs = new SecurePreferences(app, "sharedPreferences_" + app.getPackageName());
		// The key joins subject key 7, a 1 and user key reader; the stored 2 matches app 1's two
		// chapters.
		prefs.edit().putString("user_key", "reader").putInt("totalsubmodule_7_1_reader_", 2).commit();
		gas.setSubjectkey("7");
		// Matches the two apps added below.
		gas.setTotalModule(2);
		Global.winobj.appobj.add(app("Markets", chapter("Prices", "clip_hd.mp4", true),
				chapter("Wages", "clip.mp4", false)));
		Global.winobj.appobj.add(app("Money", chapter("Banks", "clip.mp4", false)));

		new GlobalSearchData(app).getDataForGlobalSearch();

		// Ids are one-based: an app, then app&chapter, then app&chapter&order&taskid&source for an
		// item. Apps open halfCircleOuterActivityfirst and chapters open halfCircleOuterActivity.
		// Wages and Banks list only their video, because their other flags are false, and they use
		// clip_sd.mp4 because hdvideo is clip.mp4.
		assertEquals(Arrays.asList("1 > halfCircleOuterActivityfirst_slab",
				"1&1 > halfCircleOuterActivity_slab",
				"1&1&1&45&clip_hd.mp4 > videoViewActivity_slab",
				"1&1&2&46&quiz.html > newQuiz_slab",
				"1&1&3&47&tutorial.html > tutorialActivity_slab",
				"1&1&4&48&card.html > flashcard_slab",
				"1&2 > halfCircleOuterActivity_slab",
				"1&2&1&45&clip_sd.mp4 > videoViewActivity_slab",
				"2 > halfCircleOuterActivityfirst_slab",
				"2&1 > halfCircleOuterActivity_slab",
				"2&1&1&45&clip_sd.mp4 > videoViewActivity_slab"), entries());
		assertEquals("Markets", Global.GlobalSearchList.get(0).getTitle());
		assertEquals("markets", Global.GlobalSearchList.get(0).getImage());
		assertEquals("Prices", Global.GlobalSearchList.get(3).getTitle());
		// Item entries take the chapter's subtitle as title but the kind's name, here quiz, as
		// image.
		assertEquals("quiz", Global.GlobalSearchList.get(3).getImage());
		assertEquals(3, Global.searchflag);
	}

	@Test
	public void singleAppChaptersAreModulesWithFourFieldIds() {
		// Only totalModule is set here, and no preferences are stored.
		gas.setTotalModule(2);
		Global.winobj.appobj.add(app("Markets", chapter("Prices", "clip.mp4", false),
				chapter("Wages", "clip_hd.mp4", true)));

		new GlobalSearchData(app).getDataForGlobalSearch();

		// With one app the chapters become top-level entries that open halfCircleOuterActivity,
		// and their items drop the app field, leaving four fields.
		assertEquals(Arrays.asList("1 > halfCircleOuterActivity_slab",
				"1&1&45&clip_sd.mp4 > videoViewActivity_slab",
				"2 > halfCircleOuterActivity_slab",
				"2&1&45&clip_hd.mp4 > videoViewActivity_slab",
				"2&2&46&quiz.html > newQuiz_slab",
				"2&3&47&tutorial.html > tutorialActivity_slab",
				"2&4&48&card.html > flashcard_slab"), entries());
		// Chapter entries use the chapter's subtitle and image name.
		assertEquals("Wages", Global.GlobalSearchList.get(2).getTitle());
		assertEquals("wages", Global.GlobalSearchList.get(2).getImage());
	}
}
