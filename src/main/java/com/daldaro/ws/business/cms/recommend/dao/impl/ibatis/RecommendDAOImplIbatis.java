/*
 * Implements the recommend DAO over iBatis as a Spring repository bean named recommendDAO. Most
 * methods pass the call to the inherited generic helpers together with the namespace prefix. The
 * column-and-reference count and the delete instead call the SqlMapClientTemplate directly with a
 * full statement id. formatMap builds a parameter map from an entity, putting a default in place
 * of each null field.
 */
package com.daldaro.ws.business.cms.recommend.dao.impl.ibatis;

import com.daldaro.ws.business.cms.recommend.dao.RecommendDAO;
import com.comm.model.CmsRecommend;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("recommendDAO")
public class RecommendDAOImplIbatis extends GenericDAOIbatisImpl<CmsRecommend> implements RecommendDAO {

	private static final Logger logger = Logger.getLogger(RecommendDAOImplIbatis.class);
	/**
	 * Prepended to each statement name, so delete runs the statement cms_recommend.delete.
	 */
	private static String IBATIS_NS_PREFIX = "cms_recommend.";

	public RecommendDAOImplIbatis() {
		super();
	}

	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}
	
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	public  CmsRecommend getById(Long id){
		return getById(IBATIS_NS_PREFIX, id);
	}
	public  Page getPageList(Map paramMap){
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}
	
	public  List<CmsRecommend> getList(Map paramMap){
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	public int getCount(Map paramMap){
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	public int getCountByColumnIdAndRefId(Map paramMap) {
		// The statement must yield an Integer: the Object from queryForObject is cast through
		// Integer and unboxed, so a null result raises a NullPointerException.
		return (int) getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "getCountByColumnIdAndRefId", paramMap);
	}

	public void delete(long id) {
		getSqlMapClientTemplate().delete(IBATIS_NS_PREFIX+"delete", id);
	}
	
	public void truncate() {
		truncate(IBATIS_NS_PREFIX);
	}

	/**
	 * All six keys are always present: a null field becomes "0" for ownerChannelId and
	 * recommendType and an empty string for the other four. For example, an entity with only
	 * refName set to "news" gives ownerChannelId "0", recommendType "0", refName "news", and empty
	 * ownerColumnId, refId and recommendUrl. The defaults are strings whatever the field type, and
	 * a null argument fails at the first getter.
	 */
	public Map formatMap(CmsRecommend cmsRecommend) {
		Map returnMap = new HashMap();
		if (cmsRecommend.getOwnerChannelId() != null) {
			returnMap.put("ownerChannelId", cmsRecommend.getOwnerChannelId());
		} else {
			returnMap.put("ownerChannelId","0");
		}

		if (cmsRecommend.getOwnerColumnId() != null) {
			returnMap.put("ownerColumnId", cmsRecommend.getOwnerColumnId());
		} else {
			returnMap.put("ownerColumnId", "");
		}
		if (cmsRecommend.getRecommendType() != null) {
			returnMap.put("recommendType", cmsRecommend.getRecommendType());
		} else {
			returnMap.put("recommendType", "0");
		}
		if (cmsRecommend.getRefId() != null) {
			returnMap.put("refId", cmsRecommend.getRefId());
		} else {
			returnMap.put("refId", "");
		}
		if (cmsRecommend.getRefName() != null) {
			returnMap.put("refName", cmsRecommend.getRefName());
		} else {
			returnMap.put("refName", "");
		}
		if (cmsRecommend.getRecommendUrl() != null) {
			returnMap.put("recommendUrl", cmsRecommend.getRecommendUrl());
		} else {
			returnMap.put("recommendUrl", "");
		}
		return returnMap;
	}
}
