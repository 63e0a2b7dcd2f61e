/*
 * Persistence contract for case attachment records: create and update take raw field maps, getById
 * takes a Long id, and the three queries take one filter map each.
 */
package com.daldaro.ws.business.log.cms.caseinfo.dao;

import com.comm.model.LogCaseAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCaseAttachmentDAO
{

    public abstract Long create(Map map);

    public abstract void update(Map map);

    public abstract LogCaseAttachment getById(Long Id);

    public abstract Page getPageList(Map map);

    public abstract List<LogCaseAttachment> getList(Map map);

    public abstract int getCount(Map map);

}
