/*
 * Maps author-resource DAO calls onto iBATIS statements in the "comm_author_resource." namespace
 * by delegating every method to the generic base class.
 */
package com.daldaro.ws.business.comm.data.author.authorresource.dao.impl.ibatis;

import com.comm.model.CommAuthorResource;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.author.authorresource.dao.CommAuthorResourceDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * comm_author_resource 表的 ibatis dao 实现
 */
@Repository("commAuthorResourceDAO")
public class CommAuthorResourceDAOImplIbatis extends GenericDAOIbatisImpl<CommAuthorResource> implements CommAuthorResourceDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "comm_author_resource.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CommAuthorResource getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * Building the Page and reading the paging keys both belong to the inherited getPageList.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CommAuthorResource> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Calls the two-argument inherited getCount; leaving out the prefix would make this method
	 * call itself until a StackOverflowError.
	 */
	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
