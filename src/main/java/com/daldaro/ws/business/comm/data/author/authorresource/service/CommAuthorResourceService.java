/*
 * Declares author-resource operations that mirror the data-access interface, except that create
 * and update return a response object and the count is a boxed Integer rather than an int.
 */
package com.daldaro.ws.business.comm.data.author.authorresource.service;

import com.comm.model.CommAuthorResource;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CommAuthorResourceService
{
  public abstract BaseResponseObject create(Map paramMap);

  public abstract BaseResponseObject update(Map paramMap);
  
  public abstract CommAuthorResource getById(Long paramLong);

  public abstract Page getPageList(Map paramMap);

  public abstract List<CommAuthorResource> getList(Map paramMap);

  public abstract Integer getCount(Map paramMap);
}
