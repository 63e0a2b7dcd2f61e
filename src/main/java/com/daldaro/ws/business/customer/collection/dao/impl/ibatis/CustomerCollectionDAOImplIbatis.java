/*
 * Implements the customer collection DAO on the generic iBatis DAO, prefixing every statement id
 * with the customer_collection namespace. Creating a record also writes an operation log entry
 * when the parameter map carries opIp, reusing and enriching that same map. getList fills in a
 * default sort type before querying. formatMap turns an entity into a response map with fallback
 * values and hands URL completion to getRefUrl.
 */
package com.daldaro.ws.business.customer.collection.dao.impl.ibatis;

import com.daldaro.ws.business.customer.collection.dao.CustomerCollectionDAO;
import com.daldaro.ws.business.log.op.dao.LogOpLocationDAO;
import com.comm.model.CustomerCollection;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
* @description 客户收藏表DAO接口实现
*/

@Repository("customerCollectionDAO")
public class CustomerCollectionDAOImplIbatis extends GenericDAOIbatisImpl<CustomerCollection> implements CustomerCollectionDAO {
	private static final Logger logger = Logger.getLogger(CustomerCollectionDAOImplIbatis.class);
	/**
	 * Joined with a statement name, it gives the full iBatis id, for example
	 * customer_collection.select_one.
	 */
	private static String IBATIS_NS_PREFIX = new StringBuilder("customer_collection").append(".").toString();
	
	@Autowired
	LogOpLocationDAO logOpLocationDAO;
	
	@Override
	public Long create(Map paramMap) {
		// The insert must run first because the log entry stores the new id as opTableId.
		Long id = create(IBATIS_NS_PREFIX, paramMap);
		// The caller's map gains opDesc, opTable and opTableId and is passed whole to the log DAO,
		// so the caller still sees these keys after return.
		if (paramMap.containsKey("opIp")){
			paramMap.put("opDesc", "收藏");
			paramMap.put("opTable", "customer_collection");
			paramMap.put("opTableId", id);
			logOpLocationDAO.create(paramMap);
		}
		return id;
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);	
	}

	@Override
	public CustomerCollection getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {		
		return  getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerCollection> getList(Map paramMap) {
		String sortType  = StringTool.getMapString(paramMap, "sortType");
		// When getMapString yields null or an empty string, sort type 2 is stored as an Integer in
		// the caller's map before querying.
		if(StringUtils.isEmpty(sortType)){
			paramMap.put("sortType", 2);
		}
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	//查询单条收藏记录
	@Override
	public CustomerCollection getCustomerCollection(Map mParam) {
		// Runs the select_one statement through the iBatis template, which expects at most one row
		// matching mParam.
		return (CustomerCollection) getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "select_one", mParam);
	}

	@Override
	public void delete(Map mParam) {
		super.delete(IBATIS_NS_PREFIX, mParam);
	}

	@Override
	public Map formatMap(CustomerCollection customerCollection) {
		// Each field falls back when the entity or the value is null: collectionTime and
		// collectionType become an empty string, while isValid, customerId, refId, refName and
		// refContent become 0.
		Map returnMap = new HashMap();
		//收藏时间
		if(customerCollection != null && customerCollection.getCollectionTime() != null){
			returnMap.put("collectionTime", customerCollection.getCollectionTime());
		}else{
			returnMap.put("collectionTime", "");
		}
		//数据是否有效
		if(customerCollection != null && customerCollection.getIsValid() != null){
			returnMap.put("isValid", customerCollection.getIsValid());
		}else{
			returnMap.put("isValid", 0);
		}
		//客户id
		if(customerCollection != null && customerCollection.getCustomerId() != null){
			returnMap.put("customerId", customerCollection.getCustomerId());
		}else{
			returnMap.put("customerId", 0);
		}
		//收藏类型
		if(customerCollection != null && customerCollection.getCollectionType() != null){
			returnMap.put("collectionType", customerCollection.getCollectionType());
		}else{
			returnMap.put("collectionType", "");
		}
		//来源表ID
		if(customerCollection != null && customerCollection.getRefId() != null){
			returnMap.put("refId", customerCollection.getRefId());
		}else{
			returnMap.put("refId", 0);
		}
		//来源表名称
		if(customerCollection != null && customerCollection.getRefName() != null){
			returnMap.put("refName", customerCollection.getRefName());
		}else{
			returnMap.put("refName", 0);
		}
		//来源表内容
		if(customerCollection != null && customerCollection.getRefContent() != null){
			returnMap.put("refContent", customerCollection.getRefContent());
		}else{
			returnMap.put("refContent", 0);
		}
	    //来源URL
		//有http是绝对路径，没有http根据类型将地址拼写完整
		String refUrl = getRefUrl(customerCollection); //来源URL 
		returnMap.put("refUrl", refUrl);
		return returnMap;
	}
	
	private String getRefUrl(CustomerCollection customerCollection) {
		String refUrl = "";
		if(customerCollection != null && customerCollection.getRefUrl() != null){
			// A value containing http anywhere, https included, is returned unchanged.
			if(customerCollection.getRefUrl().indexOf("http")>-1){
				refUrl = customerCollection.getRefUrl();
			}else{
				// Relative values get the fixed site prefix only for collection types 1 and 2; for
				// example, type 1 with item/5 yields that prefix followed by item/5, while any
				// other type leaves the result empty.
				switch(customerCollection.getCollectionType()){
					case 1: refUrl = "http://www.site.example/" + customerCollection.getRefUrl();
						break;
					case 2:
						refUrl = "http://www.site.example/" + customerCollection.getRefUrl();
						break;
					default:
						break;
				}
			}
		}
		return refUrl;
	}
}
