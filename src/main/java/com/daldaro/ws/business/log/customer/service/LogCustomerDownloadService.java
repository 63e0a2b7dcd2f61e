/*
 * Service contract for customer download log records: create and update pass and return raw Maps,
 * and reads return a Page, a typed List, a count, or one entity by Long id.
 */
package com.daldaro.ws.business.log.customer.service;

import com.comm.model.LogCustomerDownload;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerDownloadService {

    Map create(Map params);

    Map update(Map params);

    Page getPageList(Map params);

    List<LogCustomerDownload> getList(Map params);

    Integer getCount(Map params);

    LogCustomerDownload getById(Long id);

}
