/*
 * Declares the tag service contract used by the REST resource: create and update return a response
 * wrapper, reads take an id or a criteria map, and the v2 lookups return untyped maps.
 */
package com.daldaro.ws.business.comm.data.tag.service;

import com.comm.model.CommDataTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CommDataTagService {
    
	public BaseResponseObject create(Map paramMap);
    
	public BaseResponseObject update(Map paramMap);
    
	public CommDataTag getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<CommDataTag> getList(Map paramMap);
	
	public Integer getCount(Map paramMap);
	
	public HashMap<String, Object> queryByUnReCommend(Map uparamMap);
	
	public Map getMapList(Map paramMap);
	
	public Map getMapById(Map paramMap);

}
