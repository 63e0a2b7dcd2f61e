/*
 * Data access for topic-tag records: each method forwards to the generic iBatis base class with
 * the "cms_topic_tag." prefix and a parameter map, and formatMap builds a tagId/tagName map from
 * an entity.
 */
package com.daldaro.ws.business.cms.topic.dao.impl.ibatis;

import com.daldaro.ws.business.cms.topic.dao.TopicTagDAO;
import com.comm.model.CmsTopicTag;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("topicTagDAO")
public class TopicTagDAOImplIbatis
		extends
			GenericDAOIbatisImpl<CmsTopicTag>
		implements
			TopicTagDAO {

	private static final Logger logger = Logger
			.getLogger(TopicTagDAOImplIbatis.class);
	/**
	 * Passed to every base-class call, so each operation depends on statements under this prefix.
	 */
	private static String IBATIS_NS_PREFIX = "cms_topic_tag.";

	public Long create(Map paramMap) {
		return super.create(IBATIS_NS_PREFIX, paramMap);
	}

	public void update(Map paramMap) {
		super.update(IBATIS_NS_PREFIX, paramMap);
	}

	public CmsTopicTag getById(Long id) {
		return super.getById(IBATIS_NS_PREFIX, id);
	}

	public Page getPageList(Map paramMap) {
		return super.getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	public List<CmsTopicTag> getList(Map paramMap) {
		return super.getList(IBATIS_NS_PREFIX, paramMap);
	}

	public int getCount(Map paramMap) {
		return Integer.valueOf(super.getCount(IBATIS_NS_PREFIX, paramMap));
	}

	public void delete(Map paramMap) {
		super.delete(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Never returns null: a null tag, or a null field, yields a default, e.g. a null topicTag
	 * gives tagId 0 and tagName "".
	 */
	public Map formatMap(CmsTopicTag topicTag) {
		Map returnMap = new HashMap();
		// 代表标签的ID
		if (topicTag != null && topicTag.getTagId() != null) {
			returnMap.put("tagId", topicTag.getTagId());
		} else {
			// Autoboxed as Integer here, while a present tagId keeps its own type.
			returnMap.put("tagId", 0);
		}
		if (topicTag != null && topicTag.getTagName() != null) {
			returnMap.put("tagName", topicTag.getTagName());
		} else {
			returnMap.put("tagName", "");
		}
		return returnMap;
	}

}
