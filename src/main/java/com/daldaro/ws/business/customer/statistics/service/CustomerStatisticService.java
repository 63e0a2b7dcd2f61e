/*
 * Declares the customer statistic operations the REST resource calls. Create and update take
 * parameter maps. Lookups go by key or by a condition map and return entities, pages, counts or
 * formatted maps. Four no-argument calls run the statistics procedures.
 */
package com.daldaro.ws.business.customer.statistics.service;

import com.comm.model.CustomerStatistic;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerStatisticService {
	public BaseResponseObject create(Map paramObject);
    
	public BaseResponseObject update(Map paramObject);
    
    /**
     * The resource picks this method over update whenever the map holds a non-null isBatch value.
     */
    public BaseResponseObject updateBatchUpdate(Map paramMap);
    
	public CustomerStatistic getById(Long pk);
   
	/**
	 * 分页集合查询
	 * @param paramMap
	 * @return
	 */
	public Page getPageList(Map paramMap);
	
	public List<CustomerStatistic> getList(Map paramMap);
	
	
	public Integer getCount(Map paramMap);
	
	/**
	 * 格式化数据
	 * @param paramMap
	 * @return
	 */
	public Map getMapList(Map paramMap);
	/**
	 * 格式化数据
	 * @param paramMap
	 * @return
	 */
	public Map getMapById(Map paramMap);
	
	/**
	 * 标签统计调用存储过程
	 */
	public void callTagStat();
	
	/**
	 * 客户统计调用存储过程
	 */
	public void callCustomerStat();
	/**
	 * 站内资源加权排序
	 */
	public void callResourceSort();
	
	/**
	 * 统计站内资源加权排序
	 */
	public void callResourceStat();
	
}
