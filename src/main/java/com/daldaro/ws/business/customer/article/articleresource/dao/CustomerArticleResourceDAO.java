/*
 * Declares data-access operations for customer article resources, with writes and queries driven
 * by a raw parameter map and a single lookup by Long id; it declares no delete.
 */
package com.daldaro.ws.business.customer.article.articleresource.dao;

import com.comm.model.CustomerArticleResource;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CustomerArticleResourceDAO
{
  public abstract Long create(Map paramMap);

  public abstract void update(Map paramMap);

  public abstract CustomerArticleResource getById(Long id);

  public abstract Page getPageList(Map paramMap);

  public abstract List<CustomerArticleResource> getList(Map paramMap);

  public abstract int getCount(Map paramMap);
}
