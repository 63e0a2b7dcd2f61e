/*
 * Business-layer contract for content records. Besides the usual lookups and map-returning writes,
 * it offers getMapList and getMapById, which take criteria maps and answer with maps rather than
 * typed models.
 */
package com.daldaro.ws.business.log.cms.doc.service;

import com.comm.model.LogCmsDocContent;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCmsDocContentService {

	public LogCmsDocContent getById(Long id);
	public Page getPageList(Map map);
	public List<LogCmsDocContent> getList(Map map);
	public Integer getCount(Map map);
	

	public Map create(Map map);
	public Map update(Map map);
	
	public Map getMapList(Map map);
	public Map getMapById(Map map);
	
	

}
