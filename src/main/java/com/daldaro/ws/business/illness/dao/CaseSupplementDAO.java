/*
 * Declares Map-driven create, update and delete for CaseSupplement records, plus lookup by Long id
 * and results as a Page, a List or a count.
 */
package com.daldaro.ws.business.illness.dao;

import com.comm.model.CaseSupplement;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaseSupplementDAO
{
    public Long create(Map param);

    public void update(Map param);

    public void delete(Map param);

    public CaseSupplement getById(Long id);

    public Page getPageList(Map param);

    public List<CaseSupplement> getList(Map param);

    public int getCount(Map param);
}
