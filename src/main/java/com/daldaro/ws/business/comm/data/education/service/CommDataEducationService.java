/*
 * Education service contract that the REST resource calls in full: create and update return a
 * response object, while reads return one record by id, a page, a list, a count, a HashMap or a
 * map.
 */
package com.daldaro.ws.business.comm.data.education.service;

import com.comm.model.CommDataEducation;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CommDataEducationService {
	
    public BaseResponseObject create(Map paramMap) ;

    public BaseResponseObject update(Map paramMap) ;

    public CommDataEducation getById(Long id);

    public Page getPageList(Map paramMap);

    public List<CommDataEducation> getList(Map paramMap);

    public Integer getCount(Map paramMap);
    
    /**
     * 查询未推荐的教育经历
     */
    public HashMap<String,Object> queryByUnReCommend(Map paramMap);
    
    public Map getMapList(Map paramMap);

}
