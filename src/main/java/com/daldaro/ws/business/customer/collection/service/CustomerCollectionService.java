/*
 * Contract for the customer collection service that the resource calls: the model-based methods
 * return CustomerCollection, Page or BaseResponseObject, while the v2 methods take and return raw
 * Maps.
 */
package com.daldaro.ws.business.customer.collection.service;

import com.comm.model.CustomerCollection;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerCollectionService 
{
    BaseResponseObject create(final Map paramMap);
    
    BaseResponseObject update(final Map paramMap);

    /**
     * 通过Id来获取
     * @param id id
     * @return CustomerCollection
     */
	CustomerCollection getById(final Long id);
	
	Page getPageList(Map paramMap);
    
	List<CustomerCollection> getList(Map paramMap);
	
	Integer getCount(Map paramMap);
	
	/**
	 * Takes a filter map; the resource's delete passes only an id key here.
	 */
	void delete(Map paramMap);
	
	public Map getMapList(final Map paramMap);
	
	public Map create2(final Map map);
	
	public Map update2(final Map map);
	
	public Map delete2(final Map paramMap);
	
	public Map getMapById(final Map queryMap);
}
