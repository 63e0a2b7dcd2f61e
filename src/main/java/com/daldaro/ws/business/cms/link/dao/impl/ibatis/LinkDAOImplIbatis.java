/*
 * Reads and writes TbCmsLink rows through iBatis. Most methods pass the namespace prefix and the
 * parameter map on to the matching generic method of GenericDAOIbatisImpl. The two
 * queryByUnReCommend methods instead join the prefix to a statement name and run it directly on
 * the SqlMapClientTemplate.
 */
package com.daldaro.ws.business.cms.link.dao.impl.ibatis;

import com.daldaro.ws.business.cms.link.dao.LinkDAO;
import com.comm.model.TbCmsLink;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("linkDAO")
public class LinkDAOImplIbatis extends GenericDAOIbatisImpl<TbCmsLink> implements
		LinkDAO {
	/** 日志 */
	private static final Logger logger = Logger
			.getLogger(LinkDAOImplIbatis.class);
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "tb_cms_link.";

	/**
	 * 创建数据
	 * 
	 * @param paramMap
	 * @return id
	 */
	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * 修改数据
	 * 
	 * @param paramMap
	 */
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * 根据主键查询
	 * 
	 * @param id
	 * @return
	 */
	@Override
	public TbCmsLink getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * 根据条件查询
	 * 
	 * @param paramMap
	 * @return
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * 根据条件查询
	 * 
	 * @param paramMap
	 * @return
	 */
	@Override
	public List<TbCmsLink> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * 查询总数
	 * 
	 * @param paramMap
	 * @return
	 */
	@Override
	public int getCount(Map paramMap) {
		// The base class's count result is wrapped with Integer.valueOf and then unboxed to
		// satisfy this method's int return type.
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public List<TbCmsLink> queryByUnReCommend(Map paramMap) {
		// This skips the generic base and runs the statement "tb_cms_link.queryByUnReCommendList"
		// with the given map.
		return getSqlMapClientTemplate().queryForList(
				IBATIS_NS_PREFIX + "queryByUnReCommendList", paramMap);
	}

	@Override
	public int queryByUnReCommendCount(Map paramMap) {
		// The single result is cast to Integer and unboxed to int, so a null result throws
		// NullPointerException.
		return (Integer) getSqlMapClientTemplate().queryForObject(
				IBATIS_NS_PREFIX + "queryByUnReCommendCount", paramMap);
	}
}
