/*
 * Business contract for case attachment records, called by the REST resource; unlike the DAO,
 * create and update return maps and getCount returns a boxed Integer.
 */
package com.daldaro.ws.business.log.cms.caseinfo.service;

import com.comm.model.LogCaseAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCaseAttachmentService
{

    public abstract Map create(Map map);

    public abstract Map update(Map map);

    public abstract LogCaseAttachment getById(Long Id);

    public abstract Page getPageList(Map map);

    public abstract List<LogCaseAttachment> getList(Map map);

    public abstract Integer getCount(Map map);

}
