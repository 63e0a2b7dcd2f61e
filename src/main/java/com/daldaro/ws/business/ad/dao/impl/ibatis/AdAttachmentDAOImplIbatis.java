/*
 * Thin DAO over GenericDAOIbatisImpl: each method forwards its arguments unchanged together with
 * the prefix "ad_attachment.", so every call runs a statement of that sqlmap namespace and returns
 * the inherited result as is.
 */
package com.daldaro.ws.business.ad.dao.impl.ibatis;

import com.comm.model.AdAttachment;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.ad.dao.AdAttachmentDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * ad_attachment 表的 ibatis dao 实现
 */
@Repository("adAttachmentDAO")
public class AdAttachmentDAOImplIbatis extends GenericDAOIbatisImpl<AdAttachment> implements AdAttachmentDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "ad_attachment.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public AdAttachment getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * paramMap passes through untouched; any paging or filter keys in it are read by the inherited
	 * getPageList and the mapped statements.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<AdAttachment> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
