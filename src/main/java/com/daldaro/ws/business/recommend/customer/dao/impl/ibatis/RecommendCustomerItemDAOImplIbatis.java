/*
 * Data access for recommended customer items, which passes each create, update, delete, lookup,
 * paging, count and truncate call to the inherited generic iBATIS methods under the
 * recommend_customer_item statement prefix. formatMap reduces a record to its customer id alone.
 */
package com.daldaro.ws.business.recommend.customer.dao.impl.ibatis;

import com.daldaro.ws.business.recommend.customer.dao.RecommendCustomerItemDAO;
import com.comm.model.RecommendCustomerItem;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("recommendCustomerItemDAO")
public class RecommendCustomerItemDAOImplIbatis extends GenericDAOIbatisImpl<RecommendCustomerItem> implements RecommendCustomerItemDAO {

	private static final Logger logger = Logger.getLogger(RecommendCustomerItemDAOImplIbatis.class);

	/**
	 * Passed to every inherited generic call to select the statement namespace.
	 */
	private static String IBATIS_NS_PREFIX = "recommend_customer_item.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}
	@Override
    public void truncate() {
        truncate(IBATIS_NS_PREFIX); 
    }

	@Override
	public RecommendCustomerItem getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<RecommendCustomerItem> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		// The generic count is converted through Integer.valueOf to the int this method returns.
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	/**
     * <b>Function:</b> 格式化 RecommendCustomerItem 对象<br>
     */
    @Override
    public Map formatMap(RecommendCustomerItem recommendCustomerItem) {

        Map returnMap = new HashMap();
        // A null item and a null customer id both yield customerId 0, so the returned map always
        // holds that key and callers never meet a missing or null value.
        if(recommendCustomerItem!=null &&recommendCustomerItem.getCustomerId()!=null){
        	returnMap.put("customerId", recommendCustomerItem.getCustomerId());
        }else{
        	returnMap.put("customerId", 0);
        }
        return returnMap;
    }
    
    @Override
    public void delete(Map paramMap) {

        delete(IBATIS_NS_PREFIX, paramMap);
    }
}
