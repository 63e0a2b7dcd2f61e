package com.daldaro.ws.business.search.service;

import com.comm.model.SearchModel;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface VideoListService {

	/**
	 * 获得当前页
	 * 
	 * @param pCondition
	 * @return
	 */
	public Page getPageList(Map pCondition);

	/**
	 * 按查询条件获得视频列表
	 * 
	 * 
	 * @param pCondition
	 * @return
	 */
	public List<SearchModel> getList(Map pCondition);

	/**
	 * 按查询条件获得视频列表个数
	 * 
	 * @param pCondition
	 * @return
	 */
	public Integer getCount(Map pCondition);

}
