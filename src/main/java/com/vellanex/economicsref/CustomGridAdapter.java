/*
 * Binds GridBean items into grid cells and sends a tap on a cell to a content screen, a sign-in
 * prompt or a purchase screen. getView inflates or recycles a cell, stores the item position as
 * the view id, and fills in the image, title and tick. The click listener attached at inflation
 * reads that id back to look up the cell's label in gas.getImagename(). Which way a tap goes
 * depends on shared state: the GuestLogin and Inapp flags in SecurePreferences, the counters and
 * tag ids held by GlobalApplicationClass, and static fields of Global. Launches that succeed
 * finish HalfCircleOuterActivity.activity, while purchase launches call startActivityForResult
 * with request code 1 on the hosting activity.
 */
package com.vellanex.economicsref;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * The context passed in must be an Activity. getView casts it to get a LayoutInflater, and the
 * purchase paths cast it to call startActivityForResult, so any other Context fails with
 * ClassCastException.
 */
public class CustomGridAdapter extends ArrayAdapter<GridBean> {
    private Context context;
    int layoutResourceId;
    /**
     * The constructor replaces this with the caller's list, which is the same list given to super.
     * Positions read in getView therefore match the items the adapter counts.
     */
    ArrayList<GridBean> data = new ArrayList<GridBean>();
    /**
     * The application object, cast to GlobalApplicationClass. It supplies the labels, tag ids,
     * tablet flag, subject key and network status that the click logic branches on.
     */
    private GlobalApplicationClass gas;

    /**
     * Holds GuestLogin, InappDoneornot, the per-subject Inapp flags, user_key and GooglePlusLogin.
     * Every read and write in this class goes through this one instance.
     */
    private SharedPreferences sharedPreferences;
    /**
     * One editor is shared by the click handler and all dialog buttons. Each batch of puts ends
     * with commit(), which writes synchronously, so the values are stored before the next screen
     * starts.
     */
    SharedPreferences.Editor editor;
    /**
     * Holds the most recently built sign-in dialog. A Cancel listener is created before show()
     * returns the dialog, so it can only reach the dialog through this field.
     */
    AlertDialog signInDialog;

    /**
     * Keeps the layout id and list for getView, and opens the preferences file once per adapter
     * instead of once per click.
     */
    public CustomGridAdapter(Context context, int layoutResourceId,
                             ArrayList<GridBean> imageTitles) {
        // Passing the same list to super keeps getCount and getItem consistent with
        // data.get(position) in getView.
        super(context, layoutResourceId, imageTitles);

        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = imageTitles;
        // Throws ClassCastException if the app's Application class is not GlobalApplicationClass.
        gas = (GlobalApplicationClass) context.getApplicationContext();
        // The file name is built from the package name, so each installed package gets its own
        // preferences file.
        sharedPreferences = new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
        editor = sharedPreferences.edit();
    }

