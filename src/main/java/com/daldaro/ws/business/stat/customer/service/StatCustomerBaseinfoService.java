/*
 * Declares create, update and read operations for StatCustomerBaseinfo records, where every input
 * except the id is an untyped Map of fields or filters.
 */
package com.daldaro.ws.business.stat.customer.service;

import com.comm.model.StatCustomerBaseinfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Writes return a BaseResponseObject, and reads return the entity, a Page, a List or an Integer
 * count.
 */
public interface StatCustomerBaseinfoService {
    /**
     * 创建StatCustomerBaseinfo
     */
    public BaseResponseObject create(Map paramMap);
    /**
     * 更新StatCustomerBaseinfo
     */
    public BaseResponseObject update(Map paramMap);
    /**
     *  使用id查找StatCustomerBaseinfo
     */
    public  StatCustomerBaseinfo getById(Long id);
    /**
     *  使用分页查找StatCustomerBaseinfo
     */
    public  Page getPageList(Map paramMap);
    /**
     *  查找List
     */
    public  List<StatCustomerBaseinfo> getList(Map paramMap);
    /**
     *  获取列表总数
     */
    public  Integer getCount(Map paramMap);
}
