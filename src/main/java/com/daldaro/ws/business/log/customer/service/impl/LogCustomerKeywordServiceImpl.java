/*
 * Records and queries customer search-keyword log entries through LogCustomerKeywordDAO, wrapping
 * writes and keyword listings in a BaseResponseObject that is flattened to a Map by
 * MapUtil.transBean2Map. Writes fill in or prune keys in the caller's paramMap before handing it
 * to the DAO. The two listing methods share getFormatData, which reduces each row to a single
 * keyWord entry. Plain read methods return DAO results directly and run with transaction
 * propagation NOT_SUPPORTED, so they execute outside any transaction.
 */
package com.daldaro.ws.business.log.customer.service.impl;

import com.daldaro.ws.business.log.customer.dao.LogCustomerKeywordDAO;
import com.daldaro.ws.business.log.customer.service.LogCustomerKeywordService;
import com.comm.model.LogCustomerKeyword;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("logCustomerKeywordService")
@Transactional(rollbackFor = {Exception.class})
public class LogCustomerKeywordServiceImpl implements LogCustomerKeywordService {

    @Autowired
    LogCustomerKeywordDAO dao;

    @Override
    public Map create(Map paramMap) {

        BaseResponseObject responseObject = new BaseResponseObject();
        // Status starts false so that any exception caught below, or any path that skips the DAO
        // call, reports failure.
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // Copies the visitSiteId value into sendSiteId only when it is non-empty, since
            // StringUtils.isEmpty treats both null and "" as empty. The DAO therefore receives
            // both keys for the same site, and a blank visitSiteId leaves sendSiteId as supplied.
            String sendSiteId = StringTool.getMapString(paramMap, "visitSiteId");
            if (!StringUtils.isEmpty(sendSiteId)) {
                paramMap.put("sendSiteId", sendSiteId);
            }
            Long id = dao.create(paramMap);
            // The key returned by dao.create becomes the response primary key.
            responseObject.setResponsePk(id);
            responseObject.setResponseStatus(Boolean.TRUE);
            responseObject.setResponseMessage("日志记录成功");
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            String customerId = StringTool.getMapString(paramMap, "customerId");
            String id = StringTool.getMapString(paramMap, "id");
            StringTool.getMapString(paramMap, "isValid");
            // An update needs customerId or id; with neither present no DAO call is made and
            // status stays false.
            if (customerId.length() > 0 || id.length() > 0) {
                // customerId wins when both are given: for {customerId:"7", id:"3"} the id key is
                // removed and the DAO sees only customerId 7. Otherwise customerId is removed so
                // only id remains, leaving the DAO a single identifying key.
                if (customerId.length() > 0) {
                    paramMap.remove("id");
                    dao.update(paramMap);
                    responseObject.setResponseStatus(Boolean.TRUE);
                } else {
                    paramMap.remove("customerId");
                    dao.update(paramMap);
                    responseObject.setResponseStatus(Boolean.TRUE);
                }
            }

        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public LogCustomerKeyword getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {

        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<LogCustomerKeyword> getList(Map paramMap) {

        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {

        return dao.getCount(paramMap);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        try {
            List<LogCustomerKeyword> data_list = null;
            String isRepeat = StringTool.getMapString(paramMap, "isRepeat");
            // The string "0" (compared case-insensitively) asks for duplicates to be collapsed by
            // setting the groupType and sortType flags for the DAO query.
            if (isRepeat.equalsIgnoreCase("0")) {
                // 去除重复的
                paramMap.put("groupType", 1);
                paramMap.put("sortType", 1);
            }
            // isValid is forced to 1 here, overriding any value the caller put in paramMap, so
            // only valid rows are listed.
            paramMap.put("isValid", 1);
            data_list = dao.getList(paramMap);

            List<Map> respList = getFormatData(data_list, paramMap);

            HashMap<String, Object> responseData = new HashMap<String, Object>();

            // An empty result yields status false with message "NO DATA", while responseData is
            // still attached as an empty map.
            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
                responseObject.setResponseStatus(Boolean.TRUE);
            } else {
                responseObject.setResponseMessage("NO DATA");
                responseObject.setResponseStatus(Boolean.FALSE);
            }
            responseObject.setResponseData(responseData);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private List getFormatData(List<LogCustomerKeyword> data_list, Map paramMap) {
        List<Map> respList = new ArrayList<Map>();
        if (!CollectionUtils.isEmpty(data_list)) {
            for (LogCustomerKeyword bo : data_list) {
                Map logKeyword = new HashMap();
                if (null != bo && null != bo.getKeyWord()) {
                    logKeyword.put("keyWord", bo.getKeyWord());
                } else {
                    logKeyword.put("keyWord", "");
                }
                respList.add(logKeyword);
            }

            return respList;
        }
        return respList;
    }

    // 热词接口
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Map getHotList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        try {
            List<LogCustomerKeyword> data_list = null;
            // Unlike getMapList, paramMap is passed to the DAO unchanged, with no isValid or
            // grouping flags added.
            data_list = dao.getHotList(paramMap);
            List<Map> respList = getFormatData(data_list, paramMap);

            HashMap<String, Object> responseData = new HashMap<String, Object>();

            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
                responseObject.setResponseStatus(Boolean.TRUE);
            } else {
                responseObject.setResponseMessage("NO DATA");
                responseObject.setResponseStatus(Boolean.FALSE);
            }
            responseObject.setResponseData(responseData);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }
}
