/*
 * Data-access contract for cooperation invoke API records; every method except getById takes an
 * untyped parameter map, create yields a Long and getCount a primitive int.
 */
package com.daldaro.ws.business.cooperation.dao;

import com.comm.model.CooperationInvokeApi;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CooperationInvokeApiDAO {
    public Long create(Map paramMap);
    public void update(Map paramMap);
    public CooperationInvokeApi getById(Long id);
    public Page getPageList(Map paramMap);
    public List<CooperationInvokeApi> getList(Map paramMap);
    public int getCount(Map paramMap);
}
