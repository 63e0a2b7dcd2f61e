/*
 * Implements the document-content DAO by forwarding each call to GenericDAOIbatisImpl with the
 * "cms_doc_content." prefix. Besides the usual create, update, lookup, list and count, it offers a
 * map-driven delete.
 */
package com.daldaro.ws.business.cms.doc.dao.impl.ibatis;

import com.comm.model.CmsDocContent;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.doc.dao.DocContentDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * cms_doc_content 表的 ibatis dao 实现
 */
@Repository("docContentDAO")
public class DocContentDAOImplIbatis extends GenericDAOIbatisImpl<CmsDocContent> implements DocContentDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "cms_doc_content.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Deletes by whatever criteria paramMap carries, not by a single id. Which keys are honoured,
	 * and how many rows an empty map matches, is up to the mapped delete statement.
	 */
	@Override
	public void delete(Map paramMap) {
		delete(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CmsDocContent getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsDocContent> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
