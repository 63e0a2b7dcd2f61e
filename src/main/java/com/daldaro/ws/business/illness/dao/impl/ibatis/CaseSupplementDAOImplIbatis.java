/*
 * Offers CaseSupplement create, update, delete and query operations as the Spring bean
 * "caseSupplementDAO". Each forwards its map or id to the GenericDAOIbatisImpl overload of the
 * same name, after the namespace prefix "case_supplement.".
 */
package com.daldaro.ws.business.illness.dao.impl.ibatis;

import com.comm.model.CaseSupplement;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.illness.dao.CaseSupplementDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * case_supplement 表的 ibatis dao 实现
 */
@Repository("caseSupplementDAO")
public class CaseSupplementDAOImplIbatis extends GenericDAOIbatisImpl<CaseSupplement> implements CaseSupplementDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "case_supplement.";

	@Override
	public Long create(Map param) {
		return create(IBATIS_NS_PREFIX, param);
	}

	@Override
	public void update(Map param) {
		update(IBATIS_NS_PREFIX, param);
	}

	/**
	 * The map contents drive the delete, so which rows it removes depends on the caller's keys and
	 * on the mapped statement.
	 */
	@Override
	public void delete(Map param) {
		delete(IBATIS_NS_PREFIX, param);
	}

	@Override
	public CaseSupplement getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * The inherited getPageList builds the Page object entirely.
	 */
	@Override
	public Page getPageList(Map param) {
		return getPageList(IBATIS_NS_PREFIX, param);
	}

	@Override
	public List<CaseSupplement> getList(Map param) {
		return getList(IBATIS_NS_PREFIX, param);
	}

	@Override
	public int getCount(Map param) {
		return getCount(IBATIS_NS_PREFIX, param);
	}
}
