/*
 * Implements the medical-title DAO by forwarding each call, with the "comm_data_medical_title."
 * prefix, to GenericDAOIbatisImpl, which runs this namespace's statements.
 */
package com.daldaro.ws.business.comm.data.medicaltitle.dao.impl.ibatis;

import com.comm.model.CommDataMedicalTitle;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.medicaltitle.dao.CommDataMedicalTitleDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * comm_data_medical_title 表的 ibatis dao 实现
 */
@Repository("commDataMedicalTitleDAO")
public class CommDataMedicalTitleDAOImplIbatis extends GenericDAOIbatisImpl<CommDataMedicalTitle> implements CommDataMedicalTitleDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "comm_data_medical_title.";

	/**
	 * There is no try or catch, so any failure in the inherited create reaches the caller
	 * unchanged; the map itself is neither copied nor checked.
	 */
	@Override
	public Long create(Map map) {
		return create(IBATIS_NS_PREFIX, map);
	}

	@Override
	public void update(Map map) {
		update(IBATIS_NS_PREFIX, map);
	}

	@Override
	public CommDataMedicalTitle getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map map) {
		return getPageList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public List<CommDataMedicalTitle> getList(Map map) {
		return getList(IBATIS_NS_PREFIX, map);
	}

	/**
	 * map goes to the inherited getCount unchanged, and its int result is returned directly.
	 */
	@Override
	public int getCount(Map map) {
		return getCount(IBATIS_NS_PREFIX, map);
	}
}
