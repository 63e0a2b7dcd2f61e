/*
 * Business-layer contract behind the document REST resource: writes answer with a
 * BaseResponseObject, and reads return the typed model, a page, a list or an Integer count.
 */
package com.daldaro.ws.business.log.cms.doc.service;

import com.comm.model.LogCmsDoc;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCmsDocService {

	public BaseResponseObject create(Map map);
	public BaseResponseObject update(Map map);
	public LogCmsDoc getById(Long id);
	public Page getPageList(Map map);
	public List<LogCmsDoc> getList(Map map);
	public Integer getCount(Map map);	


}
