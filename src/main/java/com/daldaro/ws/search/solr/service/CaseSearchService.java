package com.daldaro.ws.search.solr.service;

import java.util.Map;

/**
 * 功能：搜索服务
 */
public interface CaseSearchService {

	/**索引病例*/
    public  Map create(Map paramMap);

    /**更新病例*/
    public  Map update(Map paramMap) ;

    /**删除病例*/
    public  Map deleteByIndexType();

    /**根据ID删除病例*/
    public  Map deleteById(String idValue);

    /**删除所有病例的索引*/
    public  Map deleteAll();
    
    /**获取MapList*/
    public Map getMapList(Map paramMap);
}
