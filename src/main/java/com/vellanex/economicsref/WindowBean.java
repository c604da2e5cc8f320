package com.vellanex.economicsref;

import java.util.ArrayList;

/** The loaded app tree: its apps (modules), each with its chapters. */
public class WindowBean {
	public ArrayList<AppBean> appobj = new ArrayList<AppBean>();
}
