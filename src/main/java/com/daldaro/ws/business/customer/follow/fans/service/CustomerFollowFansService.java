/*
 * Service contract for customer follow/fans records: writes take a raw parameter map and return a
 * response object, while reads fetch by id or query by map.
 */
package com.daldaro.ws.business.customer.follow.fans.service;

import com.comm.model.CustomerFollowFans;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerFollowFansService {

    public BaseResponseObject create(Map paramMap);

    public BaseResponseObject update(Map paramMap);

    public CustomerFollowFans getById(Long id);

    /**
     * Returns a Page rather than a List, unlike getList.
     */
    public Page getPageList(Map paramMap);

    public List<CustomerFollowFans> getList(Map paramMap);

    public Integer getCount(Map paramMap);

    Map getMapList(Map map);
}
