package com.vellanex.economicsref;

/** What a quiz, a tutorial and a flash card have in common: their order and task id. */
public class TaskBean {
	private int orderno;
	private int taksid;

	public int getOrderno() {
		return orderno;
	}

	public void setOrderno(int orderno) {
		this.orderno = orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public void setTaksid(int taksid) {
		this.taksid = taksid;
	}
}
