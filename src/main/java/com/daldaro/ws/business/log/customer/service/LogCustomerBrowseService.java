/*
 * Service contract for customer browse log records, driven by untyped parameter Maps: writes
 * answer with a BaseResponseObject, and reads answer with an entity, a Page, a List, a count or a
 * Map.
 */
package com.daldaro.ws.business.log.customer.service;

import com.comm.model.LogCustomerBrowse;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerBrowseService {

    BaseResponseObject create(Map params);

    BaseResponseObject update(Map params);

    LogCustomerBrowse getById(Long id);

    Page getPageList(Map params);

    List<LogCustomerBrowse> getList(Map params);

    Integer getCount(Map params);

    Map getMapList(Map params);

    /**
     * Unlike create and update, delete replies with a raw Map rather than a BaseResponseObject.
     */
    Map delete(Map params);

    Page getTimeGroupPageList(Map params);

    List<LogCustomerBrowse> getTimeGroupList(Map params);
}
