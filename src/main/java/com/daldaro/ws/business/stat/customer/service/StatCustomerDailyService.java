/*
 * Declares the operations that StatCustomerDailyResource calls one for one, so each HTTP endpoint
 * there matches a method here with the same name.
 */
package com.daldaro.ws.business.stat.customer.service;

import com.comm.model.StatCustomerDaily;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Create and update return the BaseResponseObject that the resource passes back to the client
 * unchanged.
 */
public interface StatCustomerDailyService {
    /**
     * 创建StatCustomerDaily
     */
    public BaseResponseObject create(Map paramMap);
    /**
     * 更新StatCustomerDaily
     */
    public BaseResponseObject update(Map paramMap);
    /**
     *  使用id查找StatCustomerDaily
     */
    public  StatCustomerDaily getById(Long id);
    /**
     *  使用分页查找StatCustomerDaily
     */
    public  Page getPageList(Map paramMap);
    /**
     *  查找List
     */
    public  List<StatCustomerDaily> getList(Map paramMap);
    /**
     *  获取列表总数
     */
    public  Integer getCount(Map paramMap);
}
