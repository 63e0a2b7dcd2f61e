/*
 * Declares the write and query operations on StatCustomerBaseinfoVc records, keyed by a Long id
 * for single lookups and by an untyped Map everywhere else.
 */
package com.daldaro.ws.business.stat.customer.service;

import com.comm.model.StatCustomerBaseinfoVc;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Create and update wrap their outcome in a BaseResponseObject, while the read methods return bare
 * entities, a Page or a count.
 */
public interface StatCustomerBaseinfoVcService {
    /**
     * 创建StatCustomerBaseinfoVc
     */
    public BaseResponseObject create(Map paramMap);
    /**
     * 更新StatCustomerBaseinfoVc
     */
    public BaseResponseObject update(Map paramMap);
    /**
     *  使用id查找StatCustomerBaseinfoVc
     */
    public  StatCustomerBaseinfoVc getById(Long id);
    /**
     *  使用分页查找StatCustomerBaseinfoVc
     */
    public  Page getPageList(Map paramMap);
    /**
     *  查找List
     */
    public  List<StatCustomerBaseinfoVc> getList(Map paramMap);
    /**
     *  获取列表总数
     */
    public  Integer getCount(Map paramMap);
}
