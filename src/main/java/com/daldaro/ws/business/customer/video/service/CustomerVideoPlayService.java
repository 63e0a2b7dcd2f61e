/*
 * Service contract for customer video play records: create and update return a BaseResponseObject,
 * reads return the model, a Page, a List or an Integer count, and delete2, update2, create2 and
 * getMapById take and return plain maps.
 */
package com.daldaro.ws.business.customer.video.service;

import com.comm.model.CustomerVideoPlay;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerVideoPlayService {
    BaseResponseObject create(Map paramMap);
    BaseResponseObject update(Map paramMap);
    CustomerVideoPlay getById(Long id);
    Page getPageList(Map paramMap);
    List<CustomerVideoPlay> getList(Map paramMap);
    Integer getCount(Map paramMap);
    void delete(Map paramMap);

    Map delete2(Map paramMap);

    Map update2(Map paramMap);

    Map create2(Map paramMap);

    Map getMapById(Map paramMap);
}
