/*
 * Routes hospital-level DAO calls to iBATIS: every method hands its argument to the same-named
 * GenericDAOIbatisImpl method with the "comm_data_hospital_level." prefix.
 */
package com.daldaro.ws.business.comm.data.hospital.dao.impl.ibatis;

import com.comm.model.CommDataHospitalLevel;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.hospital.dao.CommDataHospitalLevelDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * comm_data_hospital_level 表的 ibatis dao 实现
 */
@Repository("commDataHospitalLevelDAO")
public class CommDataHospitalLevelDAOImplIbatis extends GenericDAOIbatisImpl<CommDataHospitalLevel> implements CommDataHospitalLevelDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "comm_data_hospital_level.";

	/**
	 * This prefix differs from the hospital DAO's "comm_data_hospital." only by "_level". It must
	 * be kept exact, or calls would reach the hospital table's statements instead of this table's.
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
	public CommDataHospitalLevel getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * The Page result and the paging keys come entirely from the inherited getPageList.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CommDataHospitalLevel> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
