/*
 * Service contract for follow/fans log records that mixes typed reads (an entity by Long id, a
 * List, a Page, a count) with Map-in, Map-out writes and Map-shaped queries.
 */
package com.daldaro.ws.business.log.customer.service;

import com.comm.model.LogCustomerFollowFans;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerFollowFansService {

    LogCustomerFollowFans getById(Long id);

    Page getPageList(Map params);

    List<LogCustomerFollowFans> getList(Map params);

    Integer getCount(Map params);

    Map create(Map params);

    Map update(Map params);

    Map getMapList(Map params);

    Map getMapById(Map params);
}
