/*
 * Data-access contract for document records: map-driven create and update, plus reads by id, as a
 * page, as a list or as a count.
 */
package com.daldaro.ws.business.log.cms.doc.dao;

import com.comm.model.LogCmsDoc;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCmsDocDAO {
	public Long create(Map map);

	public void update(Map map);

	public LogCmsDoc getById(Long id);

	public Page getPageList(Map map);

	public List<LogCmsDoc> getList(Map map);

	public int getCount(Map map);

}
