/*
 * Service contract for customer merge log records: create and update exchange raw Maps, and reads
 * return an entity by Long id, a Page, a List or a count.
 */
package com.daldaro.ws.business.log.customer.service;

import com.comm.model.LogCustomerMerge;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerMergeService {

    Map create(Map params);

    Map update(Map params);

    LogCustomerMerge getById(Long id);

    Page getPageList(Map params);

    List<LogCustomerMerge> getList(Map params);

    Integer getCount(Map params);
}
