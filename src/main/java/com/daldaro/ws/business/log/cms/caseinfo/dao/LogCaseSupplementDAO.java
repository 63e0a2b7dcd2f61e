/*
 * Persistence contract for case supplement records, matching the attachment DAO: field maps for
 * create and update, a Long id for lookup, and filter maps for paged, listed and counted queries.
 */
package com.daldaro.ws.business.log.cms.caseinfo.dao;

import com.comm.model.LogCaseSupplement;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCaseSupplementDAO
{

    public abstract Long create(Map map);

    public abstract void update(Map map);

    public abstract LogCaseSupplement getById(Long Id);

    public abstract Page getPageList(Map map);

    public abstract List<LogCaseSupplement> getList(Map map);

    public abstract int getCount(Map map);

}
