/*
 * Declares the same Map-driven create, update, delete and query set for CaseTag records, with
 * lookup by Long id.
 */
package com.daldaro.ws.business.illness.dao;

import com.comm.model.CaseTag;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaseTagDAO
{
    public Long create(Map param);

    public void update(Map param);

    public void delete(Map param);

    public CaseTag getById(Long id);

    public Page getPageList(Map param);

    public List<CaseTag> getList(Map param);

    public int getCount(Map param);

    /**
     * Unlike the attachment version, this takes no key prefix.
     */
    public Map formatMap(CaseTag casetag);
}
