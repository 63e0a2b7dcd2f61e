/*
 * Records a customer's reprint of a conference and updates the trends reprint count. The
 * conference name and URL are added when refId finds a conference, and the time and type are
 * stamped. The reprint row is inserted, then the same map goes to customerTrendsDAO.updateNum with
 * up 1, fieldName reprint_num and op_id RELAY.
 */
package com.daldaro.ws.business.useful.commad.relay;

import com.daldaro.ws.business.cms.conference.dao.ConferenceDAO;
import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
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
 * 会议转载：会议表没有转载数字段，只记转载与转载量
 */
@Service("conferenceRelayCommand")
public class ConferenceRelayCommand implements Command {

    @Autowired
    ConferenceDAO conferenceDao;
    @Autowired
    CustomerReprintDAO relayDao;
    @Autowired
    CustomerTrendsDAO customerTrendsDAO;
    @Override
    public void execute(Map mParam) {
        // A missing or empty refId gives 0 and skips the lookup; non-numeric text throws
        // NumberFormatException.
        long refId = (ObjectUtils.isNullOrEmpty(mParam.get("refId"))) ? 0 : Long.valueOf(mParam.get("refId").toString());
        if (refId > 0) {
            Conference conference = conferenceDao.getById(refId);
            if (!ObjectUtils.isNullOrEmpty(conference)) {
                mParam.put("refName", conference.getConName());
                mParam.put("refUrl", conference.getConUrl());
            }
        }
        mParam.put("reprintTime", DateUtil.getCurrentTime());
        // reprintType is a copy of the caller's usefulType; a missing usefulType leaves it null.
        mParam.put("reprintType", mParam.get("usefulType"));
        MapUtil.changeVisitSiteId(mParam);
        relayDao.create(mParam);
        //转载量
        mParam.put("up", 1);
        mParam.put("fieldName", "reprint_num");
        mParam.put("op_id", CustomerTrends.OptId.RELAY.getValue());
        customerTrendsDAO.updateNum(mParam);
    }

    @Override
    public void executeTrend(Map mParam) {
    }

}
