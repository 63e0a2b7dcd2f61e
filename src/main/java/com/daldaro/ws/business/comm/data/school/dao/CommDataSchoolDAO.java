package com.daldaro.ws.business.comm.data.school.dao;

import com.comm.model.CommDataSchool;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * <p>Title:CommDataSchoolDAO.java</p> 
 */
 
public interface CommDataSchoolDAO {
	
	public Long create(Map paramMap);
	
	public void update(Map paramMap);
	
	/**
	 * @描述: 根据ID获取实体信息.
	 * @param id 主键ID
	 * @return
	 */
	public CommDataSchool getById(Long id);
	
	
	/**
	 * 根据query获取分页列表
	 * @param 动态sql参数
	 */
	public Page getPageList(Map paramMap);
	
	/**
	 * 根据query获取列表
	 * @param 动态sql参数
	 */
	public List<CommDataSchool> getList(Map paramMap);
	
	/**
	 * 根据query获取count
	 * @param 动态sql参数
	 */
	public int getCount(Map paramMap);
	
	
	/**
	 * 根据query获取未推进的院校列数据
	 * @param paramMap
	 * @return
	 */
	public List<CommDataSchool> queryByUnReCommend(Map paramMap);
	
	/**
	 * 获取结果集的数量
	 * @param paramMap
	 * @return
	 */
	public int queryByUnReCommendCount(Map paramMap);
	
	
}
