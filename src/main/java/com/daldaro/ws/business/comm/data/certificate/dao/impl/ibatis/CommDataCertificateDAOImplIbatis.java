package com.daldaro.ws.business.comm.data.certificate.dao.impl.ibatis;

import com.daldaro.ws.business.comm.data.certificate.dao.CommDataCertificateDAO;
import com.comm.model.CommDataCertificate;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("commDataCertificateDAO")
public class CommDataCertificateDAOImplIbatis extends GenericDAOIbatisImpl<CommDataCertificate> implements CommDataCertificateDAO {

	private static final Logger logger = Logger.getLogger(CommDataCertificateDAOImplIbatis.class);
	
	private static String IBATIS_NS_PREFIX = "comm_data_certificate" + ".";
	
	/**
	 * Save CommDataCertificate.
	 * @param paramMap
	 * @return Long
	 */
	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Update CommDataCertificate.
	 * @param paramMap
	 */
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Get a CommDataCertificate by id. 
	 * @param id
	 * @return CommDataCertificate
	 */
	@Override
	public CommDataCertificate getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}
	
	/**
	 * Get page of CommDataCertificate object list.
	 * @param paramMap
	 * @return Page
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return this.getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Get all CommDataCertificate objects by specified parameters.
	 * @param paramMap
	 * @return List<CommDataCertificate>
	 */
	@Override
	public List<CommDataCertificate> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}
	
	/**
	 * Count CommDataCertificate objects by specified parameters.
	 * @param paramMap
	 * @return int
	 */
	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	@Override
	public List<CommDataCertificate> queryByUnReCommend(Map paramMap) {
		return getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX + "queryByUnReCommendList", paramMap);
	}

	@Override
	public int queryByUnReCommendCount(Map paramMap) {
		return (int) getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "queryByUnReCommendCount", paramMap);
	}
}
