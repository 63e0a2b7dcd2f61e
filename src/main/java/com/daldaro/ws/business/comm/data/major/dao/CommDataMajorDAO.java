package com.daldaro.ws.business.comm.data.major.dao;

import com.comm.model.CommDataMajor;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataMajorDAO {
	
	/**
	 * 新增
	 * @param map
	 * @return
	 */
    public Long create(Map map);
    
    /**
     * 更新
     * @param map
     */
    public void update(Map map);
    
    /**
     * 根据id获取记录
     * @param id
     * @return
     */
    public CommDataMajor getById(Long id);
    
    /**
     * 获取分页数据
     * @param map
     * @return
     */
    public Page getPageList(Map map);
    
    /**
     * 获取数据列表
     * @param map
     * @return
     */
    public List<CommDataMajor> getList(Map map);
    
    /**
     * 获取数据总数
     * @param map
     * @return
     */
    public int getCount(Map map);
    
    /**
     * 获取未被推荐的数据列表
     * @param map
     * @return
     */
    public List<CommDataMajor> queryByUnReCommend(Map map);
    
    /**
     * 获取未被推荐的数据列表总数
     * @param map
     * @return
     */
    public int queryByUnReCommendCount(Map map);
    
}
