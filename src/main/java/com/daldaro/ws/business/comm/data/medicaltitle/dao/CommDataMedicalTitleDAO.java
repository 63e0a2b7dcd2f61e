package com.daldaro.ws.business.comm.data.medicaltitle.dao;

import com.comm.model.CommDataMedicalTitle;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataMedicalTitleDAO {
	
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
    public CommDataMedicalTitle getById(Long id);
    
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
    public List<CommDataMedicalTitle> getList(Map map);
    
    /**
     * 获取数据总数
     * @param map
     * @return
     */
    public int getCount(Map map);
    
}
