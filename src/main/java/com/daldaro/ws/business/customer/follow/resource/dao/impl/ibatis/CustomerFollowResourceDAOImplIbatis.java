/*
 * Implements the followed-resource DAO on top of GenericDAOIbatisImpl. Each CRUD and query method
 * forwards to the generic method of the same name together with the "customer_follow_resource."
 * prefix, so the iBatis mapping must define its statements under that namespace. formatMap copies
 * one record into a HashMap with a fixed set of eleven keys and fills in defaults for missing
 * values. Every key is therefore present, even when the record itself is null.
 */
package com.daldaro.ws.business.customer.follow.resource.dao.impl.ibatis;

import com.daldaro.ws.business.customer.follow.resource.dao.CustomerFollowResourceDAO;
import com.comm.model.CustomerFollowResource;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("customerFollowResourceDAO")
public class CustomerFollowResourceDAOImplIbatis extends GenericDAOIbatisImpl<CustomerFollowResource> implements CustomerFollowResourceDAO {

	private static final Logger logger = Logger.getLogger(CustomerFollowResourceDAOImplIbatis.class);
	
	/**
	 * This namespace prefix is passed with every generic base-class call to choose this entity's
	 * iBatis statements.
	 */
	private static String IBATIS_NS_PREFIX = "customer_follow_resource.";
	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX,paramMap);
	}
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX,paramMap);
		
	}
	@Override
	public void delete(Map paramMap) {
		delete(IBATIS_NS_PREFIX,paramMap);
	}
	@Override
	public CustomerFollowResource getById(Long id) {
		return getById(IBATIS_NS_PREFIX,id);
	}
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX,paramMap);
	}
	@Override
	public List<CustomerFollowResource> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX,paramMap);
	}
	
	@Override
	public int getCount(Map paramMap) {
		// Integer.valueOf wraps the base class's count, and the result is unboxed to the int
		// return type.
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	/**
	 * 将CustomerFollowResource转换为Map，空值用默认值填充
	 * @param customerFollowResource
	 * @return Map
	 */
	@Override
	public Map formatMap(CustomerFollowResource customerFollowResource) {
		// A null record does not throw, because each check tests the record first; null yields all
		// defaults, such as id 0, customerId 0, followTime "" and isValid 0.
		Map returnMap=new HashMap();
		
		// id
		if (customerFollowResource != null && customerFollowResource.getId() != null) {
			returnMap.put("id", customerFollowResource.getId());
		}else {
			// id, customerId, refId and isValid default to the number 0, while the other seven
			// keys default to "", so a missing value reaches clients as a different type depending
			// on the key.
			returnMap.put("id", 0);
		}
		
		// customerId
		if (customerFollowResource != null && customerFollowResource.getCustomerId() != null) {
			returnMap.put("customerId", customerFollowResource.getCustomerId());
		}else {
			returnMap.put("customerId", 0);
		}
		
		// followTime
		if (customerFollowResource != null && customerFollowResource.getFollowTime() != null) {
			// followTime is stored as whatever object the getter returns, with no formatting, and
			// falls back to an empty string.
			returnMap.put("followTime", customerFollowResource.getFollowTime());
		}else {
			returnMap.put("followTime", "");
		}
		
		// followType
		if (customerFollowResource != null && customerFollowResource.getFollowType() != null) {
			returnMap.put("followType", customerFollowResource.getFollowType());
		}else {
			returnMap.put("followType", "");
		}
		
		// followUrl
		if (customerFollowResource != null && customerFollowResource.getFollowUrl() != null) {
			returnMap.put("followUrl", customerFollowResource.getFollowUrl());
		}else {
			returnMap.put("followUrl", "");
		}
		
		// isHeader
		if (customerFollowResource != null && customerFollowResource.getIsHeader() != null) {
			returnMap.put("isHeader", customerFollowResource.getIsHeader());
		}else {
			returnMap.put("isHeader", "");
		}
		// refId
		if (customerFollowResource != null && customerFollowResource.getRefId() != null) {
			returnMap.put("refId", customerFollowResource.getRefId());
		}else {
			returnMap.put("refId", 0);
		}
		// refName
		if (customerFollowResource != null && customerFollowResource.getRefName() != null) {
			returnMap.put("refName", customerFollowResource.getRefName());
		}else {
			returnMap.put("refName", "");
		}
		// isValid
		if (customerFollowResource != null && customerFollowResource.getIsValid() != null) {
			returnMap.put("isValid", customerFollowResource.getIsValid());
		}else {
			returnMap.put("isValid", 0);
		}
		// sortRefName
		if (customerFollowResource != null && customerFollowResource.getSortRefName() != null) {
			returnMap.put("sortRefName", customerFollowResource.getSortRefName());
		}else {
			returnMap.put("sortRefName", "");
		}
		// isPermit
		if (customerFollowResource != null && customerFollowResource.getIsPermit() != null) {
			// isPermit and isHeader default to an empty string rather than 0, so code reading them
			// as flags must accept "".
			returnMap.put("isPermit", customerFollowResource.getIsPermit());
		}else {
			returnMap.put("isPermit", "");
		}
		return returnMap;
	}
	
	

}
