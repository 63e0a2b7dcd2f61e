/*
 * Spring service over LogCmsDocTagDAO. create and update return a status Map built from a
 * BaseResponseObject, and the readers pass the DAO's results straight through. Writes join the
 * class-level transaction; reads run without one.
 */
package com.daldaro.ws.business.log.cms.doc.service.impl;

import com.daldaro.ws.business.log.cms.doc.dao.LogCmsDocTagDAO;
import com.daldaro.ws.business.log.cms.doc.service.LogCmsDocTagService;
import com.comm.model.LogCmsDocTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("logCmsDocTagService")
@Transactional(rollbackFor=Exception.class)
public class LogCmsDocTagServiceImpl implements LogCmsDocTagService {

	@Autowired
	LogCmsDocTagDAO dao;
	
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseMessage("创建文库-tag-mapping日志表成功");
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
			responseObject.setResponseMessage("更新文库-tag-mapping日志表成功");
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception e){
			e.printStackTrace();
		} 
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public LogCmsDocTag getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<LogCmsDocTag> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

}
