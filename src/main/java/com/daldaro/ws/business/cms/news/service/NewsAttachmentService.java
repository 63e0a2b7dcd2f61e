/*
 * Declares operations on CmsNewsAttachment records: create and update take an untyped Map and
 * answer with a BaseResponseObject, while reads fetch one by Long id or select by Map into a Page,
 * List or count.
 */
package com.daldaro.ws.business.cms.news.service;

import com.comm.model.CmsNewsAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface NewsAttachmentService
{
  public abstract BaseResponseObject create(Map paramMap);

  public abstract BaseResponseObject update(Map paramMap);

  public abstract CmsNewsAttachment getById(Long paramLong);

  public abstract Page getPageList(Map paramMap);

  public abstract List<CmsNewsAttachment> getList(Map paramMap);

  public abstract Integer getCount(Map paramMap);
}
