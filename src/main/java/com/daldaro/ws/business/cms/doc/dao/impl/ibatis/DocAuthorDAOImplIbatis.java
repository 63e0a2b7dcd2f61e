/*
 * Implements author persistence by forwarding each contract method to the generic iBatis DAO with
 * the cms_doc_author. namespace, except the un-recommended list and count, which build their
 * statement ids and call the Spring SqlMapClient template directly. getList returns the query
 * result unchanged, with none of the URL rewriting done for attachments.
 */
package com.daldaro.ws.business.cms.doc.dao.impl.ibatis;

import com.daldaro.ws.business.cms.doc.dao.DocAuthorDAO;
import com.comm.model.CmsDocAuthor;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * Spring bean name docAuthorDAO; injection by that name receives this class.
 */
@Repository("docAuthorDAO")
public class DocAuthorDAOImplIbatis  extends GenericDAOIbatisImpl<CmsDocAuthor> implements DocAuthorDAO {

	private static final Logger logger = Logger.getLogger(DocAuthorDAOImplIbatis.class);

	/**
	 * Prefix for statement ids, so the count below runs cms_doc_author.queryByUnReCommendCount.
	 */
	private static String IBATIS_NS_PREFIX = "cms_doc_author.";

	@Override
	public Long create(Map paramMap) {
		return this.create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		this.update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CmsDocAuthor getById(Long id) {
		return this.getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return this.getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsDocAuthor> getList(Map paramMap) {
		return this.getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(this.getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public List<CmsDocAuthor> queryByUnReCommend(Map paramMap) {
		return getSqlMapClientTemplate().queryForList(new StringBuilder(IBATIS_NS_PREFIX).append("queryByUnReCommendList").toString(), paramMap);
	}

	@Override
	public int queryByUnReCommendCount(Map paramMap) {
		// The cast result is unboxed to int, so a null from the statement throws
		// NullPointerException.
		return (Integer) getSqlMapClientTemplate().queryForObject(new StringBuilder(IBATIS_NS_PREFIX).append("queryByUnReCommendCount").toString(), paramMap);
	}
}
