/*
 * Records a reprint of a customer note. Unlike the case, doc and video reprint commands, it does
 * no refId lookup, so refName and refUrl come only from the caller. The map is stamped, adjusted
 * by MapUtil.changeVisitSiteId and used to create the reprint record. Routing keys for
 * customer_note then go to UsefulDAO.updateNum, and the RELAY op_id goes to the trends update.
 */
package com.daldaro.ws.business.useful.commad.relay;

import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.daldaro.ws.business.useful.dao.UsefulDAO;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CustomerTrends;
import com.comm.util.MapUtil;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("noteRelayCommand")
public class NoteRelayCommand implements Command {

    @Autowired
    CustomerReprintDAO relayDao;
    @Autowired
    UsefulDAO usefulDAO;
    @Autowired
    CustomerTrendsDAO customerTrendsDAO;


    @Override
    public void execute(Map mParam) {
        mParam.put("reprintTime", DateUtil.getCurrentTime());
        // reprintType copies usefulType; re-putting refCustomerId leaves it mapped to null if
        // absent.
        mParam.put("reprintType", mParam.get("usefulType"));
        mParam.put("refCustomerId", mParam.get("refCustomerId"));
        MapUtil.changeVisitSiteId(mParam);
        relayDao.create(mParam);
        //db增加转载
        mParam.put("up", 1);
        mParam.put("tableName", "customer_note");
        mParam.put("fieldName", "reprint_num");
        mParam.put("majorKey", "customer_note_id");
        usefulDAO.updateNum(mParam);
        //转载量
        mParam.put("fieldName", "reprint_num");
        mParam.put("op_id", CustomerTrends.OptId.RELAY.getValue());
        customerTrendsDAO.updateNum(mParam);
    }

    @Override
    public void executeTrend(Map mParam) {
    }

}
