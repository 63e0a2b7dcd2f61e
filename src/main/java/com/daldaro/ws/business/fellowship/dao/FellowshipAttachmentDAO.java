/*
 * Declares data access for fellowship attachment records: map-keyed create, update and delete,
 * plus lookups by id, lists, pages and counts.
 */
package com.daldaro.ws.business.fellowship.dao;

import com.comm.model.FellowshipAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface FellowshipAttachmentDAO {

	public Long create(Map paramMap);

	public void delete(Map paramMap);

	public void update(Map paramMap);

	public FellowshipAttachment getById(Long id);

	public Page getPageList(Map paramMap);

	public List<FellowshipAttachment> getList(Map paramMap);

	public int getCount(Map paramMap);

	/**
	 * Unlike the other fellowship DAOs here, formatMap also takes a type string beside the entity.
	 */
	public Map formatMap(FellowshipAttachment fellowshipAttachment, String type);

}
