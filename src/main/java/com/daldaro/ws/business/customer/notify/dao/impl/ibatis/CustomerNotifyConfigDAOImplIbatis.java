/*
 * Stores customer notification settings through iBatis, with every statement looked up under one
 * namespace prefix. updateNotifyConfig builds on the class's own getList, update and create: it
 * takes a device token offline everywhere, then rebuilds that customer's set so the given token is
 * the only online device, and inserts a row when none matched.
 */
package com.daldaro.ws.business.customer.notify.dao.impl.ibatis;

import com.daldaro.ws.business.customer.notify.dao.CustomerNotifyConfigDAO;
import com.comm.model.CustomerNotifyConfig;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.stereotype.Repository;

@Repository("customerNotifyConfigDAO")
public class CustomerNotifyConfigDAOImplIbatis extends GenericDAOIbatisImpl<CustomerNotifyConfig> implements
		CustomerNotifyConfigDAO 
{
	private static final Logger logger = Logger.getLogger(CustomerNotifyConfigDAOImplIbatis.class);
	/**
	 * Namespace prepended by the generic base class to choose the iBatis statements for each call.
	 */
	private static  String IBATIS_NS_PREFIX="customer_notify_config.";
	
	public Long create(Map paramMap)
	{
		return create(IBATIS_NS_PREFIX, paramMap);
	}
	
	public void update(Map paramMap)
	{
		update(IBATIS_NS_PREFIX, paramMap);
	}

	public CustomerNotifyConfig getById(Long id)
	{
		return getById(IBATIS_NS_PREFIX, id);
	}

	public Page getPageList(Map paramMap)
	{
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	public  List<CustomerNotifyConfig>  getList(Map paramMap)
	{
		return (List<CustomerNotifyConfig>) getList(IBATIS_NS_PREFIX, paramMap);
	}

	public int getCount(Map paramMap)
	{
		// Boxes the base class result and unboxes it again to return an int.
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	@Override
	// 将设备令牌绑定到该用户：该令牌的旧记录下线，该用户其他在线设备下线，无记录时新建并返回true。
	public boolean updateNotifyConfig(String deviceToken,Long customerId,String visitSiteId)
	{
		boolean returnBoolean = false;
		// An empty token or a non-positive customer id skips all reads and writes and returns
		// false.
		if(deviceToken.length() > 0 && customerId > 0)
		{
			Map notify_config_map = new HashMap();
			notify_config_map.put("deviceToken", deviceToken);
			// Offset 0 and a limit of Long.MAX_VALUE make the query return every matching row
			// rather than one page.
			notify_config_map.put("firstResult", 0);
			notify_config_map.put("maxResult", Long.MAX_VALUE);
			List<CustomerNotifyConfig> CustomerNotifyConfigList = (List<CustomerNotifyConfig>) getList(notify_config_map);
			if (!CollectionUtils.isEmpty(CustomerNotifyConfigList))
			{
				// Every row holding this token is marked offline, whichever customer owns it, so
				// one device stays bound to at most one customer.
				for (CustomerNotifyConfig customerNotifyConfig : CustomerNotifyConfigList) 
				{
					Map update_notify_config_map = new HashMap();
					update_notify_config_map.put("id", customerNotifyConfig.getId());
					update_notify_config_map.put("opTime", "1");
					update_notify_config_map.put("isOnline", "0");
					update_notify_config_map.put("isValid", "1");
					this.update(update_notify_config_map);
				}
			}
			
			notify_config_map = new HashMap();
			notify_config_map.put("customerId",customerId);
			notify_config_map.put("firstResult", 0);
			notify_config_map.put("maxResult", Long.MAX_VALUE);
			// Rows that the first pass took offline show up again here when they belong to this
			// customer, and the matching branch sets them back online.
			CustomerNotifyConfigList = (List<CustomerNotifyConfig>) getList(notify_config_map);
			boolean isExist = false;
			if (!CollectionUtils.isEmpty(CustomerNotifyConfigList))
			{
				for (CustomerNotifyConfig customerNotifyConfig : CustomerNotifyConfigList) 
				{
					// Token comparison ignores case. For example, customer 5 has rows for tokens X
					// (online) and T. A call with T first sets T offline, then sets T online and X
					// offline, and returns false.
					if(customerNotifyConfig.getDeviceToken().equalsIgnoreCase(deviceToken))
					{
						Map update_notify_config_map = new HashMap();
						update_notify_config_map.put("id", customerNotifyConfig.getId());
						update_notify_config_map.put("opTime", "1");
						update_notify_config_map.put("isOnline", "1");
						update_notify_config_map.put("isValid", "1");
						this.update(update_notify_config_map);
						isExist = true;
					}
					else
					{
						// Other devices that are already offline are left unchanged.
						if(customerNotifyConfig.getIsOnline() == 1)
						{
							Map update_notify_config_map = new HashMap();
							update_notify_config_map.put("id", customerNotifyConfig.getId());
							update_notify_config_map.put("isOnline", "0");
							update_notify_config_map.put("isValid", "1");
							update_notify_config_map.put("opTime", "1");
							this.update(update_notify_config_map);
						}
					}
				}
			}
			
			// A new row is written only when none of this customer's rows had the token, so true
			// means a row was created.
			if(isExist==false)
			{
				Map create_notify_config_map = new HashMap();
				create_notify_config_map.put("customerId", customerId);
				create_notify_config_map.put("deviceToken", deviceToken);
				create_notify_config_map.put("opTime", "1");
				create_notify_config_map.put("siteId", visitSiteId);
				create_notify_config_map.put("isOnline", "1");
				create_notify_config_map.put("isValid", "1");
				this.create(create_notify_config_map);
				returnBoolean = true;
			}
		}
		return returnBoolean;
	}
	
}
