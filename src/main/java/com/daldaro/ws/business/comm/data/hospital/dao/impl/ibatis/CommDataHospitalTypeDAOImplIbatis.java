/*
 * Backs the hospital-type DAO with one-line delegations that attach the "comm_data_hospital_type."
 * namespace prefix and leave the actual work to GenericDAOIbatisImpl.
 */
package com.daldaro.ws.business.comm.data.hospital.dao.impl.ibatis;

import com.comm.model.CommDataHospitalType;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.hospital.dao.CommDataHospitalTypeDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * comm_data_hospital_type 表的 ibatis dao 实现
 */
@Repository("commDataHospitalTypeDAO")
public class CommDataHospitalTypeDAOImplIbatis extends GenericDAOIbatisImpl<CommDataHospitalType> implements CommDataHospitalTypeDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "comm_data_hospital_type.";

	/**
	 * Calls the prefix-taking overload inherited from the base class. The Long it returns, and any
	 * exception the insert throws, pass straight back to the caller.
	 */
	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * A null id is forwarded as is.
	 */
	@Override
	public CommDataHospitalType getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CommDataHospitalType> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
