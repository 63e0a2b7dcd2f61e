/*
 * Declares operations on case base records: create, update, delete, lookups by id, list, page and
 * count, a search with its own count and page list, getSearchPageListBySolr, and updateNum.
 */
package com.daldaro.ws.business.illness.service;

import com.comm.model.CaseBaseinfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaseBaseinfoService {
    public BaseResponseObject create(Map paramMap);
    public BaseResponseObject update(Map paramMap);
    
    public CaseBaseinfo getById(Long id);
    public Page getPageList(Map paramMap);
    public List<CaseBaseinfo> getList(Map paramMap);

    public Integer getCount(Map paramMap);
    
    public Map create2(Map paramMap);
    public Map delete(Map paramMap);
    public Map update2(Map paramMap);
    public Map getMapList(Map paramMap);
    public Map getMapById(Map paramMap);
    
    /**
     * CaseAttachmentServiceImpl.update2 calls this after editing an attachment, passing the
     * attachment's caseId, the request's visitSiteId and its attUseFlag as yesOrNo.
     */
    public boolean generatePage(Long caseId, String visitSiteId, String yesOrNo);
    
    public int getSearchCount(Map paramMap);
    public Page getSearchPageList(Map paramMap);
    
    public void updateNum(Map paramMap);
    
    public Page getSearchPageListBySolr(Map paramMap);
}
