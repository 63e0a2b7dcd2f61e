/*
 * Passes calls through to the injected DAO: create and update wrap the DAO call in a
 * BaseResponseObject and return it flattened to a Map, while the four reads return the DAO result
 * unchanged. Write failures come back as a false status in that map, not as an exception.
 */
package com.daldaro.ws.business.stat.customer.service.impl;

import com.daldaro.ws.business.stat.customer.dao.StatConferenceOnlineDAO;
import com.daldaro.ws.business.stat.customer.service.StatConferenceOnlineService;
import com.comm.model.StatConferenceOnline;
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
 * Service实现_会议直播的会员信息
 * 
 */
@Service("statConferenceOnlineService")
public class StatConferenceOnlineServiceImpl implements StatConferenceOnlineService {
	@Autowired
	StatConferenceOnlineDAO dao;

	@Override
	public Map create(Map paramMap) {
		BaseResponseObject result = new BaseResponseObject();
		// Status starts false, so if the DAO throws, the returned map still reports failure, with
		// no pk or message set.
		result.setResponseStatus(false);
		try {
			// Whatever the DAO's create returns is stored as the response pk.
			result.setResponsePk(dao.create(paramMap));

			result.setResponseMessage("创建==参加会议直播的会员信息==表成功");
			result.setResponseStatus(true);
		} catch (Exception e) {
			// The exception is printed but not rethrown; the caller learns of it only through the
			// false status.
			e.printStackTrace();
		}
		// Every path returns this map, on success or on failure.
		return MapUtil.transBean2Map(result);
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject result = new BaseResponseObject();
		result.setResponseStatus(false);
		try {
			dao.update(paramMap);

			result.setResponseMessage("更新==参加会议直播的会员信息==表成功");
			result.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(result);
	}

	/**
	 * NOT_SUPPORTED runs the read with no transaction and suspends any transaction the caller has
	 * open.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public StatConferenceOnline getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<StatConferenceOnline> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

}
