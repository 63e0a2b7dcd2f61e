/*
 * Declares the service contract for customer reprints. create and update report through a
 * BaseResponseObject, and lookup, paging, listing, counting and relay-list calls return records.
 * create2, update2, delete2 and getMapList return plain maps.
 */
package com.daldaro.ws.business.customer.reprint.service;

import com.comm.model.CustomerReprint;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerReprintService {

    public BaseResponseObject create(Map paramMap);

    public BaseResponseObject update(Map paramMap);

    public CustomerReprint getById(Long paramId);

    public Page getPageList(Map paramMap);

    public List<CustomerReprint> getList(Map paramMap);

    public Integer getCount(Map paramMap);
    
    public List<CustomerReprint> getRelayList(Map paramMap);

    Map update2(Map paramMap);

    Map create2(Map paramMap);

    Map getMapList(Map paramMap);

    Map delete2(Map paramMap);


}
