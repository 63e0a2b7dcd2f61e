/*
 * Declares the video search index operations (create, update, delete by index type, by id or all,
 * and list query), each returning an untyped Map.
 */
package com.daldaro.ws.search.solr.service;

import java.util.Map;

/**
 * 功能：搜索服务
 */
public interface VideoSearchService {

    //资源索引
    public  Map create(Map paramMap);

    public  Map update(Map paramMap) ;

    public  Map deleteByIndexType();

    public  Map deleteById(String idValue);

    public  Map deleteAll();

    public Map getMapList(Map paramMap);
}
