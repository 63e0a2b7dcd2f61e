package com.daldaro.ws.business.cms.activity.dao;

import com.comm.model.CmsActivityMenuRecommend;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CmsActivityMenuRecommendDAO {
	/**
	 * 创建
	 * @param paramMap
	 * @return id
	 */
	public Long create(Map paramMap);
	/**
	 * 更新
	 * @param paramMap
	 */
	public void update(Map paramMap);
	/**
	 * 通过主键id查询对象
	 * @param id
	 * @return 
	 */
    public CmsActivityMenuRecommend getById(Long id);
    /**
     * 选择性查询
     * @param paramMap
     * @return 
     */
    public Page getPageList(Map paramMap);
    /**
     * 选择性查询
     * @param paramMap
     * @return 
     */
    public List<CmsActivityMenuRecommend> getList(Map paramMap);
    /**
     * 选择性计算
     * @param paramMap
     * @return
     */
    public int getCount(Map paramMap);
}
