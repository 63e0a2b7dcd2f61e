/*
 * Backs the Spring bean "cooperationInvokeElementDAO" with create, update, lookup, page, list and
 * count operations on CooperationInvokeElement. Each one is a single delegation to
 * GenericDAOIbatisImpl that puts the static namespace prefix "cooperation_invoke_element." before
 * the caller's argument.
 */
package com.daldaro.ws.business.cooperation.dao.impl.ibatis;

import com.comm.model.CooperationInvokeElement;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cooperation.dao.CooperationInvokeElementDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * cooperation_invoke_element 表的 ibatis dao 实现
 */
@Repository("cooperationInvokeElementDAO")
public class CooperationInvokeElementDAOImplIbatis extends GenericDAOIbatisImpl<CooperationInvokeElement> implements CooperationInvokeElementDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "cooperation_invoke_element.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Returns nothing, and any failure comes from the inherited update, since this override
	 * neither checks the map nor catches exceptions.
	 */
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The id, including null, is passed through as is.
	 */
	@Override
	public CooperationInvokeElement getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CooperationInvokeElement> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
