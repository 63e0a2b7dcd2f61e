/*
 * Forwards author-resource requests to CommAuthorResourceDAO inside Spring transactions that roll
 * back on any Exception. Each read method is marked NOT_SUPPORTED and runs outside a transaction.
 * create and update catch DAO failures and print them. They then answer with a BaseResponseObject
 * whose status is false and whose message names the failed operation, rather than rethrowing.
 */
package com.daldaro.ws.business.comm.data.author.authorresource.service.impl;

import com.daldaro.ws.business.comm.data.author.authorresource.dao.CommAuthorResourceDAO;
import com.daldaro.ws.business.comm.data.author.authorresource.service.CommAuthorResourceService;
import com.comm.model.CommAuthorResource;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("commAuthorResourceService")
@Transactional(rollbackFor={Exception.class})
public class CommAuthorResourceServiceImpl
  implements CommAuthorResourceService
{

  @Autowired
 CommAuthorResourceDAO dao;

  @Override
  public BaseResponseObject create(Map paramMap)
  {
    BaseResponseObject responseObject = new BaseResponseObject();
    // The false status is set before the DAO call, so any exception leaves the response marked as
    // failed.
    responseObject.setResponseStatus(Boolean.valueOf(false));

    try {
      // Whatever key the DAO returns becomes the response's primary key. The status turns true
      // only after that call returns.
      responseObject.setResponsePk(dao.create(paramMap));
      responseObject.setResponseStatus(Boolean.valueOf(true));
    }
    catch (Exception ex) {
      ex.printStackTrace();

      responseObject.setResponseMessage("create error");
      return responseObject;
    }
    finally {
      // This runs on both the normal path and the early return from catch, so the response code is
      // always an empty string.
      responseObject.setResponseCode("");
    }
    return responseObject;
  }

  @Override
  public BaseResponseObject update(Map paramMap)
  {
    BaseResponseObject responseObject = new BaseResponseObject();
    responseObject.setResponseStatus(Boolean.valueOf(false));

    try {
      dao.update(paramMap);
      responseObject.setResponseStatus(Boolean.valueOf(true));
    }
    catch (Exception ex) {
      ex.printStackTrace();

      // This message, like "create error" in create, is the only failure detail a caller receives.
      // The exception itself is only printed to standard error.
      responseObject.setResponseMessage("update error");
      return responseObject;
    }
    finally {
      responseObject.setResponseCode("");
    }
    return responseObject;
  }
  
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CommAuthorResource getById(Long id) {
		return this.dao.getById(id);
	}

  @Override
  @Transactional(propagation = Propagation.NOT_SUPPORTED)
  public Page getPageList(Map paramMap)
  {
    return dao.getPageList(paramMap);
  }

  @Override
  @Transactional(propagation = Propagation.NOT_SUPPORTED)
  public List<CommAuthorResource> getList(Map paramMap)
  {
    return dao.getList(paramMap);
  }

  @Override
  @Transactional(propagation = Propagation.NOT_SUPPORTED)
  public Integer getCount(Map paramMap)
  {
    return dao.getCount(paramMap);
  }
}
