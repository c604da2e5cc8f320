package com.vellanex.economicsref;

import java.util.ArrayList;

/** A root of the library catalogue, holding its channels. */
public class RootBean {
	private ArrayList<RootChannelBean> rootchannelBeans = new ArrayList<RootChannelBean>();

	public ArrayList<RootChannelBean> getRootchannelBeans() {
		return rootchannelBeans;
	}
}
