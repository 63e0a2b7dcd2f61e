/*
 * Spring service over LogCmsDocAuthorDAO. The create and update methods report their outcome as a
 * Map built from a BaseResponseObject, while the read methods return whatever the DAO returns,
 * unchanged. Writes run in the class-level transaction, and the four readers opt out of it.
 */
package com.daldaro.ws.business.log.cms.doc.service.impl;

import com.daldaro.ws.business.log.cms.doc.dao.LogCmsDocAuthorDAO;
import com.daldaro.ws.business.log.cms.doc.service.LogCmsDocAuthorService;
import com.comm.model.LogCmsDocAuthor;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("logCmsDocAuthorService")
@Transactional(rollbackFor=Exception.class)
public class LogCmsDocAuthorServiceImpl implements LogCmsDocAuthorService {

	@Autowired
	LogCmsDocAuthorDAO dao;
	
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseMessage("创建文库作者译者对应关系日志表成功");
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception e){
			e.printStackTrace();
		} 
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			dao.update(paramMap);
			responseObject.setResponseMessage("更新文库作者译者对应关系日志表成功");
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception e){
			e.printStackTrace();
		} 
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public LogCmsDocAuthor getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<LogCmsDocAuthor> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

}
