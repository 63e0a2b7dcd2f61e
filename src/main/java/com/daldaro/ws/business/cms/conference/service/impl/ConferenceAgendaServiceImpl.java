/*
 * Implements the conference agenda service as a thin layer over ConferenceAgendaDAO. Writes run in
 * the class-wide transaction and turn DAO outcomes into a BaseResponseObject instead of throwing.
 * The single-entity and list reads opt out of transactions and return DAO results unchanged.
 * getMapList builds on getAgendaVideoList, wrapping each row and converting the whole response
 * object into a Map.
 */
package com.daldaro.ws.business.cms.conference.service.impl;

import com.daldaro.ws.business.cms.conference.dao.ConferenceAgendaDAO;
import com.daldaro.ws.business.cms.conference.service.ConferenceAgendaService;
import com.comm.model.ConferenceAgenda;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("conferenceAgendaService")
@Transactional(rollbackFor = Exception.class)
public class ConferenceAgendaServiceImpl implements ConferenceAgendaService {

    /**
     * Injected DAO that performs every persistence call; the class holds no other state.
     */
    @Autowired
    ConferenceAgendaDAO dao;

    @Override
    public BaseResponseObject create(Map map) {
        BaseResponseObject responseProcess = new BaseResponseObject();
        // Starting as failed means any exception from the DAO leaves the status false, because
        // success flips it only after the key is stored.
        responseProcess.setResponseStatus(Boolean.FALSE);
        try {
            Long id = dao.create(map);
            responseProcess.setResponsePk(id);
            responseProcess.setResponseStatus(Boolean.TRUE);
        } catch (Exception e) {
            e.printStackTrace();

            responseProcess.setResponseMessage("create error");
        } finally {
            // Runs on success and on failure alike, so the response code is always blank and
            // callers must rely on the status and message.
            responseProcess.setResponseCode("");
        }
        return responseProcess;
    }

    @Override
    public BaseResponseObject update(Map map) {
        BaseResponseObject responseProcess = new BaseResponseObject();
        responseProcess.setResponseStatus(Boolean.FALSE);
        try {
            dao.update(map);
            responseProcess.setResponseStatus(Boolean.TRUE);
        } catch (Exception e) {
            e.printStackTrace();

            responseProcess.setResponseMessage("update error");
        } finally {
            responseProcess.setResponseCode("");
        }
        return responseProcess;
    }

    /**
     * NOT_SUPPORTED runs this read without a transaction and suspends any transaction the caller
     * has open.
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public ConferenceAgenda getById(Long id) {
        return dao.getById(id);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public Page getPageList(Map map) {

        return dao.getPageList(map);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public List<ConferenceAgenda> getList(Map map) {
        return dao.getList(map);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public List<HashMap> getAgendaVideoList(Map map) {
        return dao.getAgendaVideoList(map);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public Integer getCount(Map map) {
        return dao.getCount(map);
    }


    /**
     * Has no NOT_SUPPORTED override, so it runs inside the class-level transaction. A failure sets
     * the code to "exception" and leaves the response data unset.
     */
    @Override
    public Map getMapList(Map mapParam) {
        BaseResponseObject responseProcess = new BaseResponseObject();
        responseProcess.setResponseStatus(Boolean.FALSE);
        List<Map> respList = new ArrayList<Map>();
        try {
            Map mapRes = new HashMap();
            // This is a self-call through this, not through the Spring proxy, so with proxy-based
            // transactions the NOT_SUPPORTED on getAgendaVideoList does not take effect here.
            List<HashMap> list_agenda = getAgendaVideoList(mapParam);
            // A null or empty result skips the loop and yields an empty data_list rather than a
            // missing one.
            if(!CollectionUtils.isEmpty(list_agenda)) {
                for (int t = 0; t < list_agenda.size(); t++) {

                    Map bean = new HashMap();
                    // Each row gets its own map under "conference_agenda"; for example, two rows
                    // give [{conference_agenda: row0}, {conference_agenda: row1}].
                    bean.put("conference_agenda", list_agenda.get(t));
                    respList.add(bean);

                }
            }
            mapRes.put("data_list",respList);

            responseProcess.setResponseData(mapRes);
            responseProcess.setResponseStatus(Boolean.TRUE);
        } catch (Exception e) {
            responseProcess.setResponseCode("exception");
            responseProcess.setResponseStatus(Boolean.FALSE);
            e.printStackTrace();
        }
        // The response object is converted by MapUtil.transBean2Map on both the success path and
        // the failure path.
        return (Map) MapUtil.transBean2Map(responseProcess);
    }
}
