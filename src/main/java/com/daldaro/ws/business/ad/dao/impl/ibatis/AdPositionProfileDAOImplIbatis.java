/*
 * Thin DAO over GenericDAOIbatisImpl: each method hands its arguments on unchanged with the prefix
 * "ad_position_profile.", so each call runs a statement of that sqlmap namespace and returns
 * whatever the inherited method returns.
 */
package com.daldaro.ws.business.ad.dao.impl.ibatis;

import com.comm.model.AdPositionProfile;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.ad.dao.AdPositionProfileDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * ad_position_profile 表的 ibatis dao 实现
 */
@Repository("adPositionProfileDAO")
public class AdPositionProfileDAOImplIbatis extends GenericDAOIbatisImpl<AdPositionProfile> implements AdPositionProfileDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "ad_position_profile.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The id is passed on as given; what a missing row yields is decided by the inherited getById.
	 */
	@Override
	public AdPositionProfile getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<AdPositionProfile> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
