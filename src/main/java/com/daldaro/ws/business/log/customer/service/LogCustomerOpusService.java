/*
 * Service contract for customer opus log records, with typed reads by id or by filter, Map-in,
 * Map-out writes, and Map-shaped list and single-record queries.
 */
package com.daldaro.ws.business.log.customer.service;

import com.comm.model.LogCustomerOpus;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerOpusService {

    LogCustomerOpus getById(Long id);

    Page getPageList(Map params);

    List<LogCustomerOpus> getList(Map params);

    Integer getCount(Map params);

    Map create(Map params);

    Map update(Map params);

    Map getMapList(Map params);

    Map getMapById(Map params);
}
