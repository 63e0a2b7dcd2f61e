/*
 * Records a customer's collection of a conference, then updates the trends count. A single map
 * carries every parameter: the conference name and URL are added when refId finds a conference,
 * followed by the time, the collection insert, and the counter keys for
 * customerTrendsDAO.updateNum.
 */
package com.daldaro.ws.business.useful.commad.coll;

import com.daldaro.ws.business.cms.conference.dao.ConferenceDAO;
import com.daldaro.ws.business.customer.collection.dao.CustomerCollectionDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.Conference;
import com.comm.model.CustomerTrends;
import com.comm.util.MapUtil;
import com.comm.util.ObjectUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 会议收藏：会议表没有收藏数字段，只记收藏与动态的收藏数
 */
@Service("conferenceCollCommand")
public class ConferenceCollCommand implements Command {
	@Autowired
	ConferenceDAO conferenceDao;
	@Autowired
	CustomerCollectionDAO collDao;
	@Autowired
	CustomerTrendsDAO customerTrendsDAO;
	

	@Override
	public void execute(Map mParam) {
		// A missing or empty refId gives 0 and skips the lookup; "12" gives 12, and text that is
		// not a number throws NumberFormatException.
		long refId=ObjectUtils.isNullOrEmpty(mParam.get("refId"))?0:Long.valueOf(mParam.get("refId").toString());
		if(refId>0){
			Conference conference=conferenceDao.getById(refId);
			if(!ObjectUtils.isNullOrEmpty(conference)){
				mParam.put("refName", conference.getConName());
				mParam.put("refUrl", conference.getConUrl());
			}
		}
		mParam.put("collectionTime", DateUtil.getCurrentTime());
		MapUtil.changeVisitSiteId(mParam);
		// up, fieldName and op_id are put only after this insert, so the insert does not get them
		// from here.
		collDao.create(mParam);
		mParam.put("up", 1);
		mParam.put("fieldName", "collection_num");
		// 更新动态的表中的内容
		mParam.put("op_id", CustomerTrends.OptId.COLLECTION.getValue());
		customerTrendsDAO.updateNum(mParam);
	}

	@Override
	public void executeTrend(Map mParam) {

	}

}
