/*
 * Declares the customer opus service contract in two styles: typed reads that return model
 * objects, pages or counts, and map-in, map-out operations for create, update, delete and
 * map-shaped reads.
 */
package com.daldaro.ws.business.customer.opus.service;

import com.comm.model.CustomerOpus;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 客户作品(新版) SERVICE 层
 *
 */
public interface CustomerOpusService {

    public CustomerOpus getById(Long id);

    public Page getPageList(Map paramMap);

    public List<CustomerOpus> getList(Map paramMap);

    public Integer getCount(Map paramMap);
    
	public Map create(Map paramMap);

	public Map update(Map paramMap);

	public Map delete(Map paramMap);
	
	public Map getMapList(Map paramMap);
	
	public Map getMapById(Map paramMap);

}
