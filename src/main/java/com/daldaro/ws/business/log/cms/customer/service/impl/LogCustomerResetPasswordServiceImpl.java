/*
 * Implements the password-reset log service by passing each call to the injected DAO. Writes run
 * under a class-level transaction declared to roll back on any Exception. Reads suspend
 * transactions. Writes catch their own exceptions and report the outcome through a status flag in
 * a map converted from BaseResponseObject.
 */
package com.daldaro.ws.business.log.cms.customer.service.impl;

import com.daldaro.ws.business.log.cms.customer.dao.LogCustomerResetPasswordDAO;
import com.daldaro.ws.business.log.cms.customer.service.LogCustomerResetPasswordService;
import com.comm.model.LogCustomerResetPassword;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 会员系统 -- 会员找回密码日志Service实现
 * @Service - 用于标注业务层组件。
 */
@Service("logCustomerResetPasswordService")
@Transactional(rollbackFor=Exception.class)
public class LogCustomerResetPasswordServiceImpl implements LogCustomerResetPasswordService {
    /**
     * Spring injects this DAO, and every method here forwards to it.
     */
    @Autowired LogCustomerResetPasswordDAO	dao;
    
    @Override	
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// The status starts as false, so if dao.create throws, the returned map reports failure
		// with no key or message set.
		responseObject.setResponseStatus(false);
		try {
			// The value returned by dao.create becomes the response primary key.
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseMessage("创建==会员找回密码日志==表成功");
			responseObject.setResponseStatus(true);
		}catch (Exception ex) {
			// The exception is printed and not rethrown, so callers see failure only through the
			// status flag.
			ex.printStackTrace();
		}
		// MapUtil converts the response bean into the map handed back to the caller.
		return MapUtil.transBean2Map(responseObject);
	}
    
    /**
	 * 根据代码更新信息
	 * @param paramMap || 包含条件字段的对象
	 * @return 返回信息消息组
	 */
	@Override
	public Map update(Map paramMap) {
    	BaseResponseObject responseObject = new BaseResponseObject();
		// The status is set to true only after dao.update returns without throwing, and no primary
		// key is set.
		responseObject.setResponseStatus(false);
    	try {
			dao.update(paramMap);
			responseObject.setResponseMessage("更新==会员找回密码日志==表成功");
	       	responseObject.setResponseStatus(true);
    	}catch (Exception ex) {
    		ex.printStackTrace();
    	}
    	return MapUtil.transBean2Map(responseObject);
	}
    
	/**
	 * 根据主键获取信息
	 * @param id || 主键
	 * @return 返回对象
	 */
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public LogCustomerResetPassword getById(java.lang.Long id) {
	  	// NOT_SUPPORTED propagation suspends any caller transaction during this read.
	  	return dao.getById(id);
	}
	
	/**
	 * 获取分页查询列表
	 * @param paramMap || 包含查询字段的对象
	 * @return 返回分页对象
	 */
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
 	 	// Paging is handled by the DAO.
 	 	return dao.getPageList(paramMap);
	}
    
	/**
	 * 数据查询
	 * @param paramMap || 包含查询字段的对象
	 * @return 返回对象列表
	 */
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<LogCustomerResetPassword> getList(Map paramMap) {
	  	return dao.getList(paramMap);
	}
    
    /**
	 * 条件计数
	 * @param paramMap || 包含查询字段的对象
	 * @return 返回查询的对象总数
	 */
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
	  	// Counts rows that match the same query fields.
	  	return dao.getCount(paramMap);
	}
}
