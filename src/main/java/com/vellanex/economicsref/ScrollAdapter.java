/*
 * Builds the item views for one module's half-circle menu, reading the labels, image names, module
 * index, device class and screen size from GlobalApplicationClass. For each position getView
 * inflates a fresh layout chosen by device class and item count, labels the items below the count,
 * and rings their icon green or grey from progress flags in a SecurePreferences store keyed by
 * module, position and the stored user key. A tap first checks the network, then opens the
 * matching content screen (phones use the _slab actions), shows the completion screen once module
 * progress reaches 99, or sends unsubscribed users to MasterInAppClass. Every tap path except the
 * two toast paths ends by finishing HalfCircleOuterActivity.activity. getRoundedCornerBitmap crops
 * an icon to a disc and draws the coloured ring around it.
 */
package com.vellanex.economicsref;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The AdapterView listener callbacks it implements are left empty; taps are handled by the
 * OnClickListener that getView attaches to each view.
 */
public class ScrollAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener,AdapterView.OnItemClickListener {
	private static final String TAG = ScrollAdapter.class.getSimpleName();
	/**
	 * Backing list; its size alone sets the item count, separate from the label count kept in gas.
	 */
	private List<MyBean> scrollViews;
	Context cont;
	/**
	 * Label list taken from gas once in the constructor; both getView and click dispatch index it
	 * by position.
	 */
	private ArrayList<String> TextArrayforOuterHalfCircleLocal;
	private ArrayList<String> imagenamelocal;
	/**
	 * Written only by the tablet multi-item branch of getView; the other branches use a local of
	 * the same name.
	 */
	int imageId;
	private GlobalApplicationClass gas;
	/**
	 * Static, so the adapter constructed last decides the ring width getRoundedCornerBitmap uses
	 * for every caller, and it stays false until one is constructed.
	 */
	private static boolean istablet;
	/**
	 * Encrypted store holding the per-user progress flags and module percentages.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Read once from the store, with "" if absent, and appended to every progress key so each user
	 * keeps separate flags.
	 */
	private String userKey;
	SharedPreferences.Editor editor,subscriptionEditor;
	int s=1001;
	/**
	 * Plain private prefs named "subscription", read only for the "goslaes_subcription" flag.
	 */
	private SharedPreferences sp;

	/**
	 * The application context must be a GlobalApplicationClass, or the cast throws
	 * ClassCastException. The label and image lists are fetched from gas here, and the stores and
	 * user key are opened before any view is built.
	 */
	public ScrollAdapter(List<MyBean> scrollViews, Context ctx) {
		this.scrollViews = scrollViews;
		this.cont = ctx;
		gas=(GlobalApplicationClass) cont.getApplicationContext();
		istablet=gas.isTablet(); 
		Log.e("Tag..", "gas.getInnerlengthOfTextArrayforOuterHalfCircle() scrollViews "+gas.getInnerlengthOfTextArrayforOuterHalfCircle()+ " " +scrollViews.size());
		TextArrayforOuterHalfCircleLocal=gas.getInnerTextArrayforOuterHalfCircle();
		imagenamelocal=gas.getImagename();
		
		sharedPreferences= new SecurePreferences(cont, "sharedPreferences_"+cont.getPackageName());
		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");
		
		
		sp = cont.getSharedPreferences("subscription", Context.MODE_PRIVATE);
	 	subscriptionEditor = sp.edit();
		
	}

	@Override
	public int getCount() {
		// Counts list entries, not labels: positions at or above the label count get a view with
		// no text or icon.
		return scrollViews.size();
	}

