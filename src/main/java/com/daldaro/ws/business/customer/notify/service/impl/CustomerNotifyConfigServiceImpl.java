/*
 * Implements the notification-config service over the DAO, with each method running in the
 * class-level transaction that rolls back on any exception, except the reads marked NOT_SUPPORTED,
 * which run without one. Writes are wrapped in try/catch and reported through a BaseResponseObject
 * status, so most failures reach the caller as a false status, not an exception. The v2 methods
 * key on customer, device token and visited site: create2 calls the DAO's updateNotifyConfig and
 * registers the token with the APNs service when it returns true, and update2 edits one row by id
 * and then marks every matching config offline. The v2 results are flattened to maps with MapUtil.
 */
package com.daldaro.ws.business.customer.notify.service.impl;

import com.daldaro.ws.business.customer.notify.dao.CustomerNotifyConfigDAO;
import com.daldaro.ws.business.customer.notify.service.CustomerNotifyConfigService;
import com.daldaro.ws.common.apns.service.ApnsService;
import com.comm.model.CustomerNotifyConfig;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("customerNotifyConfigService")
@Transactional(rollbackFor = Exception.class)
public class CustomerNotifyConfigServiceImpl implements CustomerNotifyConfigService {

	@Autowired
    CustomerNotifyConfigDAO dao;
	@Autowired
	ApnsService apnsService;

	@Override
	public BaseResponseObject create(Map paramMap) 
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false, so the caller sees failure unless the DAO call completes.
		responseObject.setResponseStatus(Boolean.FALSE);
		try
		{  				
			// Whatever dao.create returns is sent back as the response pk.
			responseObject.setResponsePk(dao.create(paramMap));			
			responseObject.setResponseStatus(Boolean.TRUE);
		} 
		catch (Exception ex) {
			// The exception is caught and not rethrown, so the class-level rollbackFor rule never
			// sees it and the call ends normally with a false status.
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} 
		finally {
			// This runs on both paths, so the response code is always the empty string.
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) 
	{
		
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try
		{  				
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} 
		catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} 
		finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerNotifyConfig getById(Long id) 
	{	
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) 
	{	
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerNotifyConfig>  getList(Map paramMap) 
	{	
		 return  dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) 
	{	
		return dao.getCount(paramMap);
	}
	
	@Override
	public Map getMapList(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		// This writes into the caller's map, so only rows with isValid 1 are listed and the
		// caller's map keeps that key afterwards.
		paramMap.put("isValid", "1");
		List<CustomerNotifyConfig> customerNotifyConfig_list = dao.getList(paramMap);		
		List<Map> dataList = null;
		CustomerNotifyConfig customerNotifyConfig = null;
		HashMap responseData = new HashMap();		
		// With rows, each bean becomes a map under data_list; with none, the status is false, the
		// message is NO DATA and no response data is set.
		if (!CollectionUtils.isEmpty(customerNotifyConfig_list)) 
		{
			dataList = new ArrayList();
			for (int i = 0; i < customerNotifyConfig_list.size(); i++) 
			{
				customerNotifyConfig = customerNotifyConfig_list.get(i);
				
				dataList.add(MapUtil.transBean2Map(customerNotifyConfig));
			}
			responseData.put("data_list", dataList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		} 
		else 
		{
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}		
		return MapUtil.transBean2Map(responseObject);
	}
	
	@Override
	public Map create2(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try
		{ 
			String customerId = StringTool.getMapString(paramMap, "customerId");
			String deviceToken = StringTool.getMapString(paramMap, "deviceToken");			
			String siteId = StringTool.getMapString(paramMap, "visitSiteId");
			// All three values must be non-empty, otherwise nothing is written and the status
			// stays false with no message. Long.valueOf needs a numeric customerId: a value such
			// as abc throws NumberFormatException and lands in the catch.
			if(siteId.length() > 0 && customerId.length() > 0 && deviceToken.length() > 0)
			{
				boolean updateStatus = dao.updateNotifyConfig(deviceToken, Long.valueOf(customerId), siteId);
				if(updateStatus)
				{
					// 新建记录时往Apns进行注册。
					Map apns_map = new HashMap();
					apns_map.put("deviceToken", deviceToken);
					this.apnsService.regist(apns_map);
				}
				// Success is reported once the DAO call returns, whether or not it reported a
				// change and registration ran.
				responseObject.setResponseStatus(Boolean.TRUE);
			}
		}
		catch(Exception ex)
		{
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
			// Because the exception is swallowed, the transaction is marked rollback-only here so
			// that the DAO write made before the failure is not committed.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	@Override
	public Map update2(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try
		{  				
			String id = StringTool.getMapString(paramMap, "id");
			// The update by id runs only when an id is present. Its value is put back as the
			// string read by getMapString before dao.update.
			if(!StringUtils.isEmpty(id))
			{
				paramMap.put("id", id);
				dao.update(paramMap);
				responseObject.setResponseStatus(Boolean.TRUE);
			}
						
			String customerId = StringTool.getMapString(paramMap, "customerId");
			String deviceToken = StringTool.getMapString(paramMap, "deviceToken");			
			String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
			// This step is separate from the id update. Either step alone sets the status true,
			// and a request with neither an id nor all three values returns false.
			if(customerId.length() > 0 && deviceToken.length() > 0 && visitSiteId.length() > 0)
			{
				//将匹配该用户、设备和站点的配置全部置为下线。
				Map notify_config_map = new HashMap();
				notify_config_map.put("customerId", customerId);
				notify_config_map.put("deviceToken", deviceToken);
				// The lookup uses the key siteId, while the request carries the site under
				// visitSiteId.
				notify_config_map.put("siteId", visitSiteId);
				notify_config_map.put("firstResult", 0);
				// A first row of 0 and a maximum of Long.MAX_VALUE make the list query return
				// every match rather than one page.
				notify_config_map.put("maxResult", Long.MAX_VALUE);
				List<CustomerNotifyConfig> CustomerNotifyConfigList = dao.getList(notify_config_map);
				if (!CollectionUtils.isEmpty(CustomerNotifyConfigList))
				{
					for (CustomerNotifyConfig customerNotifyConfig : CustomerNotifyConfigList) 
					{
						Map update_notify_config_map = new HashMap();
						// Each matched row is updated by its id alone, setting isOnline to 0 while
						// keeping isValid at 1.
						update_notify_config_map.put("id", customerNotifyConfig.getId());
						update_notify_config_map.put("opTime", "1");
						update_notify_config_map.put("isOnline", "0");
						update_notify_config_map.put("isValid", "1");
						dao.update(update_notify_config_map);
					}
				}
				responseObject.setResponseStatus(Boolean.TRUE);
			}			
		} 
		catch (Exception ex)
		{
			// The exception is not rethrown and no rollback is requested, so updates completed
			// before the failure commit with the transaction while the caller gets a false status.
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		} 
		return MapUtil.transBean2Map(responseObject);
	}
}
