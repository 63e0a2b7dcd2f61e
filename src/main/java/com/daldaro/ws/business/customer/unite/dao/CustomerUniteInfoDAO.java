/*
 * Declares data access for customer unite info records: insert returning the new key, update,
 * lookup by id, filtered and paged lists, a count, and formatMap to convert one record into a
 * response map.
 */
package com.daldaro.ws.business.customer.unite.dao;

import com.comm.model.CustomerUniteInfo;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerUniteInfoDAO {
    public abstract Long create(Map paramMap);

    public abstract void update(Map paramMap);

    public abstract CustomerUniteInfo getById(Long paramLong);

    public abstract Page getPageList(Map paramMap);

    public abstract List<CustomerUniteInfo> getList(Map paramMap);

    public abstract int getCount(Map paramMap);

    public abstract Map formatMap(CustomerUniteInfo customerUniteInfo);
}
