package com.daldaro.ws.business.recommend.customer.service;

import com.comm.model.RecommendCustomerFirst;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface RecommendCustomerFirstService {
    /**
     * create
     *
     * @return BaseResponseObject
     */
    public BaseResponseObject create(Map paramMap);
    /**
     * update
     *
     * @return BaseResponseObject
     */
    public BaseResponseObject update(Map paramMap);
    /**
     * delete
     *
     * @return BaseResponseObject
     */
    public BaseResponseObject delete(Map paramMap);
    /**
     * truncate
     *
     * @return BaseResponseObject
     */
    public BaseResponseObject truncate();
    /**
     * getById
     *
     * @return RecommendCustomerFirst
     */
    public RecommendCustomerFirst getById(Long id);
    /**
     * pageList
     *
     * @return Page
     */
    public Page getPageList(Map paramMap);
    /**
     * List
     *
     * @return List<RecommendCustomerFirst>
     */
    public List<RecommendCustomerFirst> getList(Map paramMap);
    /**
     * Count
     *
     * @return Integer
     */
    public Integer getCount(Map paramMap);
    /**
     * pageMapList
     *
     * @return Map
     */
    public Map getMapList(Map paramMap);
    /**
     * getMapById
     *
     * @return Map
     */
    public Map getMapById(Map paramMap);
}
