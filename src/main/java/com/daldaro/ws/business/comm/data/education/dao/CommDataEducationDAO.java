/*
 * Data access contract for education records, filtered by a parameter map except lookup by id;
 * create returns the Long that the underlying insert yields.
 */
package com.daldaro.ws.business.comm.data.education.dao;

import com.comm.model.CommDataEducation;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataEducationDAO {

    public Long create(Map paramMap);

    public void update(Map paramMap);

    public CommDataEducation getById(Long id);

    public Page getPageList(Map paramMap);

    public List<CommDataEducation> getList(Map paramMap);

    public int getCount(Map paramMap);
    
    /**
     * Pairs with queryByUnReCommendCount, which takes the same parameter map.
     */
    public List<CommDataEducation> queryByUnReCommend(Map paramMap);
    
    public int queryByUnReCommendCount(Map paramMap);

}
