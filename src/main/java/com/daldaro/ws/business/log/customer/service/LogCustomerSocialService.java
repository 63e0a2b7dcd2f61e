/*
 * Service contract for customer social log records that offers both a typed getById by Long and a
 * Map-based getMapById, alongside paged, listed, counted and Map-returning queries and Map writes.
 */
package com.daldaro.ws.business.log.customer.service;

import com.comm.model.LogCustomerSocial;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerSocialService {

    LogCustomerSocial getById(Long id);

    Page getPageList(Map params);

    List<LogCustomerSocial> getList(Map params);

    Integer getCount(Map params);

    Map create(Map params);

    Map update(Map params);

    Map getMapList(Map params);

    Map getMapById(Map params);
}
