/*
 * Service contract for customer prefer log records; it has no typed getById, so a single record
 * comes back as a Map from getMapById.
 */
package com.daldaro.ws.business.log.customer.service;

import com.comm.model.LogCustomerPrefer;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerPreferService {

    Map create(Map params);

    Map update(Map params);

    Map getMapById(Map params);

    Page getPageList(Map params);

    List<LogCustomerPrefer> getList(Map params);

    Integer getCount(Map params);

    Map getMapList(Map params);
}
