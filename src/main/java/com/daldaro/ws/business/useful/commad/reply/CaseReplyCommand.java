/*
 * Records a review on a case: execute fills the caller's parameter map with publish data, inserts
 * the review, stores its generated key as pkId, then asks UsefulDAO to update review_num on the
 * case, the parent review and the matching trend row. executeTrend reads that pkId, plus the
 * case's name and URL, to build a trend record, so it has to run after execute on the same map.
 * Both methods write into or read from the shared map, so the caller sees every key added here.
 */
package com.daldaro.ws.business.useful.commad.reply;

import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewInsiteDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.daldaro.ws.business.useful.dao.UsefulDAO;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CaseBaseinfo;
import com.comm.util.MapUtil;
import com.comm.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Case评论
 */
@Service("caseReplyCommand")
public class CaseReplyCommand implements Command{
	
	@Autowired
	CaseBaseinfoDAO docDao;
	@Autowired
	CustomerReviewInsiteDAO replyDao;
	@Autowired
	UsefulDAO usefulDAO;
	@Autowired
	CustomerTrendsDAO customerTrendsDAO;
	
	@SuppressWarnings("rawtypes")
	@Override
	public void execute(Map mParam) {
		// A missing or empty parentId becomes -1. Only a parentId of exactly 0 marks a top-level
		// review and triggers the case lookup below.
		long parentId = ObjectUtils.isNullOrEmpty(mParam.get("parentId")) ? -1l : Long.valueOf(mParam.get("parentId").toString());
		long customerId = 0l;
		if (parentId == 0l) {
			long refId = ObjectUtils.isNullOrEmpty(mParam.get("refId")) ? 0l : Long.valueOf(mParam.get("refId").toString());
			CaseBaseinfo doc = null;
			if (refId > 0l) {
				doc = docDao.getById(refId);
				if (!ObjectUtils.isNullOrEmpty(doc)) {
					customerId = doc.getRefCustomerId() == null ? 0l : doc.getRefCustomerId();
					// refCustomerId is set only for a positive owner id. refUrl is copied whenever
					// the case is found, even if the owner is absent.
					if(doc.getRefCustomerId() != null && doc.getRefCustomerId() >0){
						mParam.put("refCustomerId", doc.getRefCustomerId());
					}
					mParam.put("refUrl", doc.getCaseUrl());
				}
			}
		}
		mParam.put("publishTime", DateUtil.getCurrentTime());
		mParam.put("reviewType", mParam.get("usefulType"));
		mParam.put("reviewStatus", 1);
		//插入评论
		MapUtil.changeVisitSiteId(mParam);
		// The key returned by create is kept as pkId so that executeTrend can later cite the new
		// review through citeId.
		Long pk= replyDao.create(mParam);
		//病例的回复数增长
		mParam.put("pkId", pk);
		mParam.put("up", 1);
		// These keys go into mParam itself, so the case counter is matched on case_id using the
		// refId already in the map.
		mParam.put("tableName", "case_baseinfo");
		mParam.put("fieldName", "review_num");
		mParam.put("majorKey", "case_id");
		usefulDAO.updateNum(mParam);
		
		
		//回复数增长
		Map paramReview = new HashMap();
		paramReview.put("up", 1);
		paramReview.put("tableName", "customer_review");
		paramReview.put("fieldName", "review_num");
		paramReview.put("majorKey", "id");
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

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void executeTrend(Map mParam) {
		Map paramMap = new HashMap();
		//查询评论的资源类型
		CaseBaseinfo doc = docDao.getById(Long.valueOf(mParam.get("refId").toString()));
		// Resource and header fields are filled only when the case has a non-empty name.
		// customerId, reviewContent and pkId below are always read and parsed, so the map must
		// contain them.
		if(!StringUtils.isEmpty(doc.getCaseName())){
			paramMap.put("resourceName", doc.getCaseName());
			paramMap.put("resourceId", doc.getCaseId());
			paramMap.put("resourceUrl", doc.getCaseUrl());
			paramMap.put("headerId", doc.getCaseId());
			paramMap.put("headerName", doc.getCaseName());
			paramMap.put("headerUrl", doc.getCaseUrl());
		}
		paramMap.put("customerId", Long.parseLong(mParam.get("customerId").toString()));
		paramMap.put("trendType", "5");
		paramMap.put("trendName", "回应");
		paramMap.put("trendContent", mParam.get("reviewContent").toString());
		paramMap.put("opDate", DateUtil.getCurrentTime());
		paramMap.put("opId", "1");
		paramMap.put("citeId", Long.parseLong(mParam.get("pkId").toString()));
		MapUtil.changeVisitSiteId(paramMap, mParam);
		customerTrendsDAO.create(paramMap);
	}
}
