/*
 * Persists and queries customer login-log records through the generic iBatis base DAO under the
 * "log_customer_login." namespace. Before an insert, create resolves the login IP to a city and
 * stores it in the caller's map as opAddress, so the insert statement can save it alongside the
 * other fields.
 */
package com.daldaro.ws.business.log.customer.dao.imppl.ibatis;

import com.daldaro.ws.business.log.customer.dao.LogCustomerLoginDAO;
import com.comm.model.LogCustomerLogin;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImplLog;
import com.comm.util.ip.IpUtil;
import com.comm.util.ip.Location;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * 会员登录日志持久化层实现
 */
@Repository("logCustomerLoginDAO")
public class LogCustomerLoginDAOImplIbatis extends
		GenericDAOIbatisImplLog<LogCustomerLogin> implements LogCustomerLoginDAO {

	private static final Logger logger = Logger.getLogger(LogCustomerLoginDAOImplIbatis.class);
	
	private static String IBATIS_NS_PREFIX = "log_customer_login.";

	@Override
	public Long create(Map paramMap) {
		// opAddress is set only when opIp is non-empty, the lookup returns a Location and its city
		// is non-null; otherwise any opAddress already in the map goes to the insert unchanged.
		// The caller's map is modified in place.
		String opIp = StringTool.getMapString(paramMap, "opIp");

		// 根据登录 IP 补充所在城市
		if (!StringUtils.isEmpty(opIp)) {
			Location location = IpUtil.getLocationByIpAddress(opIp);
			if (location != null) {
				if (location.city != null) {
					paramMap.put("opAddress", location.city);
				}
			}
		}
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public LogCustomerLogin getById(Long id) {
		return (LogCustomerLogin) getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<LogCustomerLogin> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	
}
