/*
 * Transactional service for customer reminder records, backed by CustomerRemindDAO. create splits
 * a comma-separated list of customer ids into one insert per id and marks the transaction
 * rollback-only if any step fails. The v2 methods create2, update2, getMapList, getMapById and
 * delete build a BaseResponseObject and return it converted by MapUtil.transBean2Map. The read
 * methods use NOT_SUPPORTED and run outside any transaction.
 */
package com.daldaro.ws.business.customer.remind.service.impl;

import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.remind.dao.CustomerRemindDAO;
import com.daldaro.ws.business.customer.remind.service.CustomerRemindService;
import com.comm.model.CustomerRemind;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("customerRemindService")
@Transactional(rollbackFor = Exception.class)
public class CustomerRemindServiceImpl implements CustomerRemindService
{

	@Autowired
	CustomerRemindDAO dao;
	@Autowired
	CustomerAuthDAO customerAuthDAO;

	@Override
	public BaseResponseObject create(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try
		{
			// The length check below calls a method on this value, so getMapString must return a
			// non-null string here.
			String customerIdList = StringTool.getMapString(paramMap, "refCustomerIdList");
			String refId = StringTool.getMapString(paramMap, "refId");
			// Every row this method creates stores an empty refName and an empty refContent.
			String refName = "";
			String refContent = "";
			if (customerIdList.length() > 0)
			{
				Map docTagMap = new HashMap();
				// For example, "12,34" gives ["12","34"] and two inserts; "12,,34" also yields an
				// empty id between them, while trailing commas are dropped by split.
				String[] single_customerId = customerIdList.split(",");
				if (single_customerId != null && single_customerId.length > 0)
				{
					// one reminder record per customer id in the comma-separated list
					for (String customerId : single_customerId)
					{
						// A fresh map on each pass means every insert gets its own row data.
						docTagMap = new HashMap();
						docTagMap.put("refId", refId);
						docTagMap.put("refName", refName);
						docTagMap.put("refContent", refContent);
						docTagMap.put("refCustomerId", customerId);
						docTagMap.put("isValid", 1);
						// Called after the fixed keys are set, and given the request map as a
						// second argument.
						MapUtil.changeVisitSiteId(docTagMap, paramMap);
						dao.create(docTagMap);
					}

				}

			}

			// An empty id list skips the loop, so the result is success with no rows inserted.
			responseObject.setResponseStatus(true);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// The exception is caught here and never reaches the transaction interceptor, so
			// marking rollback-only is what undoes the inserts that already ran earlier in the
			// loop.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseMessage("create error");
		}
		finally
		{
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try
		{
			// Unlike create, a failure here does not mark the transaction rollback-only.
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		}
		finally
		{
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	/**
	 * NOT_SUPPORTED suspends any surrounding transaction for this and the other plain reads.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public CustomerRemind getById(Long id)
	{
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap)
	{
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<CustomerRemind> getList(Map paramMap)
	{
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap)
	{
		return dao.getCount(paramMap);
	}

	@Override
	public Map getMapList(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		List<Map> respList = new ArrayList<Map>();
		try
		{
			// Overwrites any caller value with the string "1" and changes the caller's map.
			paramMap.put("isValid", "1");
			List<CustomerRemind> customer_remind_list = dao.getList(paramMap);
			StringBuffer customerIdList = new StringBuffer("");
			StringBuffer refIdList = new StringBuffer("");

			if (!CollectionUtils.isEmpty(customer_remind_list))
			{

				for (int i = 0; i < customer_remind_list.size(); i++)
				{
					CustomerRemind customerRemind = customer_remind_list.get(i);

					customerIdList.append(customerRemind.getCustomerId());
					refIdList.append(customerRemind.getRefId());

					if (i < customer_remind_list.size() - 1)
					{
						customerIdList.append(",");
						refIdList.append(",");
					}
				}

				if (!CollectionUtils.isEmpty(customer_remind_list))
				{
					// Each reminder is wrapped in its own map under the key "customer_remind".
					for (CustomerRemind customerRemind : customer_remind_list)
					{
						Map map = new HashMap();
						map.put("customer_remind", customerRemind);

						System.out.println("map" + map);

						respList.add(map);
					}
				}

			}

			HashMap responseData = new HashMap();
			// With no matching reminders the status is false with "NO DATA", and no response data
			// is set.
			if (!CollectionUtils.isEmpty(respList))
			{
				responseData.put("data_list", respList);
				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(true);
			}
			else
			{
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(false);
			}
		}
		catch (Exception ex)
		{
			// Any exception gives a false status with no message, and nothing is logged.
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update2(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try
		{
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
			// A fixed success message is set only after dao.update returns.
			responseObject.setResponseMessage("取消提醒成功");
		}
		catch (Exception ex)
		{
			responseObject.setResponseStatus(false);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map create2(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try
		{
			// The whole request map, adjusted by changeVisitSiteId, is inserted as a single row,
			// and its new id is returned as responsePk.
			MapUtil.changeVisitSiteId(paramMap);
			Long id = dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(true);
			responseObject.setResponseMessage("提醒成功");
		}
		catch (Exception ex)
		{
			responseObject.setResponseStatus(false);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap)
	{

		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try
		{
			// Forces valid rows only and a page of one starting at offset 0, which overwrites any
			// paging the caller sent.
			paramMap.put("isValid", 1);
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", 1);
			List<CustomerRemind> bo_list = dao.getList(paramMap);

			CustomerRemind customerRemind = null;

			if (!CollectionUtils.isEmpty(bo_list))
			{
				customerRemind = bo_list.get(0);
			}
			else
			{
				// When nothing matches, an empty CustomerRemind is returned and the status is
				// still true, so callers must inspect the data itself to see that no row was
				// found.
				customerRemind = new CustomerRemind();
			}

			Map responseData = new HashMap();
			responseData.put("bo_data", customerRemind);

			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(true);
		}
		catch (Exception ex)
		{
			responseObject.setResponseStatus(false);
		}

		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map delete(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try
		{

			// The request map goes to the DAO unchanged; on failure the status stays false with no
			// message.
			dao.delete(paramMap);
			responseObject.setResponseStatus(true);

		}
		catch (Exception ex)
		{
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);

	}
}