	@Override
	public MyBean getItem(int i) {
		return scrollViews.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is the position itself.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		
		LayoutInflater mInflater =(LayoutInflater) cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		MyView currentView;
		// Layout choice, e.g. a phone with 3 items gets customforthree_slab (view myv3), and a
		// tablet under 9 inches with 5 items gets custom_smalltab (view myv). A count of 0 or less
		// falls to the default layout. Only phones have a one-item layout; a tablet with one item
		// uses the default.
		if(gas.isTablet())
		{
			if(gas.getScreenInches()<9)
			{
				if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()>3)
				{
					currentView = (MyView) mInflater.inflate(R.layout.custom_smalltab, viewGroup,false) .findViewById(R.id.myv); 
				}
				else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==3)
				{
					currentView = (MyView) mInflater.inflate(R.layout.customforthree_smalltab, viewGroup,false) .findViewById(R.id.myv3); 
				}
				else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==2)
				{
					currentView = (MyView) mInflater.inflate(R.layout.customfortwo_smalltab, viewGroup,false) .findViewById(R.id.myv2); 
				}
				else
				{
					currentView = (MyView) mInflater.inflate(R.layout.custom_smalltab, viewGroup,false) .findViewById(R.id.myv); 	
				}
			}
			else
			{
				if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()>3)
				{
					currentView = (MyView) mInflater.inflate(R.layout.custom, viewGroup,false) .findViewById(R.id.myv); 
				}
				else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==3)
				{
					currentView = (MyView) mInflater.inflate(R.layout.customforthree, viewGroup,false) .findViewById(R.id.myv3); 
				}
				else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==2)
				{
					currentView = (MyView) mInflater.inflate(R.layout.customfortwo, viewGroup,false) .findViewById(R.id.myv2); 
				}
				else
				{
					currentView = (MyView) mInflater.inflate(R.layout.custom, viewGroup,false) .findViewById(R.id.myv); 	
				}
			}	
		}
		else
		{
			if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()>3)
			{
				currentView = (MyView) mInflater.inflate(R.layout.custom_slab, viewGroup,false) .findViewById(R.id.myv); 
			}
			else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==3)
			{
				currentView = (MyView) mInflater.inflate(R.layout.customforthree_slab, viewGroup,false) .findViewById(R.id.myv3); 
			}
			else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==2)
			{
				currentView = (MyView) mInflater.inflate(R.layout.customfortwo_slab, viewGroup,false) .findViewById(R.id.myv2); 
			}
			else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==1)

			{
				currentView = (MyView) mInflater.inflate(R.layout.customforone_slab, viewGroup,false) .findViewById(R.id.myv2); 
			}
			else
			{
				currentView = (MyView) mInflater.inflate(R.layout.custom_slab, viewGroup,false) .findViewById(R.id.myv);	
			}
		}

		Log.e("jordan", "userKey "+userKey);
		currentView.setOnClickListener(new View.OnClickListener() {

			@Override	
			public void onClick(View v) {	
				// NetworkStatus is called before the status string in gas is read. Any value other
				// than "Not connected to Internet", ignoring case, counts as online.
				NetworkStatus ns=new NetworkStatus();
				ns.getConnectivityStatusString(cont);				
				if (!gas.getNetworkStatus()														
						.equalsIgnoreCase("Not connected to Internet")) {
						
				// Stores the tapped position as one-based, e.g. position 2 is stored as 3.
				gas.setClickInnerCircleTagId(v.getId()+1);
				Log.e("gas.getTagIdModule() ", "currentView "+gas.getTagIdModule()+" "+v.getId() +" "
							+gas.getInnerlengthOfTextArrayforOuterHalfCircle()+" "+sharedPreferences.getBoolean("ModuleDone_"+(gas.getTagIdModule()+1)+"_"+v.getId()+"_"+userKey, false)+"Per "+sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0));	
				// For any module but the first, adds the stored lengths of modules 0 through the
				// current index inclusive, then the position. E.g. module index 2 with stored
				// lengths 4, 3 and 5 and position 1 gives 13. The result is only logged.
				int currentTagId=0;
				if( gas.getTagIdModule() != 0)
				{
				
					for (int x = 0; x <= gas.getTagIdModule(); x++) {
						Log.e("", "Each module has : "+sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + x, 0));
						currentTagId += sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + x, 0);
					}	
					currentTagId = currentTagId + v.getId();
					Log.e("", "currentTagId has : "+currentTagId);
				}
				else
				{
					Log.e("", "v.getId() : "+v.getId());
				}
				
					// Only the first item of the first module is free; everything else needs a subscription
					if (v.getId() != 0 || gas.getTagIdModule() != 0) 
					{
						
						sp.getString("status", "");
					
						// A false or missing flag sends the user to the purchase screen instead of
						// any content.
						if(sp.getBoolean("goslaes_subcription", false))
						{
							// Reached only for position 0 of a module after the first, since the
							// free case was excluded above; no completion check runs here.
							if (v.getId() == 0) 
							{
								if (!gas.isTablet()) 
								{
									// Video and knowstatnder are matched against the image names
									// from gas, while Quiz, Tutorial and FlashCard are matched
									// against the labels; the first match wins. Tutorial and
									// knowstatnder open the same tutorial action and differ only
									// in the Global.type value set just before the start.
									if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) 
									{
										
											cont.startActivity(new Intent(
													"com.vellanex.economicsref.videoViewActivity_slab"));
									
									} 
									else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) 
									{
											cont.startActivity(new Intent(
													"com.vellanex.economicsref.newQuiz_slab"));
									} 
									else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) 
									{
											Global.type="tutorial";
											cont.startActivity(new Intent(
														"com.vellanex.economicsref.tutorialActivity_slab"));
									}
									else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) 
									{
										cont.startActivity(new Intent(
												"com.vellanex.economicsref.flashcard_slab"));
									}
									else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))
									{
										Global.type="knowstanderd";
										cont.startActivity(new Intent(
												"com.vellanex.economicsref.tutorialActivity_slab"));
									}
									
									// Runs whether or not a label matched, so an unmatched tap
									// closes the menu without opening anything.
									HalfCircleOuterActivity.activity.finish();
								
								}
								else
								{
									if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) 
									{
										
											cont.startActivity(new Intent(
													"com.vellanex.economicsref.videoViewActivity"));
										
										
									} 
									else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) 
									{
										
											cont.startActivity(new Intent(
													"com.vellanex.economicsref.newQuiz"));
										
										
									} 
									else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) 
									{
											Global.type="tutorial";
											cont.startActivity(new Intent(
													"com.vellanex.economicsref.tutorialActivity"));
										
									}
									else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) 
									{
										cont.startActivity(new Intent(
												"com.vellanex.economicsref.flashcard"));
									}
									else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))
									{
										Global.type="knowstanderd";
										cont.startActivity(new Intent(
												"com.vellanex.economicsref.tutorialActivity"));
									}

									HalfCircleOuterActivity.activity.finish();
								}
							
								
								
								
								
							}
							else {
								// The completion item sits at label count + 1, e.g. position 5
								// when there are 4 labels. Progress is read from
								// modulePercentage_(module index + 1)_userKey with 0 as the
								// default, and only 99 or more passes, so 98.5 gives the toast.
								if (v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle()+1) 
								{
									Log.e("", "if");
									if(sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0) >= 99 )
									{
										// Tablets get the plain congratulation action, and phones
										// get the _slab one, matching the content screens.
										if (gas.isTablet()) 
										{
											cont.startActivity(new Intent("com.vellanex.economicsref.congratulation"));
										}
										else
										{	cont.startActivity(new Intent("com.vellanex.economicsref.congratulation_slab"));	}
										
										HalfCircleOuterActivity.activity.finish();
										
									}
									else
										Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
								}
								else
								{
									Log.e("", "else ");
									// In a one-item module, position 1 also acts as the completion
									// item and runs the same 99 check.
									if((v.getId() == 1) && (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1))
									{
										
										if(sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0) >= 99 )
										{
											Log.e("", "else 99");
											if (gas.isTablet()) 
											{
												cont.startActivity(new Intent("com.vellanex.economicsref.congratulation"));
											}
											else
											{
												cont.startActivity(new Intent("com.vellanex.economicsref.congratulation_slab"));																																
											}
											HalfCircleOuterActivity.activity.finish();
										}
										else
										{
											Log.e("", "else else");
											Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
										}
									}
									else
									{
										Log.e("", "else else else");
										// Any other subscribed position dispatches like position
										// 0, with tablets using the plain actions and phones the
										// _slab ones.
										if(gas.isTablet())
										{	
									
											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) 
											{
												
													cont.startActivity(new Intent(
															"com.vellanex.economicsref.videoViewActivity"));
													
											} 
											else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) 
											{
												
													cont.startActivity(new Intent(
															"com.vellanex.economicsref.newQuiz"));
												
											}
											
											else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) 
											{
												Global.type="tutorial";
												cont.startActivity(new Intent(
														"com.vellanex.economicsref.tutorialActivity"));
									
											}
											else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) 
											{
												cont.startActivity(new Intent(
														"com.vellanex.economicsref.flashcard"));
											}
									
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))
											{
												Global.type="knowstanderd";
												cont.startActivity(new Intent(
														"com.vellanex.economicsref.tutorialActivity"));
											}
										}
										else
										{
											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) 
											{
												cont.startActivity(new Intent(
														"com.vellanex.economicsref.videoViewActivity_slab"));
																																																					
											} 
											else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) 
											{
													cont.startActivity(new Intent(
															"com.vellanex.economicsref.newQuiz_slab"));
												
												
											}
											else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) 
											{
												Global.type="tutorial";
												cont.startActivity(new Intent(
														"com.vellanex.economicsref.tutorialActivity_slab"));
										
											}
											else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) 
											{
												cont.startActivity(new Intent(
														"com.vellanex.economicsref.flashcard_slab"));
											}
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))
											{
												Global.type="knowstanderd";
												cont.startActivity(new Intent(
														"com.vellanex.economicsref.tutorialActivity_slab"));
											}
										}
										
										// Closes the menu after dispatch, even when no label
										// matched.
										HalfCircleOuterActivity.activity.finish();
									}
								}
								
							}
						}
						else
						{
							// Records where the purchase flow came from before opening it, then
							// closes the menu.
							gas.setFromWhereSubscriptionCall("HalfCircleOuterActivity");
							cont.startActivity(new Intent(cont,MasterInAppClass.class));
							HalfCircleOuterActivity.activity.finish();	
						}
						
					}
					else
					{
						
							// Position 0 of the first module needs no subscription. It dispatches
							// with the same label rules and then closes the menu.
							if (gas.isTablet()) 
							{
								if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) 
								{
									
										cont.startActivity(new Intent(
												"com.vellanex.economicsref.videoViewActivity"));
								
								} 
								else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) 
								{
					
										cont.startActivity(new Intent(
												"com.vellanex.economicsref.newQuiz"));
									
								} 
								else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) 
								{
									Global.type="tutorial";
									cont.startActivity(new Intent(
											"com.vellanex.economicsref.tutorialActivity"));
				
								}
								else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) 
								{
									cont.startActivity(new Intent(
											"com.vellanex.economicsref.flashcard"));
								}
								else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))
								{
									Global.type="knowstanderd";
									cont.startActivity(new Intent(
											"com.vellanex.economicsref.tutorialActivity"));
								}
							}
							else
							{
								if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) 
								{
	
										cont.startActivity(new Intent(
												"com.vellanex.economicsref.videoViewActivity_slab"));
																																										
								} 
								else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) 
								{
										cont.startActivity(new Intent(
												"com.vellanex.economicsref.newQuiz_slab"));

								} 
								else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) 
								{
									Global.type="tutorial";
									cont.startActivity(new Intent(
											"com.vellanex.economicsref.tutorialActivity_slab"));
				
								}
								else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) 
								{
									cont.startActivity(new Intent(
											"com.vellanex.economicsref.flashcard_slab"));
								}
								else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))
								{
									Global.type="knowstanderd";
									cont.startActivity(new Intent(
											"com.vellanex.economicsref.tutorialActivity_slab"));
								}
							}	
							HalfCircleOuterActivity.activity.finish();
					}
				}
					else
					{
						// Offline taps only show a toast; nothing is started and the menu stays
						// open.
						Toast.makeText(cont, cont.getString(R.string.network_error),Toast.LENGTH_LONG).show();		
					}
					
			}
		});
		
		Log.e("Tag", i+" "+gas.getTagIdModule()+"  "+TextArrayforOuterHalfCircleLocal+" "+sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+(gas.getTagIdModule()+1)+"_"+userKey, false));		
		// Every position gets its own id, so a tap on the completion item past the item count is
		// seen. Only positions below the item count get a label and an icon. The ring is green
		// (#008000) when the progress key says done, otherwise grey (#787374).
		currentView.setId(i);
		if(gas.isTablet())
		{

			// Tablet with one item: the label is forced to strVideo, and the icon comes from a
			// drawable named sub_task_(position+1)_(module index+1), e.g. "sub_task_1_3" for
			// position 0 in module index 2. Green needs both the video and the quiz flags, and
			// these keys carry no Global.appid, unlike the other branches.
			if(gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1)
			{
				if(i < gas.getInnerlengthOfTextArrayforOuterHalfCircle())
				{
					currentView.setText(cont.getResources().getString(R.string.strVideo));
					currentView.setId(i);
					int imageId = cont.getResources().getIdentifier("sub_task_"+(i+1)+"_"+(gas.getTagIdModule()+1), "drawable", cont.getPackageName());
					// The drawable must exist: getIdentifier returns 0 for an unknown name,
					// decodeResource then returns null, and getRoundedCornerBitmap reads that
					// bitmap's width at once.
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					if(sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{
						if(sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
						{
							icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
						}
						else
						{
							icon=getRoundedCornerBitmap(icon, Color.parseColor("#787374"));	
						}
					}
					else
					{
						icon=getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
					}
					currentView.setBt(icon);
				}
			}
			else
			{
				// Other tablet counts: the label and image name come from the lists by position.
				// The ring is green if any of five done flags is set, checked in order. Each key
				// joins its prefix, Global.appid, module index + 1, position + 1 and userKey with
				// underscores; for module index 0 and position 2 the middle reads _1_3_.
				if(i < gas.getInnerlengthOfTextArrayforOuterHalfCircle())
				{
					currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
					currentView.setId(i);
					imageId = cont.getResources().getIdentifier(imagenamelocal.get(i), "drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					if(sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					}
					else if(sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					}
					else if(sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));	
					}
					else if(sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));	
					}
					else if(sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));	
					}
					else
					{	
						icon=getRoundedCornerBitmap(icon, Color.parseColor("#787374"));	
					}	
					currentView.setBt(icon);
					
				}
			}
		}
		else
		{

			// Phone with one item: the label is still forced to strVideo, but the icon and the
			// five-flag colour rule match the multi-item branch.
			if(gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1)
			{
				if(i < gas.getInnerlengthOfTextArrayforOuterHalfCircle())
				{
					currentView.setText(cont.getResources().getString(R.string.strVideo));
					currentView.setId(i);
					int imageId = cont.getResources().getIdentifier(imagenamelocal.get(i), "drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					if(sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					}
					else if(sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					}
					else if(sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));	
					}
					else if(sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));	
					}
					else if(sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));	
					}
					else
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
					}	
					currentView.setBt(icon);
					
				}
			}
			else
			{
				// Phone with several items follows the same label, image and five-flag rules as
				// the tablet multi-item branch.
				if(i < gas.getInnerlengthOfTextArrayforOuterHalfCircle())
				{
					currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
					currentView.setId(i);
					int imageId = cont.getResources().getIdentifier(imagenamelocal.get(i), "drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					if(sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));

					}
					else if(sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));	
					}
					else if(sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					}

					else if(sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));	
					}
					else if(sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false))
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					}
					else
					{	icon=getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
					}
					currentView.setBt(icon);
					
				}
			}
		}
		// Returns the MyView itself, not the root of the layout it was inflated in.
		return currentView;
	}

	/**
	 * Selection is not tracked; both selection callbacks do nothing.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
	
	
	/**
	 * Returns a new bitmap 8 pixels larger each way, with the icon cut to a disc and a ring of the
	 * given colour on the disc's edge. E.g. a 100x80 icon gives 108x88 output, centre (54,44) and
	 * radius 40.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
	       int width = bitmap.getWidth();
	       int height = bitmap.getHeight();
	       // Integer halves of the smaller side, so an odd side loses a pixel: 81 gives 40.
	       int radius = Math.min(height/2, width/2);
	 
	       // A 4-pixel margin on each side leaves room for the ring. A stroke is centred on the
	       // circle's edge, so even the 6-pixel phone stroke reaches only 3 pixels outward.
	       Bitmap output = Bitmap.createBitmap(width + 8, height + 8, Bitmap.Config.ARGB_8888);
	       Paint paint = new Paint();
	       paint.setAntiAlias(true);
			
	       Canvas c = new Canvas(output);
	       c.drawARGB(0, 0, 0, 0); 
	       paint.setStyle(Paint.Style.FILL);

	       // The disc must be painted before the icon, because the next mode keeps only the pixels
	       // that land on it.
	       c.drawCircle(width/2+4, height/2+4, radius, paint);
	       // SRC_IN keeps the icon only where the disc already covers the canvas, so the corners
	       // outside the circle stay transparent.
	       paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	       c.drawBitmap(bitmap, 4, 4, paint);
	       // The transfer mode is cleared so the ring is drawn normally on top of the cropped
	       // icon.
	       paint.setXfermode(null);
	       paint.setStyle(Paint.Style.STROKE);
	       paint.setColor(color);
	       // Uses the static flag set by the latest constructor: 3 pixels on tablets and 6 on
	       // phones.
	       if(istablet)
	       {
	    	   paint.setStrokeWidth(3);
	       }
	       else
	       {
	    	   paint.setStrokeWidth(6);
	       }
	       c.drawCircle(width/2+4, height/2+4, radius, paint);
	       return output;
	   } 
	
	/**
	 * List item clicks are not used; each view's own OnClickListener from getView handles the tap.
	 */
	@Override
	public void onItemClick(AdapterView<?> a, View v, int i, long id) {
		
	}
}
