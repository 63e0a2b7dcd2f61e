/*
 * Declares create, update, single lookup, paged list, full list and count for StatCustomerBrowse
 * records, all driven by an untyped Map except the Long id lookup.
 */
package com.daldaro.ws.business.stat.customer.service;

import com.comm.model.StatCustomerBrowse;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Both write methods return a BaseResponseObject rather than a raw Map.
 */
public interface StatCustomerBrowseService {
    /**
     * 创建StatCustomerBrowse
     */
    public BaseResponseObject create(Map paramMap);
    /**
     * 更新StatCustomerBrowse
     */
    public BaseResponseObject update(Map paramMap);
    /**
     *  使用id查找StatCustomerBrowse
     */
    public  StatCustomerBrowse getById(Long id);
    /**
     *  使用分页查找StatCustomerBrowse
     */
    public  Page getPageList(Map paramMap);
    /**
     *  查找List
     */
    public  List<StatCustomerBrowse> getList(Map paramMap);
    /**
     *  获取列表总数
     */
    public  Integer getCount(Map paramMap);
}
