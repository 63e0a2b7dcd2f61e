package com.daldaro.ws.search.solr.service;

import java.util.Map;

/**
 * 功能：搜索服务接口
 */
public interface CustomerSearchService {

	/**创建索引*/
    public  Map create(Map paramMap);

    /**更新索引*/
    public  Map update(Map paramMap) ;

    /**按索引类型删除*/
    public  Map deleteByIndexType();

    /**根据ID删除索引*/
    public  Map deleteById(String idValue);

    /**删除所有索引*/
    public  Map deleteAll();
    
    /**获取MapList*/
    public Map getMapList(Map paramMap);
    
    
    /**Solr获取MapList*/
    public Map getMapListBySolr(Map paramMap);
    
    
}
