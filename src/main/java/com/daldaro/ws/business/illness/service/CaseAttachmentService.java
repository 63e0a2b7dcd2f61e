/*
 * Declares the operations on case attachments: create, update, delete and lookups by id, list,
 * page and count. The create/update pair returns a BaseResponseObject, while create2, update2,
 * delete, getMapById and getMapList return plain maps.
 */
package com.daldaro.ws.business.illness.service;

import com.comm.model.CaseAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaseAttachmentService {
    public BaseResponseObject create(Map paramMap);
    public BaseResponseObject update(Map paramMap);
    
    public CaseAttachment getById(Long id);
    public Page getPageList(Map paramMap);
    public List<CaseAttachment> getList(Map paramMap);

    public Integer getCount(Map paramMap);
    
    public Map create2(Map paramMap);
    public Map update2(Map paramMap);
    public Map delete(Map paramMap);
    public Map getMapById(Map paramMap);
    public Map getMapList(Map paramMap);
}
