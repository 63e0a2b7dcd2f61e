/*
 * Declares data access for customer articles: map-based create, update, lookup by id, and page,
 * list and count queries, plus a search family.
 */
package com.daldaro.ws.business.customer.article.dao;

import com.comm.model.CustomerArticle;
import com.comm.util.generic.dao.condition.SqlCondition;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerArticleDAO {
    Long create(Map paramMap);

    void update(Map paramMap);

    CustomerArticle getById(Long id);

    Page getPageList(Map paramMap);

    List<CustomerArticle> getList(Map paramMap);

    int getCount(Map paramMap);

    Page getSearchPageList(Map paramMap);

    List<CustomerArticle> getSearchList(Map paramMap);

    /**
     * Unlike the map-based methods, the search count and selectPage take a SqlCondition.
     * selectPage also takes sort and order strings and begin and end bounds.
     */
    int getSearchCount(SqlCondition sqlCondition);

    Page selectPage(SqlCondition sqlCondition, String sort, String order, int begin, int end);

}
