/*
 * Declares data access for customer article bodies: create returns a Long, update returns nothing,
 * and reads fetch by id or by a parameter Map as a page, a list or an int count.
 */
package com.daldaro.ws.business.customer.article.body.dao;

import com.comm.model.CustomerArticleBody;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerArticleBodyDAO {
    Long create(Map paramMap);

    void update(Map paramMap);

    CustomerArticleBody getById(Long id);

    Page getPageList(Map paramMap);

    List<CustomerArticleBody> getList(Map paramMap);

    int getCount(Map paramMap);

}
