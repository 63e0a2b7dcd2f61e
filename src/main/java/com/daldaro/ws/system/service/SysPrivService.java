/*
 * Declares the privilege service with the same shape as the menu service: map-based create and
 * update, plus lookups by id, page, list and count.
 */
package com.daldaro.ws.system.service;

import com.comm.model.TbWebSysPriv;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface SysPrivService {
    public BaseResponseObject create(Map paramMap);

    public BaseResponseObject update(Map paramMap);

    public TbWebSysPriv getById(Long id);

    public Page getPageList(Map paramMap);

    public List<TbWebSysPriv> getList(Map paramMap);

    public Integer getCount(Map paramMap);
}
