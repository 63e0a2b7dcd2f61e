/*
 * Supplies the video-author DAO by routing create, update, lookup, listing and counting through
 * GenericDAOIbatisImpl under the "cms_video_author." namespace.
 */
package com.daldaro.ws.business.cms.video.dao.impl.ibatis;

import com.comm.model.CmsVideoAuthor;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.video.dao.VideoAuthorDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * cms_video_author 表的 ibatis dao 实现
 */
@Repository("videoAuthorDAO")
public class VideoAuthorDAOImplIbatis extends GenericDAOIbatisImpl<CmsVideoAuthor> implements VideoAuthorDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "cms_video_author.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The id goes to the inherited getById unchanged; a null id, or one with no row, is handled by
	 * the base method and its mapped select, not here.
	 */
	@Override
	public CmsVideoAuthor getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsVideoAuthor> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
