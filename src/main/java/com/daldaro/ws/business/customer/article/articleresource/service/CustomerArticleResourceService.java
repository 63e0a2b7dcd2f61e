/*
 * Declares the operations the REST resource delegates to: writes take a field map and return a
 * BaseResponseObject, while reads take either a filter map or an id.
 */
package com.daldaro.ws.business.customer.article.articleresource.service;

import com.comm.model.CustomerArticleResource;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerArticleResourceService {

	public BaseResponseObject create(Map paramMap);

    public BaseResponseObject update(Map paramMap);

    public CustomerArticleResource getById(Long id);

    public Page getPageList(Map paramMap);

    public List<CustomerArticleResource> getList(Map paramMap);

    public Integer getCount(Map paramMap);
}
