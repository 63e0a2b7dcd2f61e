/*
 * Declares the school-data service contract: create and update take raw parameter maps and return
 * a response wrapper, while reads filter by an id or by a criteria map.
 */
package com.daldaro.ws.business.comm.data.school.service;

import com.comm.model.CommDataSchool;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CommDataSchoolService {
    
	public BaseResponseObject create(Map paramMap);
    
	public BaseResponseObject update(Map paramMap);
    
	public CommDataSchool getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<CommDataSchool> getList(Map paramMap);
	
	public Integer getCount(Map paramMap);
	
	/**
	 * Returns a string-keyed result map rather than a typed list of records.
	 */
	public HashMap<String, Object> queryByUnReCommend(Map uparamMap);
	
	public Map getMapList(Map paramMap);

}
