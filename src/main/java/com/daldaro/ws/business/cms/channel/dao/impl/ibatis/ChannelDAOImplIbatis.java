/*
 * Serves the channel DAO interface by handing create, update, lookup, paging, list and count calls
 * to the generic iBATIS base class, with the "cms_channel." prefix attached.
 */
package com.daldaro.ws.business.cms.channel.dao.impl.ibatis;

import com.comm.model.CmsChannel;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.channel.dao.ChannelDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * cms_channel 表的 ibatis dao 实现
 */
@Repository("channelDAO")
public class ChannelDAOImplIbatis extends GenericDAOIbatisImpl<CmsChannel> implements ChannelDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "cms_channel.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * channelId is passed on as is, so a null id reaches the base class unchecked; what comes back
	 * for an unknown id is decided there and in the mapped select.
	 */
	@Override
	public CmsChannel getById(Long channelId) {
		return getById(IBATIS_NS_PREFIX, channelId);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsChannel> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
