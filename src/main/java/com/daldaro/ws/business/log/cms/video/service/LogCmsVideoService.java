package com.daldaro.ws.business.log.cms.video.service;

import com.comm.model.LogCmsVideo;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCmsVideoService{
	
	/**
	 * 往数据库表插数据
	 * @param param
	 */
	public Map create(Map param);
	
	/**
	 * 根据主键更新表记录
	 * @param param
	 */
	public Map update(Map param);
	
	/**
	 * 查询一条数据
	 * @param id
	 * @return
	 */
	public LogCmsVideo getById(Long id);
	
	/**
	 * 根据条件进行分页查询
	 * @param param
	 * @return
	 */
	public Page getPageList(Map param);
	
	/**
	 * 根据条件进行查询
	 * @param param
	 * @return
	 */
	public List<LogCmsVideo> getList(Map param);
	
	/**
	 * 根据条件进行统计
	 * @param param
	 * @return
	 */
	public Integer getCount(Map param);
}
