/*
 * Department service contract: create and update take a parameter map and return a response
 * object, while reads return one record by id, a page, a list, a count or a map.
 */
package com.daldaro.ws.business.comm.data.department.service;

import com.comm.model.CommDataDepartment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataDepartmentService {
	
    public BaseResponseObject create(Map paramMap) ;

    public BaseResponseObject update(Map paramMap) ;

    public CommDataDepartment getById(Long id);

    public Page getPageList(Map paramMap);

    public List<CommDataDepartment> getList(Map paramMap);

    public Integer getCount(Map paramMap);

    public Map getMapList(Map paramMap);

}
