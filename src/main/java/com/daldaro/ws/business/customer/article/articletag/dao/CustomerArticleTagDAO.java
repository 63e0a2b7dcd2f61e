/*
 * Declares data access for customer article tags through field maps: create returns a Long, update
 * returns nothing, and getCount yields a primitive int.
 */
package com.daldaro.ws.business.customer.article.articletag.dao;

import com.comm.model.CustomerArticleTag;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerArticleTagDAO {

    public Long create(Map paramMap);

    public void update(Map paramMap);

    public CustomerArticleTag getById(Long id);

    public Page getPageList(Map paramMap);

    public List<CustomerArticleTag> getList(Map paramMap);

    public int getCount(Map paramMap);
    
}
