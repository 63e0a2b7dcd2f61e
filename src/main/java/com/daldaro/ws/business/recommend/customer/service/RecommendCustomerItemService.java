package com.daldaro.ws.business.recommend.customer.service;

import com.comm.model.RecommendCustomerItem;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface RecommendCustomerItemService {
    /**
     * getById
     *
     * @return RecommendCustomerItem
     */
    public RecommendCustomerItem getById(Long id);
    /**
     * pageList
     *
     * @return Page
     */
    public Page getPageList(Map paramMap);
    /**
     * List
     *
     * @return List<RecommendCustomerItem>
     */
    public List<RecommendCustomerItem> getList(Map paramMap);
    /**
     * Count
     *
     * @return Integer
     */
    public Integer getCount(Map paramMap);
    /**
     * getMapById
     *
     * @return Map
     */
    public Map getMapById(Map paramMap);
    /**
     * pageMapList
     *
     * @return Map
     */
    public Map getMapList(Map paramMap);
    /**
     * create
     *
     * @return Map
     */
    public Map create(Map paramMap);
    /**
     * update
     *
     * @return Map
     */
    public Map update(Map paramMap);
    /**
     * truncate
     *
     * @return BaseResponseObject
     */
    public BaseResponseObject updateTruncate();
    /**
     * delete
     *
     * @return Map
     */
    public Map delete(Map paramMap);
}
