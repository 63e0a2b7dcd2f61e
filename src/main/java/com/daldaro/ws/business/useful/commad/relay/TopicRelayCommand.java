/*
 * Records a customer's reprint of a topic and raises two reprint_num counts from one map: the
 * topic row through usefulDAO.updateNum, keyed by topic_id, then the trends count through
 * customerTrendsDAO.updateNum. The topic name and URL are copied when refId finds a topic, but the
 * topic owner is not.
 */
package com.daldaro.ws.business.useful.commad.relay;

import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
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

@Service("topicRelayCommand")
public class TopicRelayCommand implements Command {

    @Autowired
    TopicDAO topicDao;
    @Autowired
    CustomerReprintDAO relayDao;
    @Autowired
    UsefulDAO usefulDAO;
    @Autowired
    CustomerTrendsDAO customerTrendsDAO;
    @Override
    public void execute(Map mParam) {
        long refId = (ObjectUtils.isNullOrEmpty(mParam.get("refId"))) ? 0 : Long.valueOf(mParam.get("refId").toString());
        if (refId > 0) {
            CmsTopic topic = topicDao.getById(refId);
            if (!ObjectUtils.isNullOrEmpty(topic)) {
                mParam.put("refName", topic.getTopicName());
                mParam.put("refUrl", topic.getTopicUrl());
            }
        }
        mParam.put("reprintTime", DateUtil.getCurrentTime());
        // reprintType copies usefulType before the insert, so the inserted row gets the caller's
        // type.
        mParam.put("reprintType", mParam.get("usefulType"));
        MapUtil.changeVisitSiteId(mParam);
        relayDao.create(mParam);
        //db增加转载
        mParam.put("up", 1);
        mParam.put("tableName", "cms_topic");
        mParam.put("fieldName", "reprint_num");
        mParam.put("majorKey", "topic_id");
        usefulDAO.updateNum(mParam);
        //转载量
        mParam.put("op_id", CustomerTrends.OptId.RELAY.getValue());
        // up, tableName, fieldName and majorKey from the topic update remain in the map; only
        // op_id is added for the trends call.
        customerTrendsDAO.updateNum(mParam);
    }

    @Override
    public void executeTrend(Map mParam) {
    }

}
