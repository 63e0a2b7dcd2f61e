/*
 * Service contract for customer login log records: create and update take a parameter Map and
 * return a BaseResponseObject, and reads return an entity by id, a Page, a List or a count.
 */
package com.daldaro.ws.business.log.customer.service;

import com.comm.model.LogCustomerLogin;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerLoginService {

    BaseResponseObject create(Map params);

    BaseResponseObject update(Map params);

    LogCustomerLogin getById(Long id);

    Page getPageList(Map params);

    List<LogCustomerLogin> getList(Map params);

    Integer getCount(Map params);
}
