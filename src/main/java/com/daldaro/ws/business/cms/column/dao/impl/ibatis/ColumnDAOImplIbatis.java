/*
 * Backs the column DAO: every method forwards its argument to the matching GenericDAOIbatisImpl
 * overload and adds the "cms_column." prefix, which selects this table's mapped statements.
 */
package com.daldaro.ws.business.cms.column.dao.impl.ibatis;

import com.comm.model.CmsColumn;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.column.dao.ColumnDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * cms_column 表的 ibatis dao 实现
 */
@Repository("columnDAO")
public class ColumnDAOImplIbatis extends GenericDAOIbatisImpl<CmsColumn> implements ColumnDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "cms_column.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CmsColumn getById(Long columnId) {
		return getById(IBATIS_NS_PREFIX, columnId);
	}

	/**
	 * The Page, and the paging keys it reads from paramMap, are defined entirely by the inherited
	 * getPageList; this override only fixes the namespace.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsColumn> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
