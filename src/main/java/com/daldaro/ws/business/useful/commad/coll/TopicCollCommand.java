/*
 * Records a customer's collection of a topic and raises two counters with the same map: first the
 * topic row through usefulDAO.updateNum, then the trends count through
 * customerTrendsDAO.updateNum. Unlike the conference command, it also copies the topic owner's
 * customer id as refCustomerId.
 */
package com.daldaro.ws.business.useful.commad.coll;

import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.customer.collection.dao.CustomerCollectionDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.daldaro.ws.business.useful.dao.UsefulDAO;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CmsTopic;
import com.comm.model.CustomerTrends;
import com.comm.util.MapUtil;
import com.comm.util.ObjectUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("topicCollCommand")
public class TopicCollCommand implements Command {
	@Autowired
	TopicDAO topicDao;
	@Autowired
	CustomerCollectionDAO collDao;
	@Autowired
	UsefulDAO usefulDAO;
	@Autowired
	CustomerTrendsDAO customerTrendsDAO;
	

	@Override
	public void execute(Map mParam) {
		// A missing or empty refId gives 0, so no topic is looked up, and refCustomerId, refName
		// and refUrl stay as the caller sent them.
		long refId=ObjectUtils.isNullOrEmpty(mParam.get("refId"))?0:Long.valueOf(mParam.get("refId").toString());
		if(refId>0){
			CmsTopic topic=topicDao.getById(refId);
			if(!ObjectUtils.isNullOrEmpty(topic)){
				mParam.put("refCustomerId", topic.getCustomerId());
				mParam.put("refName", topic.getTopicName());
				mParam.put("refUrl", topic.getTopicUrl());
			}
		}
		mParam.put("collectionTime", DateUtil.getCurrentTime());
		MapUtil.changeVisitSiteId(mParam);
		collDao.create(mParam);
		mParam.put("up", 1);
		// 更新对应的表的收藏数
		mParam.put("tableName", "cms_topic");
		mParam.put("fieldName", "collection_num");
		mParam.put("majorKey", "topic_id");
		usefulDAO.updateNum(mParam);
		// 更新动态的表中的内容
		mParam.put("op_id", CustomerTrends.OptId.COLLECTION.getValue());
		// fieldName is still collection_num from the topic update, so both counter calls get the
		// same field name; only op_id is added here.
		customerTrendsDAO.updateNum(mParam);
	}

	@Override
	public void executeTrend(Map mParam) {

	}

}
