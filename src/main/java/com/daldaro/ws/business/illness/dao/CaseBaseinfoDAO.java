/*
 * Declares data access for CaseBaseinfo records: Map-driven create, update, delete and queries,
 * plus conversions of one record to a Map, a Solr-oriented Map or a web storage path.
 */
package com.daldaro.ws.business.illness.dao;

import com.comm.model.CaseBaseinfo;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaseBaseinfoDAO
{
    public Long create(Map param);

    public void update(Map param);

    public void delete(Map param);

    public CaseBaseinfo getById(Long id);

    public Page getPageList(Map param);

    public List<CaseBaseinfo> getList(Map param);

    public int getCount(Map param);

    public Map formatMap(CaseBaseinfo casebaseinfo);

    public String getWebStoragePath(CaseBaseinfo baseinfo);
    
    /**
     * The search methods mirror getCount, getPageList and getList as a separate query family, each
     * returning the same shape as its plain counterpart.
     */
    public int getSearchCount(Map param);
    
    public Page getSearchPageList(Map param);
    
    public List<CaseBaseinfo> getSearchList(Map param);
    
    public Map formatSolrMap(CaseBaseinfo baseinfo);
}
