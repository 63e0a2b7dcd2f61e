/*
 * Records a review on a note. execute stamps the caller's map with publish data and inserts the
 * review. It then reuses the same map to update review_num on customer_note and, through
 * CustomerTrendsDAO, on trend rows. executeTrend is empty, so note replies create no trend.
 */
package com.daldaro.ws.business.useful.commad.reply;

import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewInsiteDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.daldaro.ws.business.useful.dao.UsefulDAO;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CustomerTrends;
import com.comm.util.MapUtil;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 笔记评论
 */
@Service("noteReplyCommand")
public class NoteReplyCommand implements Command{
	
	@Autowired
	CustomerReviewInsiteDAO replyDao;
	@Autowired
	UsefulDAO usefulDAO;
	@Autowired
	CustomerTrendsDAO customerTrendsDAO;
	
	@SuppressWarnings("rawtypes")
	@Override
	public void execute(Map mParam) {
		mParam.put("publishTime", DateUtil.getCurrentTime());
		mParam.put("reviewType", mParam.get("usefulType"));
		mParam.put("reviewStatus", 1);
		mParam.put("isValid", 1);
		//插入评论
		MapUtil.changeVisitSiteId(mParam);
		replyDao.create(mParam);
		
		//回复数增长
		mParam.put("up", 1);
		mParam.put("tableName", "customer_note");
		mParam.put("fieldName", "review_num");
		mParam.put("majorKey", "customer_note_id");
		usefulDAO.updateNum(mParam);
		
		mParam.put("fieldName", "review_num");
		// op_id limits the trends update to the review operation value taken from
		// CustomerTrends.OptId.
		mParam.put("op_id", CustomerTrends.OptId.REVIEW.getValue());
		customerTrendsDAO.updateNum(mParam);
		
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void executeTrend(Map mParam) {
		//笔记回复不生成动态
	}
}
