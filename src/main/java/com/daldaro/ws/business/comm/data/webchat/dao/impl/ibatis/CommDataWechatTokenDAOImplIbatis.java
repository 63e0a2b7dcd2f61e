/*
 * Serves the wechat-token DAO. Five methods delegate to GenericDAOIbatisImpl with the
 * "comm_data_wechat_token." prefix, there is no paged listing, and getByParam queries the template
 * directly.
 */
package com.daldaro.ws.business.comm.data.webchat.dao.impl.ibatis;

import com.comm.model.CommDataWechatToken;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.daldaro.ws.business.comm.data.webchat.dao.CommDataWechatTokenDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * comm_data_wechat_token 表的 ibatis dao 实现
 */
@Repository("commDataWechatTokenDAO")
public class CommDataWechatTokenDAOImplIbatis extends GenericDAOIbatisImpl<CommDataWechatToken> implements CommDataWechatTokenDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "comm_data_wechat_token.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CommDataWechatToken getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public List<CommDataWechatToken> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Looks up one token by the criteria in paramMap through the statement
	 * "comm_data_wechat_token." + "getByParam", which gives "comm_data_wechat_token.getByParam".
	 * The cast assumes that statement's result class is CommDataWechatToken, and when no row
	 * matches, iBATIS queryForObject yields null.
	 */
	@Override
	public CommDataWechatToken getByParam(Map paramMap) {
		return (CommDataWechatToken) getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "getByParam", paramMap);
	}
}
