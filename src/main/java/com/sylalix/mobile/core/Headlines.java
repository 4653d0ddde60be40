/*
 * Holds an ordered list of headline items; it starts as an empty LinkedList that add appends to.
 */
package com.sylalix.mobile.core;

import com.sylalix.mobile.community.model.HeadlineItem;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("serial")
public class Headlines
{

	List<HeadlineItem> list = new LinkedList<HeadlineItem>();

	public void add(HeadlineItem headlineItem) {
		list.add(headlineItem);
	}

	public List<HeadlineItem> getList() {
		return list;
	}

	/**
	 * Replaces the list outright; passing null makes the next add throw NullPointerException.
	 */
	public void setList(List<HeadlineItem> list) {
		this.list = list;
	}


}
