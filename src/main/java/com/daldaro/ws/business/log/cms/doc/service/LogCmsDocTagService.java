/*
 * Business-layer contract behind the tag REST resource: writes return a Map that the resource
 * passes back unchanged, and reads return the tag model, a page, a list or a count.
 */
package com.daldaro.ws.business.log.cms.doc.service;

import com.comm.model.LogCmsDocTag;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCmsDocTagService {

	public Map create(Map map);
	public Map update(Map map);
	public LogCmsDocTag getById(Long id);
	public Page getPageList(Map map);
	public List<LogCmsDocTag> getList(Map map);
	public Integer getCount(Map map);	


}
