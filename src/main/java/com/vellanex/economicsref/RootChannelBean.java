/*
 * Holds one catalogue channel: the title and image name read from a channel tag's attributes, and
 * the subjects parsed inside it, which are added through the list the getter returns.
 */
package com.vellanex.economicsref;

import java.util.ArrayList;

/** A channel of the library catalogue, holding its subjects. */
public class RootChannelBean {
	private String channelTitle;
	private String channelimage;
	private ArrayList<SubjectBean> subjectlist = new ArrayList<SubjectBean>();

	public String getChannelTitle() {
		return channelTitle;
	}

	public void setChannelTitle(String channelTitle) {
		this.channelTitle = channelTitle;
	}

	public String getChannelimage() {
		return channelimage;
	}

	public void setChannelimage(String channelimage) {
		this.channelimage = channelimage;
	}

	public ArrayList<SubjectBean> getSubjectlist() {
		return subjectlist;
	}
}
