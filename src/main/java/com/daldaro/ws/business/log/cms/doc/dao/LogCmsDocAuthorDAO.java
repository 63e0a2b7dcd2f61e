/*
 * Data-access contract for author records: writes take untyped maps, create returns a Long, and
 * reads return one record by id, a page, a list or a count.
 */
package com.daldaro.ws.business.log.cms.doc.dao;

import com.comm.model.LogCmsDocAuthor;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCmsDocAuthorDAO {
	public Long create(Map map);

	public void update(Map map);

	public LogCmsDocAuthor getById(Long id);

	public Page getPageList(Map map);

	public List<LogCmsDocAuthor> getList(Map map);

	public int getCount(Map map);

}
