/*
 * Declares the persistence contract for customer reprint records. It covers map-driven create,
 * update and delete, lookup by id, paging, listing and counting, a relay-list query, a
 * single-record query, and converting a record into a response map.
 */
package com.daldaro.ws.business.customer.reprint.dao;

import com.comm.model.CustomerReprint;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerReprintDAO {

    public Long create(Map paramMap);

    public void update(Map paramMap);

    public CustomerReprint getById(Long paramId);

    public Page getPageList(Map paramMap);

    public List<CustomerReprint> getList(Map paramMap);

    public int getCount(Map paramMap);
    
    public List getRelayList(Map map);
    
    public CustomerReprint getReprint(Map mParam);
    
    public Map formatMap(CustomerReprint customerReprint);

    void delete(Map paramMap);


}
