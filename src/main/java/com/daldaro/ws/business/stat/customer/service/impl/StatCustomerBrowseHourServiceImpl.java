/*
 * Service layer over the browse-hour statistics DAO: create and update report their outcome in a
 * map flattened from a BaseResponseObject, and the reads, including a grouped page query, return
 * DAO results directly. The class-level @Transactional with rollbackFor on Exception applies to
 * create and update. Each read overrides it with NOT_SUPPORTED so it runs outside any transaction.
 */
package com.daldaro.ws.business.stat.customer.service.impl;

import com.daldaro.ws.business.stat.customer.dao.StatCustomerBrowseHourDAO;
import com.daldaro.ws.business.stat.customer.service.StatCustomerBrowseHourService;
import com.comm.model.StatCustomerBrowseHour;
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
 * Service实现_用户浏览统计表
 * 
 */
@Service("statCustomerBrowseHourService")
@Transactional(rollbackFor = Exception.class)
public class StatCustomerBrowseHourServiceImpl implements StatCustomerBrowseHourService {
	@Autowired
	StatCustomerBrowseHourDAO dao;

	@Override
	public Map create(Map paramMap) {
		BaseResponseObject result = new BaseResponseObject();
		// Status is false until the DAO call returns normally, so a thrown exception leaves the
		// map marking failure, with no pk or message set.
		result.setResponseStatus(false);
		try {
			// The DAO's create result becomes the response pk that callers read from the map.
			result.setResponsePk(dao.create(paramMap));
			
			result.setResponseMessage("创建==用户浏览统计表==表成功");
			result.setResponseStatus(true);
		} catch (Exception e) {
			// The exception is caught and printed here and does not propagate, so callers see only
			// the status flag.
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(result);
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject result = new BaseResponseObject();
		result.setResponseStatus(false);
		try {
			// The DAO's update return value, if it has one, is ignored; success means only that no
			// exception was thrown.
			dao.update(paramMap);
			
			result.setResponseMessage("更新==用户浏览统计表==表成功");
			result.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(result);
	}

	/**
	 * With NOT_SUPPORTED, this read does not join the class-level transaction and suspends any
	 * transaction the caller has open.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public StatCustomerBrowseHour getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<StatCustomerBrowseHour> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	/**
	 * The grouped page query passes the same parameter map straight to the DAO and, like the other
	 * reads, runs without a transaction.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getGroupPageList(Map paramMap) {
		return dao.getGroupPageList(paramMap);
	}

}
