/*
 * Holds one app of the loaded tree: its title, its image name and its chapters, which are filled
 * in place through the list the getter returns.
 */
package com.vellanex.economicsref;

import java.util.ArrayList;

public class AppBean {
	private String apptitle;
	private String appimagename;
	/**
	 * There is no setter, so this list is the only one the bean ever has.
	 */
	private ArrayList<ChapterBean> chepterlist = new ArrayList<ChapterBean>();

	public String getApptitle() {
		return apptitle;
	}

	public void setApptitle(String apptitle) {
		this.apptitle = apptitle;
	}

	public String getAppimagename() {
		return appimagename;
	}

	public void setAppimagename(String appimagename) {
		this.appimagename = appimagename;
	}

	public ArrayList<ChapterBean> getChepterlist() {
		return chepterlist;
	}
}
