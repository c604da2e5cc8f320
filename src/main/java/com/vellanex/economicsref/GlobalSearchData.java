/*
 * Builds the flat search list in Global.GlobalSearchList from content trees already loaded into
 * Global.winobj and Global.rootarray. The constructor opens the package's SecurePreferences store
 * and reads the user key once. Each of the three build methods records its level in
 * Global.searchflag (3 for modules, 1 for channels, 2 for subjects) and adds entries only while
 * the shared list is empty, so a rebuild needs the list emptied first. Each entry gets a title, an
 * image, an id string of '&'-joined values and a screen name, with the '_slab' screen chosen when
 * gas.isTablet() is false.
 */
package com.vellanex.economicsref;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

public class GlobalSearchData {
	/**
	 * Context passed to the constructor; only used there to reach the application object, the
	 * package name and the preference store.
	 */
	Context mContext;
	/**
	 * Encrypted preference store named from the package name; getDataForGlobalSearch reads
	 * per-module chapter counts from it.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Editor opened at construction; no method here writes through it.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Application object cast from the context; supplies the module count, the subject key and the
	 * tablet check that picks each entry's target screen.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Read once in the constructor, so a user key stored later is not seen by this instance; it
	 * becomes one segment of the submodule-count preference keys.
	 */
	private String userKey;

	public GlobalSearchData(Context ctx) {
		this.mContext=ctx;
		// The cast throws ClassCastException if the application is not a GlobalApplicationClass,
		// and the constructor then fails.
		gas=(GlobalApplicationClass)mContext.getApplicationContext();
		// The store name must match the one used wherever the totalsubmodule_ counts are written,
		// or every lookup falls back to its default.
		sharedPreferences=new SecurePreferences(mContext, "sharedPreferences_" + mContext.getPackageName());
		editor=sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");
	}

