/*
 * Declares the data-access contract for vote option records, using the same map-driven create,
 * update, key lookup, paged, list and count operations as the detail contract. It adds formatMap,
 * which works on an already loaded entity rather than on stored data.
 */
package com.daldaro.ws.business.customer.vote.dao;

import com.comm.model.CustomerVoteOptions;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerVoteOptionsDAO {

	// 添加
	@SuppressWarnings("rawtypes")
	public Long create(Map paramMap);

	// 修改
	@SuppressWarnings("rawtypes")
	public void update(Map paramMap);

	// 根据主键查询
	@SuppressWarnings("rawtypes")
	public CustomerVoteOptions getById(Long id);

	// 带分页查询
	@SuppressWarnings("rawtypes")
	public Page getPageList(Map paramMap);

	// 查询所有的
	@SuppressWarnings("rawtypes")
	public List<CustomerVoteOptions> getList(Map paramMap);

	// 带统计查询
	@SuppressWarnings("rawtypes")
	public int getCount(Map paramMap);
	
	// 转换为返回用的Map
	@SuppressWarnings("rawtypes")
	public Map formatMap(CustomerVoteOptions customerPrefer);

}
