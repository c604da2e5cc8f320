package com.vellanex.economicsref;

/** A flash card task and its page. */
public class FlashcardBean extends TaskBean {
	private String flashcardhtmlview;

	public String getFlashcardhtmlview() {
		return flashcardhtmlview;
	}

	public void setFlashcardhtmlview(String flashcardhtmlview) {
		this.flashcardhtmlview = flashcardhtmlview;
	}
}
