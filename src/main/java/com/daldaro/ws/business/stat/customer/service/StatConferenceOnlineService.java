/*
 * Declares the operations on StatConferenceOnline records: create and update take an untyped Map
 * and return a Map, and the reads either look up one record by Long id or filter by a Map into a
 * Page, a List or an Integer count.
 */
package com.daldaro.ws.business.stat.customer.service;

import com.comm.model.StatConferenceOnline;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface StatConferenceOnlineService {
    /**
     * 创建StatConferenceOnline
     */
    public Map create(Map paramMap);
    /**
     * 更新StatConferenceOnline
     */
    public Map update(Map paramMap);
    /**
     *  使用id查找StatConferenceOnline
     */
    public  StatConferenceOnline getById(Long id);
    /**
     *  使用分页查找StatConferenceOnline
     */
    public  Page getPageList(Map paramMap);
    /**
     *  查找List
     */
    public  List<StatConferenceOnline> getList(Map paramMap);
    /**
     *  获取列表总数
     */
    public  Integer getCount(Map paramMap);
}
