package com.vellanex.economicsref;

/** A tutorial task and its page. */
public class TutorialBean extends TaskBean {
	private String tutorialhtmlview;

	public String getTutorialhtmlview() {
		return tutorialhtmlview;
	}

	public void setTutorialhtmlview(String tutorialhtmlview) {
		this.tutorialhtmlview = tutorialhtmlview;
	}
}
