/*
 * Business-layer contract for author records: create and update return a result Map instead of the
 * DAO's Long or void, while the reads match the DAO's.
 */
package com.daldaro.ws.business.log.cms.doc.service;

import com.comm.model.LogCmsDocAuthor;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCmsDocAuthorService {

	public Map create(Map map);
	public Map update(Map map);
	public LogCmsDocAuthor getById(Long id);
	public Page getPageList(Map map);
	public List<LogCmsDocAuthor> getList(Map map);
	public Integer getCount(Map map);	


}
