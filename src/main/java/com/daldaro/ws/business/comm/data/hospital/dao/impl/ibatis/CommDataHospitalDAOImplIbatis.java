/*
 * Implements the hospital DAO by delegating create, update, lookup, paging, listing and counting
 * to GenericDAOIbatisImpl under the "comm_data_hospital." namespace.
 */
package com.daldaro.ws.business.comm.data.hospital.dao.impl.ibatis;

import com.comm.model.CommDataHospital;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.hospital.dao.CommDataHospitalDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * comm_data_hospital 表的 ibatis dao 实现
 */
@Repository("commDataHospitalDAO")
public class CommDataHospitalDAOImplIbatis extends GenericDAOIbatisImpl<CommDataHospital> implements CommDataHospitalDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "comm_data_hospital.";

	/**
	 * paramMap is forwarded unchanged, and the Long from the base create is returned as is.
	 */
	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CommDataHospital getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Returns the inherited getList result for the given filter map without copying or sorting it,
	 * so row order comes from the mapped select.
	 */
	@Override
	public List<CommDataHospital> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