    /**
     * Builds or reuses one cell. A fresh cell gets its holder, font and click listener once. A
     * recycled cell keeps its listener and only has its id reset, so the listener sees the
     * position the cell currently shows.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        GridData holder = null;

        // convertView is null when the AdapterView has no recycled cell to offer, so a new one
        // must be inflated.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context)
                    .getLayoutInflater();
            // attachToRoot is false because the AdapterView adds the cell itself; parent is passed
            // only so the layout params resolve.
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new GridData();
            holder.imageItem = (ImageView) row
                    .findViewById(R.id.grid_imageId);
            holder.txtTitle = (TextView) row
                    .findViewById(R.id.grid_textId);
            holder.green_tick_image = (ImageView) row
                    .findViewById(R.id.green_tick_image);
            // The font is loaded from assets only when a cell is inflated, so recycled cells keep
            // the typeface they already have.
            holder.txtTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/forumregular.ttf"));
            // The holder is stored as the tag so that recycled cells skip the findViewById
            // lookups.
            row.setTag(holder);
            // The row id holds the item position; the click handler reads it back.
            row.setId(position);
            // The target is chosen at click time from v.getId(), which is the cell's current
            // position. Label lookups index gas.getImagename() with that id, so that list must
            // have at least as many entries as the grid has items.
            row.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    // Once InappDoneornot is true, every tap marks the current subject as
                    // purchased. The flag is stored under Inapp followed by gas.getSubjectkey(),
                    // the same key the purchase checks below read, so these gates then let the tap
                    // through.
                    if (sharedPreferences.getBoolean("InappDoneornot", false)) {
                        editor.putBoolean("Inapp" + gas.getSubjectkey(), true);
                        // commit() runs before the checks below read the same key, so the new
                        // value is already visible to them.
                        editor.commit();
                    }

                    // When Global.serversideornot is false, the network, login and purchase checks
                    // are all skipped and the tap goes straight to the label dispatch at the end.
                    if (Global.serversideornot) {
                        NetworkStatus ns = new NetworkStatus();

                        // The connectivity check runs first, and then the status string is read
                        // from gas on the next line.
                        ns.getConnectivityStatusString(context);
                        // Only the exact text "Not connected to Internet", in any letter case,
                        // blocks the tap. Any other status string counts as online.
                        if (!gas.getNetworkStatus().equalsIgnoreCase(
                                "Not connected to Internet")) {


                            // The stored tag id is one-based. Position 0 is stored as 1 and
                            // position 1 as 2, so "< 3" below means the first two cells and "== 1"
                            // means only the first.
                            gas.setClickInnerCircleTagId(v.getId() + 1);
                            Log.d("id", "id" + v.getId());

                            // With more than one entry in Global.winobj.appobj, the gates also
                            // depend on gas.getTagIdModule(). With one entry or none, only the
                            // cell position and the login and purchase flags matter.
                            if (Global.winobj.appobj.size() > 1) {
                                // Guest users may open only the first two cells, and only when
                                // gas.getTagIdModule() is 0. Every other combination ends at the
                                // sign-in prompt.
                                if (sharedPreferences.getBoolean("GuestLogin", false)) {
                                    if (gas.getTagIdModule() == 0) {
                                        // Example: a tap on position 1 stores tag id 2, which
                                        // passes; a tap on position 2 stores 3, which falls
                                        // through to the prompt.
                                        if (gas.getClickInnerCircleTagId() < 3) {
                                            // gas.isTablet() picks between two sets of intent
                                            // actions that serve the same four labels.
                                            if (gas.isTablet()) {
                                                // Labels are compared ignoring case. A label outside
                                                // Video, Quiz, Tutorial and FlashCard starts
                                                // nothing, yet HalfCircleOuterActivity is still
                                                // finished below.
                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.newQuiz"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    // Global.type is set before startActivity, so the
                                                    // value is already in place when the tutorial screen
                                                    // is created.
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.flashcard"));
                                                }
                                            } else {
                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.newQuiz_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.flashcard_slab"));
                                                }
                                            }
                                            // Finishing the outer activity removes it from the
                                            // back stack. Pressing Back on the opened content
                                            // screen then skips it.
                                            HalfCircleOuterActivity.activity.finish();

                                        } else {
                                            // Non-cancelable, so Back and outside touches do
                                            // nothing; the user must choose Sign In or Cancel.
                                            signInDialog = new AlertDialog.Builder(context).setMessage("You need to login for further access!")


                                                    .setCancelable(false).setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {

                                                            // Clears the guest and social-login flags and blanks
                                                            // user_key before opening the sign-in screen.
                                                            // Without this, the GuestLogin checks would keep
                                                            // routing the user down the guest paths on the next
                                                            // tap.
                                                            editor.putBoolean("GuestLogin", false);
                                                            editor.putString("user_key", "");
                                                            editor.putBoolean("GooglePlusLogin", false);
                                                            editor.commit();
                                                            // Sets the same two shared values as the other two
                                                            // sign-in dialogs, before the sign-in screen starts,
                                                            // so that screen can read them as soon as it is
                                                            // created.
                                                            gas.setStatemanage(1);
                                                            Global.flag = 1;
                                                            // The tablet flag picks the sign-in screen in the
                                                            // same way the content launches choose theirs.
                                                            if (gas.isTablet())
                                                                context.startActivity(new Intent("com.vellanex.economicsref.createAccountAndSignInActivity"));
                                                            else
                                                                context.startActivity(new Intent("com.vellanex.economicsref.createAccountAndSignInActivity_slab"));

                                                            // The outer activity is finished only on Sign In;
                                                            // Cancel leaves the grid in place.
                                                            HalfCircleOuterActivity.activity.finish();
                                                        }
                                                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // signInDialog holds the most recently shown
                                                            // dialog, so Cancel closes that one.
                                                            signInDialog.cancel();
                                                        }
                                                    }).show();
                                        }
                                    } else {

                                        // A guest whose gas.getTagIdModule() is not 0 is prompted
                                        // to sign in on every cell, including the first two.
                                        signInDialog = new AlertDialog.Builder(context).setMessage("You need to login for further access!")


                                                .setCancelable(false).setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {

                                                        // This resets the same flags in the same order as
                                                        // the first dialog, so both prompts leave the
                                                        // preferences in the same state.
                                                        editor.putBoolean("GuestLogin", false);
                                                        editor.putString("user_key", "");
                                                        editor.putBoolean("GooglePlusLogin", false);
                                                        editor.commit();
                                                        gas.setStatemanage(1);
                                                        Global.flag = 1;
                                                        if (gas.isTablet())
                                                            context.startActivity(new Intent("com.vellanex.economicsref.createAccountAndSignInActivity"));
                                                        else
                                                            context.startActivity(new Intent("com.vellanex.economicsref.createAccountAndSignInActivity_slab"));

                                                        HalfCircleOuterActivity.activity.finish();
                                                    }
                                                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        signInDialog.cancel();
                                                    }
                                                }).show();
                                    }
                                } else {

                                    // For signed-in users, values 0 and 1 of gas.getTagIdModule()
                                    // make the first two cells free. From 2 upward no cell is
                                    // free, and the else branch at the bottom applies.
                                    if (gas.getTagIdModule() < 2) {
                                        // Free cells open without any check of the purchase flag.
                                        if (gas.getClickInnerCircleTagId() < 3) {
                                            if (gas.isTablet()) {
                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.newQuiz"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.flashcard"));
                                                }
                                            } else {
                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.newQuiz_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.flashcard_slab"));
                                                }
                                            }
                                            // Only the free-cell launch reaches this finish; the
                                            // purchase path below keeps the grid open.
                                            HalfCircleOuterActivity.activity.finish();

                                        } else {

                                            // For cells past the first two, the per-subject Inapp
                                            // flag unlocks them. It is set either by a completed
                                            // purchase or by the InappDoneornot step at the top of
                                            // the click.
                                            if (sharedPreferences.getBoolean("Inapp" + gas.getSubjectkey(), false)) {
                                                if (gas.isTablet()) {

                                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.newQuiz"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.flashcard"));
                                                    }
                                                } else {
                                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity_slab"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.newQuiz_slab"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity_slab"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.flashcard_slab"));
                                                    }
                                                }
                                                // The purchased path finishes the outer activity,
                                                // just as a free cell does.
                                                HalfCircleOuterActivity.activity.finish();

                                            } else {
                                                // Global.mainsubject unlocks every cell without a
                                                // purchase, even when the Inapp flag is false.
                                                if (Global.mainsubject) {
                                                    if (gas.isTablet()) {

                                                        if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                            context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity"));
                                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                            context.startActivity(new Intent("com.vellanex.economicsref.newQuiz"));
                                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                            Global.type = "tutorial";
                                                            context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity"));
                                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                            context.startActivity(new Intent("com.vellanex.economicsref.flashcard"));
                                                        }
                                                    } else {
                                                        if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                            context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity_slab"));
                                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                            context.startActivity(new Intent("com.vellanex.economicsref.newQuiz_slab"));
                                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                            Global.type = "tutorial";
                                                            context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity_slab"));
                                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                            context.startActivity(new Intent("com.vellanex.economicsref.flashcard_slab"));
                                                        }
                                                    }
                                                    // The mainsubject path also ends by finishing the
                                                    // outer activity.
                                                    HalfCircleOuterActivity.activity.finish();
                                                } else {
                                                    // Neither purchased nor mainsubject: a purchase
                                                    // screen opens. The kindle market uses the
                                                    // InAppActivity class directly, and any other value
                                                    // uses the intent action. Request code 1 sends the
                                                    // result to the hosting activity's onActivityResult.
                                                    if (Global.market.equalsIgnoreCase("kindle")) {
                                                        ((Activity) context).startActivityForResult(new Intent(context, InAppActivity.class), 1);
                                                    } else {
                                                        ((Activity) context).startActivityForResult(new Intent("com.vellanex.economicsref.MasterInAppClass"), 1);
                                                    }
                                                }
                                            }
                                        }
                                    } else {


                                        // When gas.getTagIdModule() is 2 or more, even the first
                                        // two cells need a purchase or Global.mainsubject.
                                        if (sharedPreferences.getBoolean("Inapp" + gas.getSubjectkey(), false)) {
                                            if (gas.isTablet()) {

                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.newQuiz"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.flashcard"));
                                                }
                                            } else {
                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.newQuiz_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.flashcard_slab"));
                                                }
                                            }
                                            // This finish runs only after a launch for a purchased
                                            // subject.
                                            HalfCircleOuterActivity.activity.finish();

                                        } else {
                                            // The mainsubject override works the same way here as
                                            // it does for cells past the first two.
                                            if (Global.mainsubject) {
                                                if (gas.isTablet()) {

                                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.newQuiz"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.flashcard"));
                                                    }
                                                } else {
                                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity_slab"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.newQuiz_slab"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity_slab"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.flashcard_slab"));
                                                    }
                                                }
                                                HalfCircleOuterActivity.activity.finish();
                                            } else {
                                                // The market check picks the purchase screen in the
                                                // same way as in the other purchase branches.
                                                if (Global.market.equalsIgnoreCase("kindle")) {
                                                    ((Activity) context).startActivityForResult(new Intent(context, InAppActivity.class), 1);
                                                } else {
                                                    ((Activity) context).startActivityForResult(new Intent("com.vellanex.economicsref.MasterInAppClass"), 1);
                                                }
                                            }
                                        }
                                    }

                                }

                            } else {
                                // The single-entry case, when appobj has at most one entry.
                                // gas.getTagIdModule() is ignored here and only position and login
                                // state decide.
                                if (sharedPreferences.getBoolean("GuestLogin", false)) {

                                    // Guests get only the first cell, which is tag id 1, meaning
                                    // position 0. Position 1 (tag id 2) already shows the prompt,
                                    // which is stricter than the "< 3" limit used elsewhere.
                                    if (gas.getClickInnerCircleTagId() == 1) {


                                        if (gas.isTablet()) {
                                            if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                context.startActivity(new Intent("com.vellanex.economicsref.newQuiz"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                Global.type = "tutorial";
                                                context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                context.startActivity(new Intent("com.vellanex.economicsref.flashcard"));
                                            }
                                        } else {
                                            if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity_slab"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                context.startActivity(new Intent("com.vellanex.economicsref.newQuiz_slab"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                Global.type = "tutorial";
                                                context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity_slab"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                context.startActivity(new Intent("com.vellanex.economicsref.flashcard_slab"));
                                            }
                                        }
                                        // The guest's free cell finishes the outer activity like
                                        // any other launch.
                                        HalfCircleOuterActivity.activity.finish();

                                    } else {
                                        // This is the only sign-in prompt in the single-entry
                                        // case. It shows for every guest tap except the first
                                        // cell.
                                        signInDialog = new AlertDialog.Builder(context).setMessage("You need to login for further access!")


                                                .setCancelable(false).setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {

                                                        // These writes match the other two dialogs, so
                                                        // signing in from any prompt leaves the same stored
                                                        // state.
                                                        editor.putBoolean("GuestLogin", false);
                                                        editor.putString("user_key", "");
                                                        editor.putBoolean("GooglePlusLogin", false);
                                                        editor.commit();
                                                        gas.setStatemanage(1);
                                                        Global.flag = 1;
                                                        if (gas.isTablet())
                                                            context.startActivity(new Intent("com.vellanex.economicsref.createAccountAndSignInActivity"));
                                                        else
                                                            context.startActivity(new Intent("com.vellanex.economicsref.createAccountAndSignInActivity_slab"));

                                                        HalfCircleOuterActivity.activity.finish();
                                                    }
                                                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        signInDialog.cancel();
                                                    }
                                                }).show();
                                    }
                                } else {


                                    // Signed-in users in the single-entry case get the first two
                                    // cells free, whatever gas.getTagIdModule() returns.
                                    if (gas.getClickInnerCircleTagId() < 3) {


                                        if (gas.isTablet()) {
                                            if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                context.startActivity(new Intent("com.vellanex.economicsref.newQuiz"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                Global.type = "tutorial";
                                                context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                context.startActivity(new Intent("com.vellanex.economicsref.flashcard"));
                                            }
                                        } else {
                                            if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity_slab"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                context.startActivity(new Intent("com.vellanex.economicsref.newQuiz_slab"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                Global.type = "tutorial";
                                                context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity_slab"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                context.startActivity(new Intent("com.vellanex.economicsref.flashcard_slab"));
                                            }
                                        }
                                        // A free-cell launch in the single-entry case also
                                        // finishes the outer activity.
                                        HalfCircleOuterActivity.activity.finish();

                                    } else {

                                        // Past the first two cells, a purchase recorded under
                                        // Inapp plus the subject key unlocks the cell.
                                        if (sharedPreferences.getBoolean("Inapp" + gas.getSubjectkey(), false)) {
                                            if (gas.isTablet()) {

                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.newQuiz"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.flashcard"));
                                                }
                                            } else {
                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.newQuiz_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.economicsref.flashcard_slab"));
                                                }
                                            }
                                            HalfCircleOuterActivity.activity.finish();

                                        } else {
                                            // Global.mainsubject unlocks the cell when no purchase
                                            // is recorded.
                                            if (Global.mainsubject) {
                                                if (gas.isTablet()) {

                                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.newQuiz"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.flashcard"));
                                                    }
                                                } else {
                                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity_slab"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.newQuiz_slab"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity_slab"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent("com.vellanex.economicsref.flashcard_slab"));
                                                    }
                                                }
                                                HalfCircleOuterActivity.activity.finish();
                                            } else {
                                                // The last purchase path: the grid stays open so the
                                                // hosting activity can receive the result for
                                                // request code 1.
                                                if (Global.market.equalsIgnoreCase("kindle")) {
                                                    ((Activity) context).startActivityForResult(new Intent(context, InAppActivity.class), 1);
                                                } else {
                                                    ((Activity) context).startActivityForResult(new Intent("com.vellanex.economicsref.MasterInAppClass"), 1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Offline taps only show this toast. No tag id is stored and nothing
                            // is launched, though the InappDoneornot write at the top has already
                            // run.
                            Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                        }

                    } else {

                        // In this mode the tag id is still stored, as it is online, but no login,
                        // purchase or network check follows.
                        gas.setClickInnerCircleTagId(v.getId() + 1);
                        Log.d("id", "id" + v.getId());

                        // Each label starts its screen with no gate at all.
                        if (gas.isTablet()) {
                            if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity"));
                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                context.startActivity(new Intent("com.vellanex.economicsref.newQuiz"));
                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                Global.type = "tutorial";
                                context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity"));
                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                context.startActivity(new Intent("com.vellanex.economicsref.flashcard"));
                            }
                        } else {
                            if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                context.startActivity(new Intent("com.vellanex.economicsref.videoViewActivity_slab"));
                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                context.startActivity(new Intent("com.vellanex.economicsref.newQuiz_slab"));
                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                Global.type = "tutorial";
                                context.startActivity(new Intent("com.vellanex.economicsref.tutorialActivity_slab"));
                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                context.startActivity(new Intent("com.vellanex.economicsref.flashcard_slab"));
                            }
                        }
                        // The outer activity is finished even when the label matched none of the
                        // four cases.
                        HalfCircleOuterActivity.activity.finish();
                    }
                }
            });

        } else {
            // A recycled cell reuses its holder and the click listener it got at inflation.
            holder = (GridData) row.getTag();
            // The id must be reset on reuse because the listener reads v.getId(). Without it, a
            // recycled cell would open the screen for the position it showed earlier.
            row.setId(position);
        }

        // Throws IndexOutOfBoundsException if position is past the end of data, so the list must
        // not shrink without the adapter being told.
        GridBean imageTitle = data.get(position);

        // A green flag of exactly 1 shows the tick; any other value hides it.
        if (imageTitle.getGreenflag() == 1){

            // Both branches set the visibility because a recycled cell keeps the visibility of its
            // earlier item. INVISIBLE keeps the tick's space in the layout, so the cells stay
            // aligned.
            holder.green_tick_image.setVisibility(View.VISIBLE);
        }
        else
            holder.green_tick_image.setVisibility(View.INVISIBLE);
        // The image and title are set on every call, for fresh and recycled cells alike, so no
        // stale content from an earlier item stays.
        holder.imageItem.setImageBitmap(imageTitle.getImageId());
        holder.txtTitle.setText(imageTitle.getImageText());
        // Logs each bound title at debug level, once per getView call.
        Log.d("111111111", "" + imageTitle.getImageText());
        return row;

    }

    /**
     * View holder, stored as each cell's tag so recycled cells skip the findViewById lookups. It
     * is static, so it keeps no reference to the adapter.
     */
    static class GridData {
        ImageView imageItem;
        ImageView green_tick_image;
        TextView txtTitle;
    }
}
