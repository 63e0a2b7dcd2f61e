/*
 * Declares data-access operations for author resources, all driven by untyped parameter maps
 * except the lookup by id.
 */
package com.daldaro.ws.business.comm.data.author.authorresource.dao;

import com.comm.model.CommAuthorResource;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CommAuthorResourceDAO
{
  /**
   * Create returns a Long here, while update returns nothing.
   */
  public abstract Long create(Map paramMap);

  public abstract void update(Map paramMap);
  
  public abstract CommAuthorResource getById(Long id);


  public abstract Page getPageList(Map paramMap);


  public abstract List<CommAuthorResource> getList(Map paramMap);

  public abstract int getCount(Map paramMap);
}
