package com.vellanex.economicsref;

/** A quiz task and its page. */
public class QuizBean extends TaskBean {
	private String quizhtmlview;

	public String getQuizhtmlview() {
		return quizhtmlview;
	}

	public void setQuizhtmlview(String quizhtmlview) {
		this.quizhtmlview = quizhtmlview;
	}
}
