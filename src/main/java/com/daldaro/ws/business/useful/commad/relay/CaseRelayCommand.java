/*
 * Records a reprint of a case and raises the reprint counts through one shared parameter map. If
 * refId names an existing case, its name and URL are copied into the map. The map is stamped with
 * reprintTime and reprintType and passed through MapUtil.changeVisitSiteId before the reprint
 * record is created. Routing keys for case_baseinfo then go to UsefulDAO.updateNum, and the RELAY
 * op_id goes to the trends update.
 */
package com.daldaro.ws.business.useful.commad.relay;

import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.daldaro.ws.business.useful.dao.UsefulDAO;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CustomerTrends;
import com.comm.util.MapUtil;
import com.comm.util.ObjectUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("caseRelayCommand")
public class CaseRelayCommand implements Command {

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
        // A missing or empty refId becomes 0 and skips the lookup; a non-numeric value throws
        // NumberFormatException.
        long refId = (ObjectUtils.isNullOrEmpty(mParam.get("refId"))) ? 0 : Long.valueOf(mParam.get("refId").toString());
        CaseBaseinfo doc = null;
        if (refId > 0) {
            doc = docDao.getById(refId);
            // refName and refUrl are set only when the case is found, so a dangling refId still
            // creates a reprint record, just without them.
            if (!ObjectUtils.isNullOrEmpty(doc)) {
                mParam.put("refName", doc.getCaseName());
                mParam.put("refUrl", doc.getCaseUrl());
            }
        }
        mParam.put("reprintTime", DateUtil.getCurrentTime());
        // reprintType copies usefulType; the next put re-stores refCustomerId, which leaves the
        // key mapped to null if it was absent.
        mParam.put("reprintType", mParam.get("usefulType"));
        mParam.put("refCustomerId", mParam.get("refCustomerId"));
        MapUtil.changeVisitSiteId(mParam);
        relayDao.create(mParam);
        //db增加转载
        mParam.put("up", 1);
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
