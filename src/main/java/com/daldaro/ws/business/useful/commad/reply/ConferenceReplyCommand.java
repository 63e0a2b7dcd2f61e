/*
 * Inserts a comment on a conference and raises review_num on the parent comment and on its trends
 * entry. The insert uses the caller's map, with refUrl taken from the conference for top-level
 * comments. The two counter updates use fresh maps that hold only up, the table, the field, the
 * key and the parent id.
 */
package com.daldaro.ws.business.useful.commad.reply;

import com.daldaro.ws.business.cms.conference.dao.ConferenceDAO;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewInsiteDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.daldaro.ws.business.useful.dao.UsefulDAO;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.Conference;
import com.comm.util.MapUtil;
import com.comm.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 会议评论：会议表没有回复数字段，只增长被回复的评论与动态的回复数
 */
@Service("conferenceReplyCommand")
public class ConferenceReplyCommand implements Command{
	
	@Autowired
	ConferenceDAO conferenceDao;
	@Autowired
	CustomerReviewInsiteDAO replyDao;
	@Autowired
	UsefulDAO usefulDAO;
	
	@SuppressWarnings("rawtypes")
	@Override
	public void execute(Map mParam) {
		// parentId decides the case: missing gives -1, 0 is a top-level comment that fetches the
		// conference URL, and a positive id such as 35 is a reply that skips the lookup.
		long parentId = ObjectUtils.isNullOrEmpty(mParam.get("parentId")) ? -1l : Long.valueOf(mParam.get("parentId").toString());
		if (parentId == 0l) {
			long refId = ObjectUtils.isNullOrEmpty(mParam.get("refId")) ? 0l : Long.valueOf(mParam.get("refId").toString());
			if (refId > 0l) {
				Conference conference = conferenceDao.getById(refId);
				if (!ObjectUtils.isNullOrEmpty(conference)) {
					mParam.put("refUrl", conference.getConUrl());
				}
			}
		}
		mParam.put("publishTime", DateUtil.getCurrentTime());
		mParam.put("reviewType", mParam.get("usefulType"));
		mParam.put("reviewStatus", 1);
		//插入评论
		MapUtil.changeVisitSiteId(mParam);
		// The id returned by the insert is left in the caller's map as pkId.
		Long pk= replyDao.create(mParam);
		mParam.put("pkId", pk);
		
		//回复数增长
		Map paramReview = new HashMap();
		paramReview.put("up", 1);
		paramReview.put("tableName", "customer_review");
		paramReview.put("fieldName", "review_num");
		paramReview.put("majorKey", "id");
		// parentId is passed as refId, so for parentId 35 the rows keyed by id 35 and cite_id 35
		// are the targets; a top-level comment passes 0, and a missing parentId passes -1.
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
