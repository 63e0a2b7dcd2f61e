/*
 * Declares the article body operations that CustomerArticleBodyResource forwards to. Writes return
 * a BaseResponseObject. Reads take an id or a parameter Map and return the model, a Page, a list
 * or a count.
 */
package com.daldaro.ws.business.customer.article.body.service;

import com.comm.model.CustomerArticleBody;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerArticleBodyService {
    BaseResponseObject create(Map paramMap);

    BaseResponseObject update(Map paramMap);

    CustomerArticleBody getById(Long id);

    Page getPageList(Map paramMap);

    List<CustomerArticleBody> getList(Map paramMap);

    Integer getCount(Map paramMap);
}
