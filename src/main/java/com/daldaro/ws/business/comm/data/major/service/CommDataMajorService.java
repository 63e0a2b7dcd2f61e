package com.daldaro.ws.business.comm.data.major.service;

import com.comm.model.CommDataMajor;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CommDataMajorService {

	/**
	 * 新增数据
	 * @param map
	 * @return
	 */
	public BaseResponseObject create(Map map);
	
	/**
	 * 更新数据
	 * @param map
	 */
	public BaseResponseObject update(Map map);
	
	/**
	 * 根据ID获取数据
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
	public Integer getCount(Map map);
	
	/**
	 * 获取未被推荐的数据列表
	 * @param map
	 * @return
	 */
	public HashMap<String, Object> queryByUnReCommend(Map map);
	
	/**
	 * 获取数据列表
	 * @param map
	 * @return
	 */
	public Map getMapList(Map map);
	
}
