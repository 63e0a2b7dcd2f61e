/*
 * Declares the write and read operations on StatCustomerRetention records, taking an untyped Map
 * of fields or filters everywhere except the lookup by Long id.
 */
package com.daldaro.ws.business.stat.customer.service;

import com.comm.model.StatCustomerRetention;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Writes return a BaseResponseObject, and reads return the entity, a Page, a List or an Integer
 * count.
 */
public interface StatCustomerRetentionService {
    /**
     * 创建StatCustomerRetention
     */
    public BaseResponseObject create(Map paramMap);
    /**
     * 更新StatCustomerRetention
     */
    public BaseResponseObject update(Map paramMap);
    /**
     *  使用id查找StatCustomerRetention
     */
    public  StatCustomerRetention getById(Long id);
    /**
     *  使用分页查找StatCustomerRetention
     */
    public  Page getPageList(Map paramMap);
    /**
     *  查找List
     */
    public  List<StatCustomerRetention> getList(Map paramMap);
    /**
     *  获取列表总数
     */
    public  Integer getCount(Map paramMap);
}