	/**
	 * Fills the list with module, chapter and content entries for the loaded app tree. Order is
	 * depth first: a module entry, then for each chapter its own entry followed by its videos,
	 * quizzes, tutorials and flashcards in that order. Ids from this method are 1-based.
	 */
	public void getDataForGlobalSearch() {
		try {
			Log.d("SearchListTotalModule()","SearchListTotalModule()"+gas.getTotalModule());
			// Set before the empty check, so the level changes even when the list is already
			// filled and nothing is added.
			Global.searchflag=3;
			// Guard that makes the build run once; any entries left by another build method keep
			// this one from adding anything.
			if (Global.GlobalSearchList.size()<=0) {
				Log.d("inar SearchListTotalModule()","inar SearchListTotalModule()"+gas.getTotalModule());
				// More than one app object means modules are app objects with chapters beneath
				// them; otherwise the first app's chapters are treated as the modules.
				if (Global.winobj.appobj.size()>1) {
					// Module numbers run from 1 to gas.getTotalModule() and index appobj at id -
					// 1; a count above appobj's size throws IndexOutOfBoundsException, which the
					// outer catch swallows and leaves the list partly built.
					for (int id = 1; id <= gas.getTotalModule(); id++) {
						SearchBean sb1 = new SearchBean();
						sb1.setTitle(Global.winobj.appobj.get(id - 1)
								.getApptitle());
						sb1.setImage(Global.winobj.appobj.get(id - 1)
								.getAppimagename());
						// Module entry id is just the 1-based module number, e.g. "2" for the
						// second app object.
						sb1.setId(String.valueOf(id));
						// Module entries open the "first" variant of the half-circle screen, while
						// chapter entries below open the plain one.
						if(gas.isTablet())
						sb1.setTargetIntent("com.vellanex.economicsref.halfCircleOuterActivityfirst");
						else
						sb1.setTargetIntent("com.vellanex.economicsref.halfCircleOuterActivityfirst_slab");
						Global.GlobalSearchList.add(sb1);
						// Logs a count stored under a key built from Global.appid, whereas the
						// loop below reads its count from a key built from gas.getSubjectkey().
						Log.d("submodulelength","submodulelength"+sharedPreferences.getInt("totalsubmodule_"+ Global.appid+"_"+ id+"_"+userKey+"_", 0));
						// Chapter count comes from preferences, not from the chapter list size,
						// with a default of 1. For subject key K, module 2 and user key U the key
						// is "totalsubmodule_K_2_U_"; a stored count larger than the chapter list
						// throws and stops the build.
						for (int ji = 1; ji <= sharedPreferences.getInt("totalsubmodule_"+ gas.getSubjectkey()+"_" + id+"_"+userKey+"_", 1); ji++) {
							SearchBean sb = new SearchBean();
							sb.setTitle(Global.winobj.appobj.get(id - 1)
									.getChepterlist().get(ji - 1).getSubtitle());
							sb.setImage(Global.winobj.appobj.get(id - 1)
									.getChepterlist().get(ji - 1)
									.getSubimageview());
							// Chapter id joins module and chapter numbers, e.g. module 2, chapter
							// 3 gives "2&3".
							sb.setId(String.valueOf(id) + "&"
									+ String.valueOf(ji));
							if(gas.isTablet())
							sb.setTargetIntent("com.vellanex.economicsref.halfCircleOuterActivity");
							else
							sb.setTargetIntent("com.vellanex.economicsref.halfCircleOuterActivity_slab");
							Global.GlobalSearchList.add(sb);
							// Content entries are added only when the chapter's flag is set; with
							// the flag false, items in the list are skipped.
							if (Global.winobj.appobj.get(id - 1)
									.getChepterlist().get(ji - 1).isVideobool()) {

								// Every content entry below uses the chapter's subtitle as its
								// title, so items of one chapter share a title and differ only in
								// image tag and id.
								int videosiz = Global.winobj.appobj.get(id - 1)
										.getChepterlist().get(ji - 1)
										.getVideolist().size();
								for (int p = 0; p < videosiz; p++) {
									int orderno = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getVideolist().get(p)
											.getOrderno();
									int taskid = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getVideolist().get(p)
											.getTaskid();
									// Holds the streaming name only until the chain below, which
									// reassigns videoname on every path.
									String videoname = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getVideolist().get(p)
											.getStreamingvideo();
									// Use the first source whose name contains "hd", otherwise the SD video
									if(Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getVideolist().get(p)
											.getStreamingvideo().contains("hd"))
									videoname = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getVideolist().get(p)
											.getStreamingvideo();
									else if(Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getVideolist().get(p)
											.getHdvideo().contains("hd"))
									videoname = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getVideolist().get(p)
											.getHdvideo();
									else if(Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getVideolist().get(p)
											.getSdvideo().contains("hd"))
									videoname = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getVideolist().get(p)
											.getSdvideo();
									
									else if(Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getVideolist().get(p)
											.getMobilevideo().contains("hd"))
									videoname = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getVideolist().get(p)
											.getMobilevideo();
									
									else if(Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getVideolist().get(p)
											.getHttpvideo().contains("hd"))
									videoname = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getVideolist().get(p)
											.getHttpvideo();
									else
									videoname = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getVideolist().get(p)
											.getSdvideo();
									// Video entry: image is the literal tag "video" instead of an
									// image file name.
									SearchBean sbVideo = new SearchBean();
									sbVideo.setTitle(Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getSubtitle());
									sbVideo.setImage("video");
									if(gas.isTablet())
									sbVideo.setTargetIntent("com.vellanex.economicsref.videoViewActivity");
									else
									sbVideo.setTargetIntent("com.vellanex.economicsref.videoViewActivity_slab");
									// Five-part id: module, chapter, order number, task id, chosen
									// video name. Module 2, chapter 3, order 5, task 17, video
									// v_hd gives "2&3&5&17&v_hd".
									sbVideo.setId(String.valueOf(id)
											+ "&"
											+ String.valueOf(ji)
											+ "&"
											+ String.valueOf(orderno)
											+ "&"
											+ String.valueOf(taskid)
											+ "&"
											+ videoname);
									Global.GlobalSearchList.add(sbVideo);

								}

							}
							// Quiz entries follow the same pattern as videos, with getTaksid for
							// the task id and the quiz page name as the last id segment.
							if (Global.winobj.appobj.get(id - 1)
									.getChepterlist().get(ji - 1).isQuizbool()) {

								int quizsiz = Global.winobj.appobj.get(id - 1)
										.getChepterlist().get(ji - 1)
										.getQuizlist().size();
								for (int q = 0; q < quizsiz; q++) {
									int orderno = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getQuizlist().get(q)
											.getOrderno();
									int taskid = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getQuizlist().get(q)
											.getTaksid();
									// Quiz page name becomes the final id segment unchanged.
									String quizname = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getQuizlist().get(q)
											.getQuizhtmlview();
									SearchBean sbQuiz = new SearchBean();
									sbQuiz.setTitle(Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getSubtitle());
									sbQuiz.setImage("quiz");
									if(gas.isTablet())
									sbQuiz.setTargetIntent("com.vellanex.economicsref.newQuiz");
									else
									sbQuiz.setTargetIntent("com.vellanex.economicsref.newQuiz_slab");
									// Same five-part layout as the video id, e.g. "2&3&5&17&"
									// followed by the quiz page name.
									sbQuiz.setId(String.valueOf(id)
											+ "&"
											+ String.valueOf(ji)
											+ "&"
											+ String.valueOf(orderno)
											+ "&"
											+ String.valueOf(taskid)
											+ "&"
											+ quizname);
									Global.GlobalSearchList.add(sbQuiz);

								}

							}

							// Tutorial entries, added after quizzes so a chapter's items stay
							// grouped by kind.
							if (Global.winobj.appobj.get(id - 1)
									.getChepterlist().get(ji - 1)
									.isTutorialbool()) {

								int tutoralsiz = Global.winobj.appobj
										.get(id - 1).getChepterlist()
										.get(ji - 1).getTutoriallist().size();
								for (int t = 0; t < tutoralsiz; t++) {
									int orderno = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getTutoriallist()
											.get(t).getOrderno();
									int taskid = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getTutoriallist()
											.get(t).getTaksid();
									String turoriallink = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getTutoriallist()
											.get(t).getTutorialhtmlview();
									SearchBean sbtutorial = new SearchBean();
									sbtutorial.setTitle(Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getSubtitle());
									sbtutorial.setImage("tutorial");
									if(gas.isTablet())
									sbtutorial.setTargetIntent("com.vellanex.economicsref.tutorialActivity");
									else
									sbtutorial.setTargetIntent("com.vellanex.economicsref.tutorialActivity_slab");
									// Five-part id ending in the tutorial page name.
									sbtutorial.setId(String.valueOf(id)
											+ "&"
											+ String.valueOf(ji)
											+ "&"
											+ String.valueOf(orderno)
											+ "&"
											+ String.valueOf(taskid)
											+ "&"
											+ turoriallink);
									Global.GlobalSearchList.add(sbtutorial);

								}

							}
							// Flashcard entries come last for each chapter.
							if (Global.winobj.appobj.get(id - 1)
									.getChepterlist().get(ji - 1).isCardbool()) {

								int flashcardsiz = Global.winobj.appobj
										.get(id - 1).getChepterlist()
										.get(ji - 1).getFlashcardlist().size();
								for (int f = 0; f < flashcardsiz; f++) {
									int orderno = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getFlashcardlist()
											.get(f).getOrderno();
									int taskid = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getFlashcardlist()
											.get(f).getTaksid();
									String flashcardlink = Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getFlashcardlist()
											.get(f).getFlashcardhtmlview();
									SearchBean sbflashcard = new SearchBean();
									sbflashcard.setTitle(Global.winobj.appobj
											.get(id - 1).getChepterlist()
											.get(ji - 1).getSubtitle());
									sbflashcard.setImage("flashcard");
									if(gas.isTablet())
								    sbflashcard.setTargetIntent("com.vellanex.economicsref.flashcard");
									else
									sbflashcard.setTargetIntent("com.vellanex.economicsref.flashcard_slab");
									// Five-part id ending in the flashcard page name.
									sbflashcard.setId(String.valueOf(id)
											+ "&"
											+ String.valueOf(ji)
											+ "&"
											+ String.valueOf(orderno)
											+ "&"
											+ String.valueOf(taskid)
											+ "&"
											+ flashcardlink);

									Global.GlobalSearchList.add(sbflashcard);

								}

							}

						}
					}
				} else {

					// Single app: each chapter of the first app is a module
					for (int id = 1; id <= gas.getTotalModule(); id++) {
						// Here each chapter of appobj[0] is a module: id indexes the chapter list
						// at id - 1, so gas.getTotalModule() must not exceed that list's size.
						SearchBean sb1 = new SearchBean();
						sb1.setTitle(Global.winobj.appobj.get(0)
								.getChepterlist().get(id - 1)
								.getSubtitle());
						sb1.setImage(Global.winobj.appobj.get(0)
								.getChepterlist().get(id - 1)
								.getSubimageview());
						// Module id is the 1-based chapter number, with no chapter segment below
						// it.
						sb1.setId(String.valueOf(id));
						// These module entries open the plain half-circle screen, the one chapter
						// entries use in the multi-app branch.
						if(gas.isTablet())
						sb1.setTargetIntent("com.vellanex.economicsref.halfCircleOuterActivity");
						else
						sb1.setTargetIntent("com.vellanex.economicsref.halfCircleOuterActivity_slab");
						Global.GlobalSearchList.add(sb1);
						// Log only; nothing below reads a submodule count in this branch.
						Log.d("submodulelength","submodulelength"+sharedPreferences.getInt("totalsubmodule_"+ Global.appid+"_"+ id+"_"+userKey+"_", 0));
						// Content flags and lists are read straight from the chapter that stands
						// as the module, with no inner chapter loop.
						if (Global.winobj.appobj.get(0)
								.getChepterlist().get(id - 1)
								.isVideobool()) {

							int videosiz = Global.winobj.appobj.get(0)
									.getChepterlist().get(id - 1)
									.getVideolist().size();
							for (int p = 0; p < videosiz; p++) {
								int orderno = Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getVideolist().get(p)
										.getOrderno();
								int taskid = Global.winobj.appobj.get(0)
										.getChepterlist().get(id - 1)
										.getVideolist().get(p)
										.getTaskid();
								// Declared without a value; every branch of the chain assigns it.
								String videoname;
								// Use the first source whose name contains "hd", otherwise the SD video
								if(Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getVideolist().get(p)
										.getStreamingvideo().contains("hd"))
								videoname = Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getVideolist().get(p)
										.getStreamingvideo();
								else if(Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getVideolist().get(p)
										.getHdvideo().contains("hd"))
							videoname = Global.winobj.appobj
											.get(0).getChepterlist()
											.get(id - 1).getVideolist().get(p)
											.getHdvideo();
							else if(Global.winobj.appobj
									.get(0).getChepterlist()
									.get(id - 1).getVideolist().get(p)
									.getSdvideo().contains("hd"))
							videoname = Global.winobj.appobj
											.get(0).getChepterlist()
											.get(id - 1).getVideolist().get(p)
											.getSdvideo();
							
							else if(Global.winobj.appobj
									.get(0).getChepterlist()
									.get(id - 1).getVideolist().get(p)
									.getMobilevideo().contains("hd"))
					videoname = Global.winobj.appobj
									.get(0).getChepterlist()
									.get(id - 1).getVideolist().get(p)
									.getMobilevideo();
							
									else if(Global.winobj.appobj
											.get(0).getChepterlist()
											.get(id - 1).getVideolist().get(p)
											.getHttpvideo().contains("hd"))
							videoname = Global.winobj.appobj
											.get(0).getChepterlist()
											.get(id - 1).getVideolist().get(p)
											.getHttpvideo();
									else
									videoname = Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getVideolist().get(p)
										.getSdvideo();
								// Video entry for the single-app layout; title, image tag and
								// target screen match the multi-app branch.
								SearchBean sbVideo1 = new SearchBean();
								sbVideo1.setTitle(Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getSubtitle());
								sbVideo1.setImage("video");
								if(gas.isTablet())
								sbVideo1.setTargetIntent("com.vellanex.economicsref.videoViewActivity");
								else
								sbVideo1.setTargetIntent("com.vellanex.economicsref.videoViewActivity_slab");
								// Four-part id with no chapter segment: module 2, order 5, task
								// 17, video v_hd gives "2&5&17&v_hd". Code reading these ids has
								// to tell the two layouts apart by part count.
								sbVideo1.setId(String.valueOf(id)
										+ "&" 
										+ String.valueOf(orderno)
										+ "&" 
										+ String.valueOf(taskid)
										+ "&"
										+ videoname);
								Global.GlobalSearchList.add(sbVideo1);

							}

						}
						// Quiz entries for this chapter-module, built as in the multi-app branch.
						if (Global.winobj.appobj.get(0)
								.getChepterlist().get(id - 1)
								.isQuizbool()) {

							int quizsiz = Global.winobj.appobj.get(0)
									.getChepterlist().get(id - 1)
									.getQuizlist().size();
							for (int q = 0; q < quizsiz; q++) {
								int orderno = Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getQuizlist().get(q)
										.getOrderno();
								int taskid = Global.winobj.appobj.get(0)
										.getChepterlist().get(id - 1)
										.getQuizlist().get(q)
										.getTaksid();
								String quizname = Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getQuizlist().get(q)
										.getQuizhtmlview();
								SearchBean sbQuiz1 = new SearchBean();
								sbQuiz1.setTitle(Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getSubtitle());
								sbQuiz1.setImage("quiz");
								if(gas.isTablet())
								sbQuiz1.setTargetIntent("com.vellanex.economicsref.newQuiz");
								else
								sbQuiz1.setTargetIntent("com.vellanex.economicsref.newQuiz_slab");
								// Four-part id: module, order number, task id, quiz page name.
								sbQuiz1.setId(String.valueOf(id)
										+ "&" 
										+ String.valueOf(orderno)
										+ "&" 
										+ String.valueOf(taskid)
										+ "&"
										+ quizname);
								Global.GlobalSearchList.add(sbQuiz1);

							}

						}

						// Tutorial entries for this chapter-module.
						if (Global.winobj.appobj.get(0)
								.getChepterlist().get(id - 1)
								.isTutorialbool()) {

							int tutorialsiz = Global.winobj.appobj
									.get(0).getChepterlist()
									.get(id - 1).getTutoriallist().size();
							for (int t = 0; t < tutorialsiz; t++) {
								int orderno = Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getTutoriallist()
										.get(t).getOrderno();
								int taskid = Global.winobj.appobj.get(0)
										.getChepterlist().get(id - 1)
										.getTutoriallist().get(t)
										.getTaksid();
								String tutoriallink = Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getTutoriallist()
										.get(t).getTutorialhtmlview();
								SearchBean sbtutorial = new SearchBean();
								sbtutorial.setTitle(Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getSubtitle());
								sbtutorial.setImage("tutorial");
								if(gas.isTablet())
								sbtutorial.setTargetIntent("com.vellanex.economicsref.tutorialActivity");
								else
								sbtutorial.setTargetIntent("com.vellanex.economicsref.tutorialActivity_slab");
								// Four-part id: module, order number, task id, tutorial page name.
								sbtutorial.setId(String.valueOf(id)
										+ "&" 
										+ String.valueOf(orderno)
										+ "&" 
										+ String.valueOf(taskid)
										+ "&"
										+ tutoriallink);
								Global.GlobalSearchList.add(sbtutorial);

							}

						}
						// Flashcard entries for this chapter-module, added last.
						if (Global.winobj.appobj.get(0)
								.getChepterlist().get(id - 1).isCardbool()) {

							int flashcardsiz = Global.winobj.appobj
									.get(0).getChepterlist()
									.get(id - 1).getFlashcardlist().size();
							for (int f = 0; f < flashcardsiz; f++) {
								int orderno = Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getFlashcardlist()
										.get(f).getOrderno();
								int taskid = Global.winobj.appobj.get(0)
										.getChepterlist().get(id - 1)
										.getFlashcardlist().get(f)
										.getTaksid();
								String flashcardlink = Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getFlashcardlist()
										.get(f).getFlashcardhtmlview();
								SearchBean sbflashcard = new SearchBean();
								sbflashcard.setTitle(Global.winobj.appobj
										.get(0).getChepterlist()
										.get(id - 1).getSubtitle());
								sbflashcard.setImage("flashcard");
								if(gas.isTablet())
							    sbflashcard.setTargetIntent("com.vellanex.economicsref.flashcard");
								else
								sbflashcard.setTargetIntent("com.vellanex.economicsref.flashcard_slab");
								// Four-part id: module, order number, task id, flashcard page
								// name.
								sbflashcard.setId(String.valueOf(id)
										+ "&" 
										+ String.valueOf(orderno)
										+ "&" 
										+ String.valueOf(taskid)
										+ "&"
										+ flashcardlink);
								Global.GlobalSearchList.add(sbflashcard);

							}

						}

					}

				}

			}
		} catch (Exception e) {
		}
	}

