package com.vellanex.economicsref;

import java.util.ArrayList;

/**
 * State shared by every screen: the loaded library and app trees, the search list and the flags
 * that route a tap.
 */
public class Global {
	public static WindowBean winobj = new WindowBean();
	public static ArrayList<WindowBean> windowobjlist;
	public static ArrayList<RootBean> rootarray = new ArrayList<RootBean>();
	public static int rootid;
	public static int channelid;
	public static ArrayList<SearchBean> GlobalSearchList = new ArrayList<SearchBean>();
	public static int searchflag;
	public static int appid;
	public static String type;
	public static int flag;
	// "kindle" sends purchases to InAppActivity, any other market to MasterInAppClass.
	public static String market = "google";
	// True when the current subject is free.
	public static boolean mainsubject = false;
	// False opens every item without network, login or purchase checks.
	public static boolean serversideornot = true;
	public static boolean videologin;
	public static boolean comboornot;
	public static int channelxml;
	// Where the intro screen downloads the library catalogue from.
	public static String libraryurl = "http://cdn.library-host.example/library/xml/library_org_1.xml";
}
