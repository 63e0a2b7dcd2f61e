/*
 * Declares the customer trends operations that the REST resource delegates to: create, update and
 * delete from a parameter map, lookup by id, filtered, paged and counted queries, rows by customer
 * id as raw maps, and v2 variants that return plain maps.
 */
package com.daldaro.ws.business.customer.trends.service;

import com.comm.model.CustomerTrends;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CustomerTrendsService {
    public abstract BaseResponseObject create(Map paramMap);

    public abstract BaseResponseObject update(Map paramMap);

    public abstract CustomerTrends getById(Long id);

    public abstract Page getPageList(Map paramMap);

    public abstract List<CustomerTrends> getList(Map paramMap);

    public abstract Integer getCount(Map paramMap);

    public abstract List<HashMap> getListTrendsByCustomerId(Map paramMap);

    public abstract Map update2(Map paramMap);

    public abstract Map create2(Map paramMap);

    public abstract Map getMapList(Map paramMap);

    public abstract BaseResponseObject delete(Map paramMap);
}
