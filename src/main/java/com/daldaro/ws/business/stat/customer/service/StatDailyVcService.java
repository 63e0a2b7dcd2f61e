/*
 * Declares create, update and query operations for StatDailyVc records, with a Long id for single
 * lookups and untyped Maps for everything else.
 */
package com.daldaro.ws.business.stat.customer.service;

import com.comm.model.StatDailyVc;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Both write methods return a BaseResponseObject.
 */
public interface StatDailyVcService {
    /**
     * 创建StatDailyVc
     */
    public BaseResponseObject create(Map paramMap);
    /**
     * 更新StatDailyVc
     */
    public BaseResponseObject update(Map paramMap);
    /**
     *  使用id查找StatDailyVc
     */
    public  StatDailyVc getById(Long id);
    /**
     *  使用分页查找StatDailyVc
     */
    public  Page getPageList(Map paramMap);
    /**
     *  查找List
     */
    public  List<StatDailyVc> getList(Map paramMap);
    /**
     *  获取列表总数
     */
    public  Integer getCount(Map paramMap);
}
