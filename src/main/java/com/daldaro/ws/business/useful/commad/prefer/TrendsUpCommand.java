/*
 * Records a prefer action from one shared parameter map: it stamps a publish time, passes the map
 * through MapUtil, and stores the record with the prefer DAO. It then reuses the same map, adding
 * the column name and operation id, to have the trends DAO update the up_num count.
 */
package com.daldaro.ws.business.useful.commad.prefer;

import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.daldaro.ws.business.useful.enu.OptEnum;
import com.daldaro.ws.business.useful.enu.UsefulEnum;
import com.daldaro.ws.business.useful.service.CommandService;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CustomerTrends;
import com.comm.util.MapUtil;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("trendsUpCommand")
public class TrendsUpCommand implements Command {

    @Autowired
    CustomerPreferDAO preferDao;
    @Autowired
    CustomerTrendsDAO customerTrendsDAO;
    @Autowired
    CommandService commandService;

    @Override
    public void execute(Map mParam) {

        // usefulType must be present and numeric text, or a NullPointerException or
        // NumberFormatException stops the method before anything is written.
        Object usefulTypeValue = mParam.get("usefulType");
        UsefulEnum.getCommandByType(OptEnum.PREFER, Integer.valueOf(usefulTypeValue.toString()), 1);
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
