/*
 * Keeps the state of the module being browsed on the application object, so it outlives any one
 * screen, and adds two measures of the screen. HalfCircleOuterActivity reads the module index, the
 * item labels and the image names from here. The label list sets the item count, and the image
 * name list is read at the same positions, so both lists must be filled together and in the same
 * order. The list setters store the reference they are given.
 */
package com.vellanex.economicsref;

import android.app.Application;
import android.util.DisplayMetrics;

import java.util.ArrayList;

/**
 * The application object. Every screen and adapter casts getApplicationContext() to it and shares
 * the state of the current module through it.
 */
public class GlobalApplicationClass extends Application {

	private String networkStatus;
	private ArrayList<String> imagename = new ArrayList<String>();
	private ArrayList<String> innerTextArrayforOuterHalfCircle = new ArrayList<String>();
	private int tagIdModule;
	private String subjectkey;
	private int totalModule;
	private int clickInnerCircleTagId;
	private int statemanage;
	private String fromWhereSubscriptionCall;
	private int density;

	// A tablet is a device whose smallest width is 600 dp or more.
	public boolean isTablet() {
		// The value is in dp and is the smaller of the two screen sides, so turning the device
		// doesn't change the result. The tests' sw600dp qualifier makes it true.
		return getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	// The screen diagonal in inches.
	public double getScreenInches() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Pixels divided by dots per inch give inches on each axis, and Pythagoras gives the
		// diagonal: 1080/400 = 2.7 and 1920/400 = 4.8 give about 5.51.
		return Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2)
				+ Math.pow(dm.heightPixels / dm.ydpi, 2));
	}

	public String getNetworkStatus() {
		return networkStatus;
	}

	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	public ArrayList<String> getImagename() {
		return imagename;
	}

	public void setImagename(ArrayList<String> imagename) {
		this.imagename = imagename;
	}

	public ArrayList<String> getInnerTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle;
	}

	public void setInnerTextArrayforOuterHalfCircle(
			ArrayList<String> innerTextArrayforOuterHalfCircle) {
		this.innerTextArrayforOuterHalfCircle = innerTextArrayforOuterHalfCircle;
	}

	/**
	 * Counts labels, not image names. HalfCircleOuterActivity loops up to this count and reads an
	 * image name at each position, so a shorter image list throws IndexOutOfBoundsException there.
	 */
	public int getInnerlengthOfTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle.size();
	}

	/**
	 * A zero-based module index; HalfCircleOuterActivity adds one to it when it builds the
	 * ModuleDone key.
	 */
	public int getTagIdModule() {
		return tagIdModule;
	}

	public void setTagIdModule(int tagIdModule) {
		this.tagIdModule = tagIdModule;
	}

	public String getSubjectkey() {
		return subjectkey;
	}

	public void setSubjectkey(String subjectkey) {
		this.subjectkey = subjectkey;
	}

	public int getTotalModule() {
		return totalModule;
	}

	public void setTotalModule(int totalModule) {
		this.totalModule = totalModule;
	}

	public int getClickInnerCircleTagId() {
		return clickInnerCircleTagId;
	}

	public void setClickInnerCircleTagId(int clickInnerCircleTagId) {
		this.clickInnerCircleTagId = clickInnerCircleTagId;
	}

	public int getStatemanage() {
		return statemanage;
	}

	public void setStatemanage(int statemanage) {
		this.statemanage = statemanage;
	}

	public String getFromWhereSubscriptionCall() {
		return fromWhereSubscriptionCall;
	}

	public void setFromWhereSubscriptionCall(String fromWhereSubscriptionCall) {
		this.fromWhereSubscriptionCall = fromWhereSubscriptionCall;
	}

	public int getDensity() {
		return density;
	}

	public void setDensity(int density) {
		this.density = density;
	}
}
