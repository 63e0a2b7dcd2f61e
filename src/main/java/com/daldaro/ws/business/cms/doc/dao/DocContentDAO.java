/*
 * Declares persistence operations for document content; unlike the other document contracts here
 * it includes delete, and every query except getById takes a parameter map.
 */
package com.daldaro.ws.business.cms.doc.dao;

import com.comm.model.CmsDocContent;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface DocContentDAO {

	public Long create(Map paramMap);

	public void delete(Map paramMap);

	public void update(Map paramMap);

	public CmsDocContent getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CmsDocContent> getList(Map paramMap);

	public int getCount(Map paramMap);
}
