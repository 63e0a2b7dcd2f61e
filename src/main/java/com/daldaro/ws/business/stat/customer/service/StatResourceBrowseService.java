/*
 * Declares the operations that StatResourceBrowseResource calls, one for each of its endpoints
 * with the same name.
 */
package com.daldaro.ws.business.stat.customer.service;

import com.comm.model.StatResourceBrowse;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Create and update return a plain Map, which the resource sends to the client as is.
 */
public interface StatResourceBrowseService {
    /**
     * 创建StatResourceBrowse
     */
    public Map create(Map paramMap);
    /**
     * 更新StatResourceBrowse
     */
    public Map update(Map paramMap);
    /**
     *  使用id查找StatResourceBrowse
     */
    public  StatResourceBrowse getById(Long id);
    /**
     *  使用分页查找StatResourceBrowse
     */
    public  Page getPageList(Map paramMap);
    /**
     *  查找List
     */
    public  List<StatResourceBrowse> getList(Map paramMap);
    /**
     *  获取列表总数
     */
    public  Integer getCount(Map paramMap);
}
