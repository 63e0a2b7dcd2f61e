package com.daldaro.ws.business.search.dao;

import com.comm.model.SearchModel;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface SearchDAO  {
	/**
     * 创建
     * @param paramMap
     * @return
     */
	public Long create(Map paramMap);
	
	/**
     * 更新
     * @param paramMap
     */
    public void update(Map paramMap);
 
    /**
     * 通过主键获取对象
     * @param id 主键
     * @return 目标对象
     */
    public SearchModel getById(Long id);
	
    /**
     * 获取分页信息
     * @param paramMap
     * @return 分页实体类
     */
    public Page getPageList(Map paramMap) throws Exception;

    /**
	 * 获取关联关系数量
	 * @param paramMap
	 * @return
	 */
	public int getAssociatedCount(Map paramMap) ;
	
	/**
	 * 获取关联分页信息
	 * @param paramMap
	 * @return 分页实体类
	 */
	public Page getPageListAssociated(Map paramMap);
	
	/**
	 * 获取关联关系列表
	 * @param paramMap
	 * @return
	 */
	public List<SearchModel> getAssociatedList(Map paramMap);
    
    /**
     * 获取集合信息
     * @param paramMap
     * @return 集合
     */
    public List<Map> getList(Map paramMap) throws Exception;
    
    /**
     * 获取集合记录总数
     * @param paramMap
     * @return 集合数量
     */
    public int getCount(Map paramMap);
    
    public List<SearchModel> queryByUnReCommend(Map paramMap);
    
    public int queryByUnReCommendCount(Map paramMap);
}
