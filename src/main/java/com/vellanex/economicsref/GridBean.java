package com.vellanex.economicsref;

import android.graphics.Bitmap;

/** One cell of CustomGridAdapter: image, title and the green tick flag (1 shows it). */
public class GridBean {
	private Bitmap imageId;
	private String imageText;
	private int greenflag;

	public Bitmap getImageId() {
		return imageId;
	}

	public void setImageId(Bitmap imageId) {
		this.imageId = imageId;
	}

	public String getImageText() {
		return imageText;
	}

	public void setImageText(String imageText) {
		this.imageText = imageText;
	}

	public int getGreenflag() {
		return greenflag;
	}

	public void setGreenflag(int greenflag) {
		this.greenflag = greenflag;
	}
}
