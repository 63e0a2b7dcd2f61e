/*
 * Declares the operations on RecommendResourceItemSecond records, with untyped Maps as input.
 * Writes return a Map, and reads return the model, a Page, a List, a count or a Map.
 */
package com.daldaro.ws.business.recommend.resource.service;

import com.comm.model.RecommendResourceItemSecond;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface RecommendResourceItemSecondService {


    public Map create(Map paramMap);


    public Map update(Map paramMap);

    public Map delete(Map paramMap);

    public Map truncate();

    /**
     * Unlike the other lookups, this one takes a Long key directly rather than a parameter Map.
     */
    public RecommendResourceItemSecond getById(Long tabId);

    public Page getPageList(Map paramMap);

    public List<RecommendResourceItemSecond> getList(Map paramMap);

    public Integer getCount(Map paramMap);

    public Map getMapList(Map paramMap);

    public Map getMapById(Map paramMap);
}
