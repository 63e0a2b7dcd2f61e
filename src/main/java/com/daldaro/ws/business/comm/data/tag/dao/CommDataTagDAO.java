/*
 * Declares the tag data-access contract: create returns the new key as a Long, reads filter by id
 * or criteria map, and the unrecommended query has a separate count query.
 */
package com.daldaro.ws.business.comm.data.tag.dao;

import com.comm.model.CommDataTag;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataTagDAO {
    
	public Long create(Map paramMap);
	
	public void update(Map paramMap);
    
	public CommDataTag getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<CommDataTag> getList(Map paramMap);
	
	public int getCount(Map paramMap);
	
	public List<CommDataTag> queryByUnReCommend(Map map);
    
	public int queryByUnReCommendCount(Map map);
}
