/*
 * Declares data access for customer unite records: insert returning the new key, update, fetch by
 * id or by email, filtered and statistics lists, counts, ordinary and Auth paged lists, recent
 * unite rows as raw maps, and formatMap to turn one record into a response map.
 */
package com.daldaro.ws.business.customer.unite.dao;

import com.comm.model.CustomerUnite;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CustomerUniteDAO {
    public abstract Long create(Map paramMap);

    public abstract void update(Map paramMap);

    public abstract CustomerUnite getById(Long paramLong);

    public abstract Page getPageList(Map paramMap);

    public abstract List<CustomerUnite> getList(Map paramMap);

    public abstract List<CustomerUnite> getStaticsList(Map paramMap);

    public abstract int getCount(Map paramMap);

    public abstract CustomerUnite getByEmail(Map paramMap);

    public abstract List<HashMap> getRecentUniteList(Map paramMap);

    public abstract Page getPageListAuth(Map paramMap);

    public abstract Map formatMap(CustomerUnite customerUnite);
}
