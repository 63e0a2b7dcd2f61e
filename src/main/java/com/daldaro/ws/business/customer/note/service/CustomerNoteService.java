/*
 * Service contract behind CustomerNoteResource: writes return a BaseResponseObject, while reads
 * return one note, a list, a Page or a count, each driven by a parameter Map except getById.
 */
package com.daldaro.ws.business.customer.note.service;

import com.comm.model.CustomerNote;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CustomerNoteService {
	public abstract BaseResponseObject create(Map paramMap);

	public abstract BaseResponseObject update(Map paramMap);

	public abstract CustomerNote getById(Long id);

	public abstract Page getPageList(Map paramMap);

	public abstract List<CustomerNote> getList(Map paramMap);

	public abstract Integer getCount(Map paramMap);

	/**
	 * Returns a primitive int, unlike getCount's Integer, so callers receive a number rather than
	 * a possible null.
	 */
	public abstract int getSearchCount(Map paramMap);

	public abstract Page getSearchPageList(Map paramMap);
}
