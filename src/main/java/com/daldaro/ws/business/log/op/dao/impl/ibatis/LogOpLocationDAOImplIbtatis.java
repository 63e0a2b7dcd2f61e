/*
 * DAO for IP access-location log rows; on create it adds geographic fields for the caller's IP to
 * the parameter map before inserting. Every other method passes the same statement prefix and the
 * map or id to the inherited generic iBatis methods.
 */
package com.daldaro.ws.business.log.op.dao.impl.ibatis;

import com.daldaro.ws.business.log.op.dao.LogOpLocationDAO;
import com.comm.model.LogOpLocation;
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
 * IP访问地域日志表DAO调用
 */
@SuppressWarnings("all")
@Repository("LogOpLocationDAO")
public class LogOpLocationDAOImplIbtatis extends GenericDAOIbatisImplLog<LogOpLocation> implements LogOpLocationDAO {
	private static final Logger  logger = Logger.getLogger(LogOpLocationDAOImplIbtatis.class);
	/**
	 * Prefix passed as the first argument to every inherited generic call in this class.
	 */
	private static String IBATIS_NS_PREFIX = "log_op_location.";
	
	@Override
	public Long create(Map paramMap) {
		String opIp = StringTool.getMapString(paramMap, "opIp");
		// The caller's visitSiteId is later stored under the key sendSiteId.
		String sendSiteId = StringTool.getMapString(paramMap, "visitSiteId");
		String opAdvice = StringTool.getMapString(paramMap, "opAdvice");

		// opIp may hold a comma-separated chain; only the first address is located
		String singleIp = "";
			String[] allIp = opIp.split(",");
			singleIp = allIp[0];

		System.out.println("---------locationIp:" + opIp + "-" + opAdvice + "-" + sendSiteId);
		if (!StringUtils.isEmpty(singleIp)){
			Location location = IpUtil.getLocationByIpAddress(singleIp);
			// With no location found, the row is inserted without any geo, organisation or
			// time-zone fields.
			if (location != null) {
				String orgName = IpUtil.getOrgByIpAddress(singleIp);
				String timeZone = IpUtil.getTimeZoneByIpAddress(singleIp);
				paramMap.put("areaCode",location.area_code);
				paramMap.put("city",location.city);
				paramMap.put("countryCode",location.countryCode);
				paramMap.put("countryName",location.countryName);
				paramMap.put("dmaCode",location.dma_code);
				paramMap.put("latitude",location.latitude);
				paramMap.put("longitude",location.longitude);
				paramMap.put("metroCode",location.metro_code);
				paramMap.put("postalCode",location.postalCode);
				paramMap.put("region",location.region);
				paramMap.put("ipOrg",orgName);
				paramMap.put("TimeZone", timeZone);
				// sendSiteId is set only when a location was found and visitSiteId is not empty.
				if (!StringUtils.isEmpty(sendSiteId)) {
					paramMap.put("sendSiteId", sendSiteId);
				}

			}
		}


		// Removing id and createTime keeps values supplied by the caller out of the insert.
		paramMap.remove("id");
		paramMap.remove("createTime");
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public LogOpLocation getById(Long id) {
		return (LogOpLocation) getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<LogOpLocation> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		// Boxes the inherited count and unboxes it to the int return type.
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}
}
