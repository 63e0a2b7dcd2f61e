/*
 * Wraps the video author log DAO so that callers get a uniform result. The create and update
 * methods catch any exception from the DAO themselves. They then report the outcome as a
 * BaseResponseObject flattened into a Map, so nothing is thrown to the caller. The read methods
 * return DAO results unchanged and are marked to run outside any transaction.
 */
package com.daldaro.ws.business.log.cms.video.service.impl;

import com.daldaro.ws.business.log.cms.video.dao.LogCmsVideoAuthorDAO;
import com.daldaro.ws.business.log.cms.video.service.LogCmsVideoAuthorService;
import com.comm.model.LogCmsVideoAuthor;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("logCmsVideoAuthorService")
@Transactional(rollbackFor = {Exception.class})
public class LogCmsVideoAuthorServiceImpl implements LogCmsVideoAuthorService {

	@Autowired
	LogCmsVideoAuthorDAO dao;
	
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false, so an exception from the DAO leaves the returned map reporting
		// failure with no message.
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			// The Long key returned by the DAO insert is passed back to the caller as the response
			// key.
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseMessage("创建==视频作者译者对应关系日志==成功");
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch (Exception e) {
			e.printStackTrace();
		}
		// The bean is converted to a Map so callers read the status, message and key by property
		// name.
		return MapUtil.transBean2Map(responseObject);
	}

	// Same flow as create, but no key is set because the DAO update returns nothing.
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			dao.update(paramMap);
			responseObject.setResponseMessage("更新==视频作者译者对应关系日志表==成功");
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	// NOT_SUPPORTED suspends any caller transaction, so this read runs outside it.
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public LogCmsVideoAuthor getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<LogCmsVideoAuthor> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
}
