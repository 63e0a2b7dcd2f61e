/*
 * Declares data access for CaseAttachment records, all keyed by untyped Map parameters except
 * lookup by Long id. Callers can fetch results as a Page, a List or a count, and convert one
 * attachment to a Map whose keys take a caller-given prefix.
 */
package com.daldaro.ws.business.illness.dao;

import com.comm.model.CaseAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaseAttachmentDAO
{
    public Long create(Map param);

    public void update(Map param);

    public void delete(Map param);

    public CaseAttachment getById(Long id);

    public Page getPageList(Map param);

    public List<CaseAttachment> getList(Map param);

    public int getCount(Map param);

    public Map formatMap(CaseAttachment caseattachment, String prefix);
    
    /**
     * Builds one String from a host, a document path, a name and a suffix passed separately; how
     * they are joined is left to the implementation.
     */
    public String urlFormat(String host,String docPath,String docName,String docSuffix);
}
