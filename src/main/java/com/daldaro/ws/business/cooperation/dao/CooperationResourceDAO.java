/*
 * Data-access contract for cooperation resource records: callers pass values in an untyped map,
 * and update returns void, so it gives no result to inspect.
 */
package com.daldaro.ws.business.cooperation.dao;

import com.comm.model.CooperationResource;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CooperationResourceDAO {
    public Long create(Map paramMap);
    public void update(Map paramMap);
    public CooperationResource getById(Long id);
    public Page getPageList(Map paramMap);
    public List<CooperationResource> getList(Map paramMap);
    public int getCount(Map paramMap);
}
