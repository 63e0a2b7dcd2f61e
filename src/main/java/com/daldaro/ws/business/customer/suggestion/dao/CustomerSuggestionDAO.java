/*
 * Declares customer suggestion data access. Create returns a Long, and update writes from a map.
 * Reads fetch one suggestion by id, or a page, list or count by condition map.
 */
package com.daldaro.ws.business.customer.suggestion.dao;

import com.comm.model.CustomerSuggestion;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CustomerSuggestionDAO
{
  public abstract Long create(Map paramMap);

  public abstract void update(Map paramMap);

  public abstract CustomerSuggestion getById(Long id);

  public abstract Page getPageList(Map paramMap);

  public abstract List<CustomerSuggestion> getList(Map paramMap);

  public abstract int getCount(Map paramMap);
}
