package com.daldaro.ws.business.recommend.customer.service;

import com.comm.model.RecommendCustomerSecond;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface RecommendCustomerSecondService {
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
     * truncate
     *
     * @return BaseResponseObject
     */
    public BaseResponseObject updateTruncate();
    /**
     * getById
     *
     * @return RecommendCustomerSecond
     */
    public RecommendCustomerSecond getById(Long id);
    /**
     * pageList
     *
     * @return Page
     */
    public Page getPageList(Map paramMap);
    /**
     * List
     *
     * @return List<RecommendCustomerSecond>
     */
    public List<RecommendCustomerSecond> getList(Map paramMap);
    /**
     * Count
     *
     * @return Integer
     */
    public Integer getCount(Map paramMap);
}
