/*
 * Service contract for browse Vc log records: Map-driven create and update return a
 * BaseResponseObject, and reads return an entity by Long id, a Page, a List or a count.
 */
package com.daldaro.ws.business.log.customer.service;

import com.comm.model.LogCustomerBrowseVc;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerBrowseVcService {

    BaseResponseObject create(Map params);

    BaseResponseObject update(Map params);

    LogCustomerBrowseVc getById(Long id);

    Page getPageList(Map params);

    List<LogCustomerBrowseVc> getList(Map params);

    Integer getCount(Map params);
}
