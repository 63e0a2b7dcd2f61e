/*
 * Inserts a comment on a topic, then raises review_num in three places: the topic row, the parent
 * comment and the parent's trends entry. The topic update reuses the caller's map, where refId is
 * the topic id. The parent updates use fresh maps keyed by parentId.
 */
package com.daldaro.ws.business.useful.commad.reply;

import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewInsiteDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.daldaro.ws.business.useful.dao.UsefulDAO;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CmsTopic;
import com.comm.util.MapUtil;
import com.comm.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 话题评论
 */
@Service("topicReplyCommand")
public class TopicReplyCommand implements Command{
	
	@Autowired
	TopicDAO topicDao;
	@Autowired
	CustomerReviewInsiteDAO replyDao;
	@Autowired
	UsefulDAO usefulDAO;
	
	@SuppressWarnings("rawtypes")
	@Override
	public void execute(Map mParam) {
		// A missing parentId gives -1; only 0, a top-level comment, looks up the topic to fill
		// refUrl and the owner.
		long parentId = ObjectUtils.isNullOrEmpty(mParam.get("parentId")) ? -1l : Long.valueOf(mParam.get("parentId").toString());
		if (parentId == 0l) {
			long refId = ObjectUtils.isNullOrEmpty(mParam.get("refId")) ? 0l : Long.valueOf(mParam.get("refId").toString());
			if (refId > 0l) {
				CmsTopic topic = topicDao.getById(refId);
				if (!ObjectUtils.isNullOrEmpty(topic)) {
					// refCustomerId is set only for a positive owner id; null or 0 leaves the
					// caller's value.
					if(topic.getCustomerId() != null && topic.getCustomerId() >0){
						mParam.put("refCustomerId", topic.getCustomerId());
					}
					mParam.put("refUrl", topic.getTopicUrl());
				}
			}
		}
		mParam.put("publishTime", DateUtil.getCurrentTime());
		mParam.put("reviewType", mParam.get("usefulType"));
		mParam.put("reviewStatus", 1);
		//插入评论
		MapUtil.changeVisitSiteId(mParam);
		Long pk= replyDao.create(mParam);
		//话题的回复数增长
		mParam.put("pkId", pk);
		mParam.put("up", 1);
		mParam.put("tableName", "cms_topic");
		mParam.put("fieldName", "review_num");
		mParam.put("majorKey", "topic_id");
		// This call takes refId, the topic id, from the caller's map with key topic_id, in every
		// case, including replies.
		usefulDAO.updateNum(mParam);
		
		
		//回复数增长
		Map paramReview = new HashMap();
		paramReview.put("up", 1);
		paramReview.put("tableName", "customer_review");
		paramReview.put("fieldName", "review_num");
		paramReview.put("majorKey", "id");
		// Fresh maps keep the topic keys out of these calls; the parent id is passed as refId, so
		// it is 0 for top-level comments and -1 when parentId was missing.
		paramReview.put("refId", parentId);
		usefulDAO.updateNum(paramReview);
		
		Map paramTrends = new HashMap();
		paramTrends.put("up", 1);
		paramTrends.put("tableName", "customer_trends");
		paramTrends.put("fieldName", "review_num");
		paramTrends.put("majorKey", "cite_id");
		paramTrends.put("refId", parentId);
		usefulDAO.updateNum(paramTrends);
		
	}

	@Override
	public void executeTrend(Map mParam) {
	}
}
