/*
 * Withdraws a reprint of a case. The reprint record is updated with isValid set to 0, and then the
 * same case_baseinfo reprint_num routing as the reprint command is used with up=-1, followed by
 * the RELAY trends update.
 */
package com.daldaro.ws.business.useful.commad.relay;

import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.daldaro.ws.business.useful.dao.UsefulDAO;
import com.comm.model.CustomerTrends;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("caseRelayDownCommand")
public class CaseRelayDownCommand implements Command {

    @Autowired
    CaseBaseinfoDAO docDao;
    @Autowired
    CustomerReprintDAO relayDao;
    @Autowired
    UsefulDAO usefulDAO;
    @Autowired
    CustomerTrendsDAO customerTrendsDAO;

    @Override
    public void execute(Map mParam) {
        // isValid is put before relayDao.update so the update receives 0.
        mParam.put("isValid", 0);
        relayDao.update(mParam);
        // up is -1 to mirror the +1 passed when the reprint was created.
        mParam.put("up", -1);
        mParam.put("tableName", "case_baseinfo");
        mParam.put("fieldName", "reprint_num");
        mParam.put("majorKey", "case_id");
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
