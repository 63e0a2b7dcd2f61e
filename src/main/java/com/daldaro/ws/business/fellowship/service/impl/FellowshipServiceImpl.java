/*
 * Exposes fellowship records as response maps by delegating storage to FellowshipDAO and pairing
 * each record with one attachment from FellowshipAttachmentDAO. The read methods hand the DAO's
 * result straight back, while getMapList and getMapById filter to valid rows, run them through
 * getFormatData and wrap the output in a BaseResponseObject turned into a Map. create, update and
 * delete catch any exception and report the outcome only through the response status. Callers
 * always receive a Map and must check its status to tell success from failure.
 */
package com.daldaro.ws.business.fellowship.service.impl;

import com.daldaro.ws.business.fellowship.dao.FellowshipAttachmentDAO;
import com.daldaro.ws.business.fellowship.dao.FellowshipDAO;
import com.daldaro.ws.business.fellowship.service.FellowshipService;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.model.Fellowship;
import com.comm.model.FellowshipAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "fellowshipService")
@Transactional(rollbackFor = Exception.class)
public class FellowshipServiceImpl implements FellowshipService {
    /**
     * Fellowship table access, used for queries and writes and to format each record in
     * getFormatData.
     */
    @Autowired
    FellowshipDAO dao;
    /**
     * Attachment access, used only by getFormatData to fetch and format one attachment per
     * fellowship.
     */
    @Autowired FellowshipAttachmentDAO fellowshipAttachmentDAO;
    /**
     * Plain read methods run with NOT_SUPPORTED, so they run outside any transaction, suspending
     * one the caller has open.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Fellowship getById(Long uuid) {
        return dao.getById(uuid);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<Fellowship> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    /**
     * Wraps the valid fellowships matching paramMap, each paired with an attachment, under
     * "data_list"; an empty result gives status FALSE with message "NO DATA".
     */
    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        // useFlag picks the attachment type that getFormatData asks for and formats.
        String useFlag = StringTool.getMapString(paramMap, "useFlag");
        // Writes into the caller's map, so the "isValid" filter stays in paramMap after the call
        // returns.
        paramMap.put("isValid","1");
        List<Fellowship> fellowship_list = dao.getList(paramMap);
        HashMap responseData = new HashMap();
        List<Map> respList = getFormatData(fellowship_list,useFlag);
        if (! CollectionUtils.isEmpty(respList)){
            responseData.put("data_list", respList);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
        }else{
            responseObject.setResponseMessage("NO DATA");
            responseObject.setResponseStatus(Boolean.FALSE);
        }

        // The response object is turned into a plain Map, so callers read status, message and data
        // by key.
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // The id comes from the current time and is written into paramMap before the insert;
            // the same value is returned as the response key.
            Long fellowshipId = DateTimeUtil.uniqueCurrentTimeMillis();
            paramMap.put("fellowshipId",fellowshipId);
            dao.create(paramMap);
            responseObject.setResponsePk(fellowshipId);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
        }

        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Filters the list query by whatever keys paramMap carries, rather than looking up a single
     * key itself.
     */
    @Override
    public Map getMapById(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        paramMap.put("isValid",1);
        // firstResult 0 and maxResult 1 are paging keys handed to the DAO, so this method reads
        // one row instead of a whole list.
        paramMap.put("firstResult",0);
        paramMap.put("maxResult",1);
        String useFlag = StringTool.getMapString(paramMap, "useFlag");
        List<Fellowship> fellowship_list = dao.getList(paramMap);
        HashMap responseData = new HashMap();
        List<Map> respList = getFormatData(fellowship_list,useFlag);
        if (!CollectionUtils.isEmpty(respList)){
            responseData.put("data_list", respList);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
        } else{
            responseObject.setResponseMessage("NO DATA");
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map delete(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            dao.delete(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }
    /**
     * Turns each fellowship into a map with "fellowship" and "fellowship_attachment" entries,
     * using a single attachment query for the whole list; an empty or null list gives an empty
     * result.
     */
    public List<Map> getFormatData(List<Fellowship> video_list,String useFlag){
        List<Map> respList = new ArrayList();
        // Builds the comma-separated id list for the attachment query; ids 10, 20 and 30 give
        // "10,20,30".
        StringBuffer fellowshipList = new StringBuffer("");
        if (! CollectionUtils.isEmpty(video_list)){
            for (int i = 0; i < video_list.size(); i++) {
                Fellowship fellowship = video_list.get(i);
                fellowshipList.append(fellowship.getFellowshipId());
                // A comma is added after every id except the last, so the list has no trailing
                // separator.
                if (i < (video_list.size() - 1)) {
                    fellowshipList.append(",");
                }
            }
            System.out.println("useFlag========="+useFlag);
            Map attachment_param = new HashMap();
            attachment_param.put("fellowshipIdList", fellowshipList.toString());
            attachment_param.put("fellowshipAttType",useFlag);
            attachment_param.put("isValid", 1);
            attachment_param.put("firstResult", 0);
            // Integer.MAX_VALUE as the page size asks for every matching attachment in one call.
            attachment_param.put("maxResult", Integer.MAX_VALUE);
            List<FellowshipAttachment> videoTag_list = fellowshipAttachmentDAO.getList(attachment_param);
            if (! CollectionUtils.isEmpty(video_list)){
                for (Fellowship cmsVideo : video_list){
                    Map map = new HashMap();
                    map.put("fellowship", dao.formatMap(cmsVideo));
                    boolean isExist = Boolean.FALSE;
                    FellowshipAttachment ok_cmsVideoAttachment = null;
                    if (! CollectionUtils.isEmpty(videoTag_list)) {
                        // Linear scan for each fellowship, so the cost grows with fellowships
                        // times attachments; the first attachment with the same id wins.
                        for (FellowshipAttachment cmsVideoAttachment : videoTag_list) {
                            if (cmsVideoAttachment.getFellowshipId().compareTo(cmsVideo.getFellowshipId()) == 0) {
                                isExist = Boolean.TRUE;
                                ok_cmsVideoAttachment = cmsVideoAttachment;
                                break;
                            }
                        }
                        // A fellowship with no matching attachment gets an empty
                        // FellowshipAttachment, so every result map carries an attachment entry.
                        if (!isExist) {
                            ok_cmsVideoAttachment = new FellowshipAttachment();
                        }
                    } else {
                        ok_cmsVideoAttachment = new FellowshipAttachment();
                    }
                    // The same useFlag that filtered the query is passed to the attachment
                    // formatter.
                    map.put("fellowship_attachment",fellowshipAttachmentDAO.formatMap(ok_cmsVideoAttachment,useFlag));
                    System.out.println("map" + map);
                    respList.add(map);
                }
                return respList;
            }else{
                return respList;
            }
        }
        else{
            return respList;
        }
    }
}