	/**
	 * Fills the list for the root picked by Global.rootid: each channel entry is followed at once
	 * by entries for that channel's subjects. Ids here are 0-based list indices, unlike the
	 * 1-based module ids.
	 */
	void getDataForGlobalSearchchannel() {
		try {
			// Level 1 marks a channel-level list; set even when the list is already filled.
			Global.searchflag=1;
			// Runs only on an empty list, like the other two builders.
			if (Global.GlobalSearchList.size()<=0) {
				Log.d("channela size", "channelsize"+ Global.rootarray.get(Global.rootid).getRootchannelBeans().size());
				// Global.rootid must be a valid index into Global.rootarray; otherwise the
				// exception is swallowed and nothing is added.
				for (int i = 0; i < Global.rootarray.get(Global.rootid).getRootchannelBeans()
						.size(); i++) {
					SearchBean sb = new SearchBean();
					sb.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelTitle());
					sb.setImage(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(i).getChannelimage());
					// Channel id is its 0-based position, e.g. "0" for the first channel.
					sb.setId(String.valueOf(i));
					if(gas.isTablet())
					sb.setTargetIntent("com.vellanex.economicsref.goSalesTrainActivity");
					else
					sb.setTargetIntent("com.vellanex.economicsref.goSalesTrainActivity_slab");
					Global.GlobalSearchList.add(sb);

					// Subjects are added straight after their channel, so the list keeps each
					// channel's subjects below it.
					for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i)
							.getSubjectlist().size(); j++) {
						SearchBean sb1 = new SearchBean();
						sb1.setTitle(Global.rootarray.get(Global.rootid)
								.getRootchannelBeans().get(i).getSubjectlist()
								.get(j).getSubjectname());
						sb1.setImage(Global.rootarray.get(Global.rootid)
								.getRootchannelBeans().get(i).getSubjectlist()
								.get(j).getImagename());
						// Subject id joins channel and subject indices, e.g. channel 1, subject 0
						// gives "1&0".
						sb1.setId(String.valueOf(i) + "&" + String.valueOf(j));
						if(gas.isTablet())
						sb1.setTargetIntent("com.vellanex.economicsref.module");
						else
						sb1.setTargetIntent("com.vellanex.economicsref.module_slab");
						Global.GlobalSearchList.add(sb1);

					}

				}

			}

		} catch (Exception e) {
		}
	}

	/**
	 * Fills the list with the subjects of one channel, picked by Global.rootid and
	 * Global.channelid, all opening the module screen.
	 */
	void getDataForGlobalSearchSubject() {
		try {
			// Level 2 marks a subject-level list.
			Global.searchflag=2;
			// Runs only on an empty list; a list left from an earlier build is kept as it is.
			if (Global.GlobalSearchList.size()<=0) {

				// Global.channelid must index the root's channel list, or the first get throws and
				// the list stays empty.
				for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans()
						.get(Global.channelid).getSubjectlist().size(); j++) {
					SearchBean sb1 = new SearchBean();
					Log.d("loop","loop"+Global.rootarray.get(Global.rootid).getRootchannelBeans()
							.get(Global.channelid).getSubjectlist().get(j).getSubjectname());
					sb1.setTitle(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(Global.channelid)
							.getSubjectlist().get(j).getSubjectname());
					sb1.setImage(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(Global.channelid)
							.getSubjectlist().get(j).getImagename());
					// Only the 0-based subject index is stored, with no channel segment, so the
					// entry depends on Global.channelid still naming the same channel.
					sb1.setId(String.valueOf(j));
					if(gas.isTablet())
					sb1.setTargetIntent("com.vellanex.economicsref.module");
					else
					sb1.setTargetIntent("com.vellanex.economicsref.module_slab");
					Global.GlobalSearchList.add(sb1);

				}
				// Logs the total size, which equals the subject count only because the list was
				// empty when the build started.
				Log.d("list size","list size"+Global.GlobalSearchList.size());

			}

		} catch (Exception e) {
		}
	}

}
