/*
 * Service contract for customer keyword log records, with Map-based create and update, typed reads
 * by id or by filter, and Map-returning list queries.
 */
package com.daldaro.ws.business.log.customer.service;

import com.comm.model.LogCustomerKeyword;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerKeywordService {

    Map create(Map params);

    Map update(Map params);

    LogCustomerKeyword getById(Long id);

    Page getPageList(Map params);

    List<LogCustomerKeyword> getList(Map params);

    Integer getCount(Map params);

    Map getMapList(Map params);

    /**
     * getHotList returns its result as a Map rather than as a Page or a List.
     */
    Map getHotList(Map params);
}
