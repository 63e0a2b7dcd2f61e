/*
 * Transactional service over NewsTagDAO for tags attached to news. create and update report their
 * outcome in a BaseResponseObject instead of throwing. The read methods hand DAO results back
 * unchanged, and queryByUnReCommend bundles a count and a row list into one map.
 */
package com.daldaro.ws.business.cms.news.service.impl;

import com.daldaro.ws.business.cms.news.dao.NewsTagDAO;
import com.daldaro.ws.business.cms.news.service.NewsTagService;
import com.comm.model.CmsNewsTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as newsTagService; writes roll back on any Exception, while the NOT_SUPPORTED reads
 * run outside a transaction.
 */
@Service("newsTagService")
@Transactional(rollbackFor={java.lang.Exception.class})
public class NewsTagServiceImpl
  implements NewsTagService
{

  @Autowired
  NewsTagDAO dao;

  public BaseResponseObject create(Map paramMap)
  {
    BaseResponseObject responseObject = new BaseResponseObject();
    // Failure is the default; only a DAO insert that returns normally flips it to true and records
    // the new key as the pk.
    responseObject.setResponseStatus(Boolean.valueOf(false));
    try {
      responseObject.setResponsePk(this.dao.create(paramMap));
      responseObject.setResponseStatus(Boolean.valueOf(true));
    }
    catch (Exception ex) {
      // The exception is caught rather than rethrown, so the caller sees only the failed status
      // and this message.
      ex.printStackTrace();
      responseObject.setResponseMessage("create error");
    }
    finally {
      responseObject.setResponseCode("");
    }

    return responseObject;
  }

  public BaseResponseObject update(Map paramMap)
  {
    BaseResponseObject responseObject = new BaseResponseObject();
    responseObject.setResponseStatus(Boolean.valueOf(false));
    try {
      this.dao.update(paramMap);
      responseObject.setResponseStatus(Boolean.valueOf(true));
    }
    catch (Exception ex) {
      ex.printStackTrace();
      responseObject.setResponseMessage("update error");
    }
    finally {
      // Set in finally, so both success and failure responses carry an empty code.
      responseObject.setResponseCode("");
    }
    return responseObject;
  }

  @Transactional(propagation=Propagation.NOT_SUPPORTED)
  public CmsNewsTag getById(Long id)
  {
    return this.dao.getById(id);
  }

  @Transactional(propagation=Propagation.NOT_SUPPORTED)
  public Page getPageList(Map paramMap)
  {
    return this.dao.getPageList(paramMap);
  }

  @Transactional(propagation=Propagation.NOT_SUPPORTED)
  public List<CmsNewsTag> getList(Map paramMap)
  {
    return this.dao.getList(paramMap);
  }

  @Transactional(propagation=Propagation.NOT_SUPPORTED)
  public Integer getCount(Map paramMap)
  {
    return this.dao.getCount(paramMap);
  }

  // Returns a map holding total, from the count query, and rows, from the list query, both built
  // from the same parameter map.
  public HashMap<String, Object> queryByUnReCommend(Map paramMap)
  {
    HashMap result = new HashMap();
    result.put("total", this.dao.queryByUnReCommendCount(paramMap));
    result.put("rows", this.dao.queryByUnReCommend(paramMap));
    return result;
  }
}
