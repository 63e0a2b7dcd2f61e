/*
 * Data-access contract for cooperation invoke element records, shaped like the invoke API DAO:
 * map-driven create, update, paging, listing and counting, plus getById by Long.
 */
package com.daldaro.ws.business.cooperation.dao;

import com.comm.model.CooperationInvokeElement;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CooperationInvokeElementDAO {
    public Long create(Map paramMap);
    public void update(Map paramMap);
    public CooperationInvokeElement getById(Long id);
    public Page getPageList(Map paramMap);
    public List<CooperationInvokeElement> getList(Map paramMap);
    public int getCount(Map paramMap);
}
