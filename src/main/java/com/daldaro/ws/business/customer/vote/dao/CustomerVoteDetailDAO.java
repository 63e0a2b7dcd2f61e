/*
 * Declares the data-access contract for vote detail records, where create returns a Long and the
 * update, paged, full-list and count operations all take the same raw parameter map, while getById
 * looks up a single record by its Long key.
 */
package com.daldaro.ws.business.customer.vote.dao;

import com.comm.model.CustomerVoteDetail;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerVoteDetailDAO {

	// 添加
	@SuppressWarnings("rawtypes")
	public Long create(Map paramMap);

	// 修改
	@SuppressWarnings("rawtypes")
	public void update(Map paramMap);

	// 根据主键查询
	@SuppressWarnings("rawtypes")
	public CustomerVoteDetail getById(Long id);

	// 带分页查询
	@SuppressWarnings("rawtypes")
	public Page getPageList(Map paramMap);

	// 查询所有的
	@SuppressWarnings("rawtypes")
	public List<CustomerVoteDetail> getList(Map paramMap);

	// 带统计查询
	@SuppressWarnings("rawtypes")
	public int getCount(Map paramMap);

}
