package com.valderix.network.data;

public class PollItem {

	public String pollText;
	//poll type : 2 -> Image Question Type
	public int pollType;
	public String pollImagePath;
	/**
	 * False by default, so the remove button stays hidden until set.
	 */
	public boolean showRemoveOptionButton = false;
}
