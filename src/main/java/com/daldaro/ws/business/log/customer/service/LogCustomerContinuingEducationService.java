/*
 * Service contract for continuing-education log records, where writes and single-record lookups
 * take and return raw Maps, and list reads return a Page, a typed List, a count or a Map.
 */
package com.daldaro.ws.business.log.customer.service;

import com.comm.model.LogCustomerContinuingEducation;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerContinuingEducationService {

    Map create(Map params);

    Map update(Map params);

    Map getMapById(Map params);

    Page getPageList(Map params);

    List<LogCustomerContinuingEducation> getList(Map params);

    Integer getCount(Map params);

    Map getMapList(Map params);
}
