/*
 * Declares data access for customer base records: create returning a Long key, update, lookup by
 * id or website, listing and paging with counts, a separate search path, and conversion of a
 * record into maps.
 */
package com.daldaro.ws.business.customerbaseinfo.dao;

import com.comm.model.CustomerBaseinfo;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerBaseinfoDAO {
    public Long create(Map paramMap);

    public void update(Map paramMap);

    public CustomerBaseinfo getById(Long id);

    public Page getPageList(Map paramMap);

    public List<CustomerBaseinfo> getList(Map paramMap);

    public int getCount(Map paramMap);

    public List<CustomerBaseinfo> getByWebsite(String perWebsite);

    public int getSearchCount(Map paramMap);

    public List<Map> getSearchList(Map paramMap);

    public Page getSearchPageList(Map paramMap);

    public Map formatMap(CustomerBaseinfo customerBaseinfo);

    /**
     * Interface methods are implicitly public, so leaving out the modifier changes nothing.
     */
    Map formatSolrMap(CustomerBaseinfo customerBaseinfo);

}
