package com.daldaro.ws.business.search.dao;

import com.comm.model.SearchModel;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface VideoListDAO {
    
    /**
     * 获取分页信息
     * @param paramMap
     * @return 分页实体类
     */
    public Page getPageList(Map paramMap);
    
    /**
     * 获取集合信息
     * @param paramMap
     * @return 集合
     */
    public List<SearchModel> getList(Map paramMap);
    
    /**
     * 获取集合记录总数
     * @param paramMap
     * @return 集合数量
     */
    public int getCount(Map paramMap);
}
