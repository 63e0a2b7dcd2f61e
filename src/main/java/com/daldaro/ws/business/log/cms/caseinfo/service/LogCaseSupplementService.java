/*
 * Business contract for case supplement records, shaped like the attachment service: create and
 * update take and return maps, getById takes a Long, and getCount returns an Integer.
 */
package com.daldaro.ws.business.log.cms.caseinfo.service;

import com.comm.model.LogCaseSupplement;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCaseSupplementService
{

    public abstract Map create(Map map);

    public abstract Map update(Map map);

    public abstract LogCaseSupplement getById(Long Id);

    public abstract Page getPageList(Map map);

    public abstract List<LogCaseSupplement> getList(Map map);

    public abstract Integer getCount(Map map);

}
