package com.daldaro.ws.business.search.service;

import com.comm.model.SearchModel;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface SearchService {

	/**
	 * 创建
	 * 
	 * @param paramMap
	 * @return
	 */
	public BaseResponseObject create(Map paramMap);

	/**
	 * 更新
	 * 
	 * @param paramMap
	 * @return
	 */
	public BaseResponseObject update(Map paramMap);

	/**
	 * 根据指定id获取实体
	 * 
	 * @param id
	 * @return
	 */
	public SearchModel getById(Long id);

	/**
	 * 获得当前页数据 （分页）
	 * 
	 * @param pCondition
	 * @return
	 * @throws Exception
	 */
	public Page getPageList(Map pCondition) throws Exception;

	/**
	 * 获取关联资源总数（非分页）
	 * 
	 * @param paramMap
	 * @return
	 */
	public int getAssociatedCount(Map paramMap);

	/**
	 * 关联资源分页
	 * 
	 * @param paramMap
	 * @return
	 */
	public Page getPageListAssociated(Map paramMap);

	/**
	 * 根据查询条件获取数据列表（非分页）
	 * 
	 * @param paramMap
	 * @return
	 * @throws Exception
	 */
	public List<Map> getList(Map paramMap) throws Exception;

	/**
	 * 根据查询条件获取数据列表个数
	 * 
	 * @param pCondition
	 * @return
	 */
	public Integer getCount(Map pCondition);
	
	/**
	 * 查询未推荐的资源列表及总数
	 * @param pCondition
	 * @return
	 */
	public  HashMap<String, Object> queryByUnReCommend(Map pCondition);

	/**
	 * 根据solr索引获取数据列表
	 * @param paramMap
	 * @return
	 * @throws Exception
	 */
	public Page getPageListBySolr(Map paramMap) throws Exception;
	

}
