/*
 * Declares the operations on RecommendResourceVideo records, in the same shape as the item
 * service, except that the four write operations return BaseResponseObject instead of a Map.
 */
package com.daldaro.ws.business.recommend.resource.service;

import com.comm.model.RecommendResourceVideo;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface RecommendResourceVideoService {


    public BaseResponseObject create(Map paramMap);


    public BaseResponseObject update(Map paramMap);

    public BaseResponseObject delete(Map paramMap);

    public BaseResponseObject truncate();

    public RecommendResourceVideo getById(Long tabId);

    public Page getPageList(Map paramMap);

    public List<RecommendResourceVideo> getList(Map paramMap);

    public Integer getCount(Map paramMap);

    /**
     * The untyped parameter Map leaves the expected keys to each implementation, not to this
     * interface.
     */
    public Map getMapList(Map paramMap);

    public Map getMapById(Map paramMap);
}
