/*
 * Declares Map-driven create, update, paging, listing and counting operations for CmsNewsTag
 * records, plus lookup by Long id.
 */
package com.daldaro.ws.business.cms.news.service;

import com.comm.model.CmsNewsTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract interface NewsTagService
{
  public abstract BaseResponseObject create(Map paramMap);

  public abstract BaseResponseObject update(Map paramMap);

  public abstract CmsNewsTag getById(Long paramLong);

  public abstract Page getPageList(Map paramMap);

  public abstract List<CmsNewsTag> getList(Map paramMap);

  public abstract Integer getCount(Map paramMap);

  /**
   * Unlike the other reads, this returns a String-keyed HashMap rather than a model type, so
   * callers pick out values by key.
   */
  public abstract HashMap<String, Object> queryByUnReCommend(Map paramMap);
}
