/*
 * Forwards every news-attachment DAO operation to the generic iBATIS base class, supplying the
 * "cms_news_attachment." namespace so the base class uses this table's statements.
 */
package com.daldaro.ws.business.cms.news.dao.impl.ibatis;

import com.comm.model.CmsNewsAttachment;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.news.dao.NewsAttachmentDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * cms_news_attachment 表的 ibatis dao 实现
 */
@Repository("newsAttachmentDAO")
public class NewsAttachmentDAOImplIbatis extends GenericDAOIbatisImpl<CmsNewsAttachment> implements NewsAttachmentDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "cms_news_attachment.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CmsNewsAttachment getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * Nothing is computed here: the paging keys in paramMap, the query that runs and the Page
	 * returned are all handled by the inherited getPageList with this prefix.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsNewsAttachment> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
