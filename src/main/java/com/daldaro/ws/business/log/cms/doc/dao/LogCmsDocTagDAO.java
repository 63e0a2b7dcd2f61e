/*
 * Data-access contract for tag records: writes take untyped maps, create returns a Long, and reads
 * come by id, page, list or count.
 */
package com.daldaro.ws.business.log.cms.doc.dao;

import com.comm.model.LogCmsDocTag;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCmsDocTagDAO {
	public Long create(Map map);

	public void update(Map map);

	public LogCmsDocTag getById(Long id);

	public Page getPageList(Map map);

	public List<LogCmsDocTag> getList(Map map);

	public int getCount(Map map);

}
