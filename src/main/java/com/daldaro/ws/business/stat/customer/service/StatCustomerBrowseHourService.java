/*
 * Declares operations on StatCustomerBrowseHour records, with create and update returning a plain
 * Map and the reads filtered by an untyped Map.
 */
package com.daldaro.ws.business.stat.customer.service;

import com.comm.model.StatCustomerBrowseHour;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Besides the usual paged list, this has getGroupPageList, a second paged read that takes the same
 * kind of Map and also returns a Page.
 */
public interface StatCustomerBrowseHourService {
    /**
     * 创建StatCustomerBrowseHour
     */
    public Map create(Map paramMap);
    /**
     * 更新StatCustomerBrowseHour
     */
    public Map update(Map paramMap);
    /**
     *  使用id查找StatCustomerBrowseHour
     */
    public  StatCustomerBrowseHour getById(Long id);
    /**
     *  使用分页查找StatCustomerBrowseHour
     */
    public  Page getPageList(Map paramMap);
    /**
     *  查找List
     */
    public  List<StatCustomerBrowseHour> getList(Map paramMap);
    /**
     *  获取列表总数
     */
    public  Integer getCount(Map paramMap);
    /**
     *  分组分页查找StatCustomerBrowseHour
     */
    public  Page getGroupPageList(Map paramMap);
}
