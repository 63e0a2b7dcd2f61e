/*
 * Records a customer's like of a conference. It stamps publishTime, inserts the prefer row, then
 * passes the same map with fieldName up_num and op_id PREFER to customerTrendsDAO.updateNum. The
 * conference itself is not looked up, so refId and the other keys go through as the caller gave
 * them.
 */
package com.daldaro.ws.business.useful.commad.prefer;

import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CustomerTrends;
import com.comm.util.MapUtil;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 会议点赞：会议表没有点赞数字段，只记点赞与点赞量
 */
@Service("conferenceUpCommand")
public class ConferenceUpCommand implements Command {

    @Autowired
    CustomerPreferDAO preferDao;
    @Autowired
    CustomerTrendsDAO customerTrendsDAO;

    @Override
    public void execute(Map mParam) {
        //相关添加
        mParam.put("publishTime", DateUtil.getCurrentTime());
        MapUtil.changeVisitSiteId(mParam);
        preferDao.create(mParam);
        //点赞量
        mParam.put("fieldName", "up_num");
        mParam.put("op_id", CustomerTrends.OptId.PREFER.getValue());
        customerTrendsDAO.updateNum(mParam);
    }

    @Override
    public void executeTrend(Map mParam) {
    }

}
