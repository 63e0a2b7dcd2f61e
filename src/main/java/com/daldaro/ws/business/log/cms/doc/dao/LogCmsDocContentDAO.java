/*
 * Data-access contract for content records: create and update take untyped maps, create returns a
 * Long, and reads come by id, page, list or count.
 */
package com.daldaro.ws.business.log.cms.doc.dao;

import com.comm.model.LogCmsDocContent;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCmsDocContentDAO {
	public Long create(Map map);

	public void update(Map map);

	public LogCmsDocContent getById(Long id);

	public Page getPageList(Map map);

	public List<LogCmsDocContent> getList(Map map);

	public int getCount(Map map);

}
