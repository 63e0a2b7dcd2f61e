/*
 * Stores and reads resource property rows through CmsResourcePropertyDAO, and returns most results
 * as maps built from a BaseResponseObject by MapUtil.transBean2Map, with a status flag, a message
 * and, for lookups, a data_list. create, update, delete, getMapById and the two aggregation
 * methods run under the class-level transaction. getById, getPageList, getList, getCount and
 * getMapList opt out of transactions and pass the caller's map to the DAO.
 * getCustomerIdPropertyList loads the videos, topics, documents and cases of a comma-separated set
 * of customers and fetches each kind's properties in a separate query by resource type. It then
 * hands all eight lists to getResourcePropertyListByCustomer, which joins them in memory into one
 * property-name string per customer; getResourcePropertyList groups names per resource id for a
 * single type.
 */
package com.daldaro.ws.business.cms.property.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.property.dao.CmsResourcePropertyDAO;
import com.daldaro.ws.business.cms.property.service.CmsResourcePropertyService;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.comm.data.property.dao.CommDataPropertyDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsDoc;
import com.comm.model.CmsResourceProperty;
import com.comm.model.CmsTopic;
import com.comm.model.CmsVideo;
import com.comm.model.CommDataProperty;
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

/**
 * Registered as the bean cmsResourcePropertyService; the class-level annotation makes any
 * Exception a rollback cause for public methods that do not declare their own transaction setting.
 */
@Service("cmsResourcePropertyService")
// 配置事务
@Transactional(rollbackFor = Exception.class)
public class CmsResourcePropertyServiceImpl implements CmsResourcePropertyService {

    /**
     * Property-row DAO used by the CRUD calls and by the per-type property queries that the
     * aggregation methods join against content rows.
     */
    @Autowired
    CmsResourcePropertyDAO dao;

    @Autowired
    CommDataPropertyDAO commDataPropertyDao;

    /**
     * The video, document, topic and case DAOs are only read, to find which resources belong to
     * the requested customers; their rows supply the resource ids and owner ids the join compares.
     */
    @Autowired
    VideoDAO cmsVideoDAO;

    @Autowired
    DocDAO cmsDocDAO;

    @Autowired
    TopicDAO cmsTopicDAO;
    
    @Autowired
    CaseBaseinfoDAO caseBaseinfoDAO;

    /**
     * The response holds the value returned by dao.create as responsePk, status true and the
     * success message. If the DAO throws, the exception is printed and swallowed, so the map
     * carries status false without the success message and the caller learns of the failure only
     * through that flag.
     */
    @Override
    public Map create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Status starts false so that any path that never reaches the success line reports
        // failure.
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(Boolean.TRUE);
            responseObject.setResponseMessage("创建属性成功");
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Follows the same response pattern as create but sets no responsePk; the caller's whole map
     * is handed to dao.update.
     */
    @Override
    public Map update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
            responseObject.setResponseMessage("更新属性成功");
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * NOT_SUPPORTED runs these reads outside any transaction, suspending one the caller may hold,
     * and each returns the DAO result as it is.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CmsResourceProperty getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    /**
     * Unlike getMapById and the aggregation methods, this adds no isValid, firstResult or
     * maxResult defaults; whatever keys the caller put in the map reach the DAO unchanged.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CmsResourceProperty> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    /**
     * Converts each row returned for the caller's unchanged map with MapUtil.transBean2Map and
     * puts the list under data_list. When no row comes back, the status is false with the message
     * NO DATA and responseData is an empty map; an exception is printed and reported only as
     * status false.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        try {
            // 列表
            List<Map> respList = new ArrayList<Map>();
            String treeLevel = StringTool.getMapString(paramMap, "treeLevel");
            List<CmsResourceProperty> data_list = null;
            // 查询属性列表
            data_list = dao.getList(paramMap);
            if (!CollectionUtils.isEmpty(data_list)) {
                for (CmsResourceProperty bo : data_list) {
                    respList.add(MapUtil.transBean2Map(bo));
                }
            }
            // 设置返回数据
            HashMap responseData = new HashMap();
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

    /**
     * Writes isValid=1, firstResult=0 and maxResult=1 into the caller's own paramMap before
     * querying, so those keys overwrite any values it held and stay set after the call. The query
     * is limited to one row through maxResult, so data_list holds at most that one converted row.
     * Which row wins when several match depends on the DAO's ordering.
     */
    @Override
    public Map getMapById(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        try {
            // 数据是否有效 1：有效
            paramMap.put("isValid", 1);
            //获取第一个，如果属性不唯一，取第一个
            paramMap.put("firstResult", 0);
            paramMap.put("maxResult", 1);
            List<CmsResourceProperty> property_list = dao.getList(paramMap);
            HashMap responseData = new HashMap();
            List<Map> respList = null;
            if (!CollectionUtils.isEmpty(property_list)) {
                respList = new ArrayList<Map>();
                for (CmsResourceProperty bo : property_list) {
                    respList.add(MapUtil.transBean2Map(bo));
                }
            }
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
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Only the id is copied into a fresh map for dao.delete, so no other key from the caller's map
     * reaches the DAO. When id is missing or empty, no DAO call is made, yet the response still
     * reports status true with the delete message.
     */
    @Override
    public Map delete(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            String id = StringTool.getMapString(paramMap, "id");
            if (!StringUtils.isEmpty(id)) {
                Map delete_paramMap = new HashMap();
                delete_paramMap.put("id", id);
                dao.delete(delete_paramMap);
            }
            responseObject.setResponseStatus(Boolean.TRUE);
            responseObject.setResponseMessage("删除属性成功");
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * customerIdList is a comma-separated string of customer ids. For example, "12,34" produces up
     * to two entries, {customerId: "12", propertyNameList: ...} and {customerId: "34", ...}. Each
     * entry appears only if that customer owns a valid video, topic, case or document carrying a
     * property with a path name. Ids are split on commas and not trimmed, so "12, 34" looks for a
     * customer " 34".
     */
    @Override
    public Map getCustomerIdPropertyList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        List<Map> respList = new ArrayList<Map>();
        try {
            // 客户id列表，用逗号隔开
            String customerIdList = StringTool.getMapString(paramMap, "customerIdList");
            // An empty list skips every query, so respList stays empty and the response reports NO
            // DATA.
            if (customerIdList.length() > 0) {
                // 视频id列表，用逗号隔开
                StringBuffer videoResourceIdList = new StringBuffer("");
                // 专题id列表，用逗号隔开
                StringBuffer topicResourceIdList = new StringBuffer("");
                // 资讯id列表，用逗号隔开
                StringBuffer docResourceIdList = new StringBuffer("");
                
                // 病例id列表，用逗号隔开
                StringBuffer caseResourceIdList  = new StringBuffer(""); 
                
                StringBuffer propertyNameList = new StringBuffer("");

                //存储查出来的视频列表
                List<CmsVideo> cmsVideoList = null;
                //存储查出来的专题列表
                List<CmsTopic> cmsTopicList = null;
                //存储查出来的资讯列表
                List<CmsDoc> cmsDocList = null;
                //存储查出来的病例列表
                List<CaseBaseinfo> caseBaseinfoList = null;
                //存储查出来的视频属性列表
                List<CmsResourceProperty> videoResourcePropertyList = null;
                //存储查出来的专题属性列表
                List<CmsResourceProperty> topicResourcePropertyList = null;
                //存储查出来的资讯属性列表
                List<CmsResourceProperty> docResourcePropertyList = null;
                //存储查出来的病例属性列表
                List<CmsResourceProperty> caseResourcePropertyList = null;
                //存储查出来的客户属性列表
                List<CommDataProperty> commDataPropertyList = null;
                
                
                //查询视频列表
                Map videoMap = new HashMap();
                //获取所有列表
                videoMap.put("firstResult", 0);
                videoMap.put("isValid", 1);
                videoMap.put("maxResult", Long.MAX_VALUE);
                videoMap.put("refCustomerIdList", customerIdList);
                cmsVideoList = cmsVideoDAO.getList(videoMap);
                // The ids collected here go as one comma-joined buffer to the property query for
                // this kind. Each id is followed by a comma before StringTool.splitTail is
                // applied, so ids 100 and 101 give "100,101," just before that call.
                if (!CollectionUtils.isEmpty(cmsVideoList)) {
                    videoResourceIdList = new StringBuffer("");
                    for (int i = 0; i < cmsVideoList.size(); i++) {
                        CmsVideo cmsVideo = cmsVideoList.get(i);
                        videoResourceIdList.append(cmsVideo.getVideoId());
                        videoResourceIdList.append(",");
                    }
                    videoResourceIdList = StringTool.splitTail(videoResourceIdList);
                }
                
                //查询专题列表
                Map topicMap = new HashMap();
                //获取所有列表
                topicMap.put("firstResult", 0);
                topicMap.put("isValid", 1);
                topicMap.put("maxResult", Long.MAX_VALUE);
                // The ids go here under the key CustomerIdList, while the video, document and case
                // queries use refCustomerIdList; each key has to match the parameter name its own
                // DAO query reads.
                topicMap.put("CustomerIdList", customerIdList);
                cmsTopicList = cmsTopicDAO.getList(topicMap);
                if (!CollectionUtils.isEmpty(cmsTopicList)) {
                    topicResourceIdList = new StringBuffer("");
                    for (int i = 0; i < cmsTopicList.size(); i++) {
                        CmsTopic cmsTopic = cmsTopicList.get(i);
                        topicResourceIdList.append(cmsTopic.getTopicId());
                        topicResourceIdList.append(",");
                    }
                    topicResourceIdList = StringTool.splitTail(topicResourceIdList);
                }               
                
                //查询资讯列表
                Map docMap = new HashMap();
                //获取所有列表
                docMap.put("firstResult", 0);
                docMap.put("isValid", 1);
                docMap.put("maxResult", Long.MAX_VALUE);
                docMap.put("refCustomerIdList", customerIdList);
                cmsDocList = cmsDocDAO.getList(docMap);
                if (!CollectionUtils.isEmpty(cmsDocList)) {
                    docResourceIdList = new StringBuffer("");
                    for (int i = 0; i < cmsDocList.size(); i++) {
                        CmsDoc cmsDoc = cmsDocList.get(i);
                        docResourceIdList.append(cmsDoc.getDocId());
                        docResourceIdList.append(",");
                    }
                    docResourceIdList = StringTool.splitTail(docResourceIdList);
                }
                
                //查询病例列表
                Map casceMap = new HashMap();
                //获取所有列表
                casceMap.put("firstResult", 0);
                casceMap.put("isValid", 1);
                casceMap.put("maxResult", Long.MAX_VALUE);
                casceMap.put("refCustomerIdList", customerIdList);
                caseBaseinfoList = caseBaseinfoDAO.getList(casceMap);
                if (!CollectionUtils.isEmpty(caseBaseinfoList)) {
                	caseResourceIdList = new StringBuffer("");
                    for (int i = 0; i < caseBaseinfoList.size(); i++) {
                    	CaseBaseinfo caseBaseinfo = caseBaseinfoList.get(i);
                    	caseResourceIdList.append(caseBaseinfo.getCaseId());
                    	caseResourceIdList.append(",");
                    }
                    caseResourceIdList = StringTool.splitTail(caseResourceIdList);
                }

                
                //查询视频属性列表
                Map videoPropertyMap = new HashMap();
                //获取所有列表
                videoPropertyMap.put("firstResult", 0);
                videoPropertyMap.put("isValid", 1);
                videoPropertyMap.put("maxResult", Long.MAX_VALUE);
                // Each property query is scoped both by one content kind's id buffer and by that
                // kind's resource type. The later join matches on id only, so this pairing is what
                // keeps, for example, video 5 and document 5 from sharing properties. The buffer
                // object itself is put into the map. When a kind found no content, its buffer is
                // still empty here; any rows returned for it are never matched, because the join
                // walks that kind's empty content list.
                videoPropertyMap.put("resourceIdList", videoResourceIdList);
                //视频资源类型id为1
                videoPropertyMap.put("resourceType", 1);
                videoResourcePropertyList = dao.getList(videoPropertyMap);
                
                //查询专题属性列表
                Map topicPropertyMap = new HashMap();
                //获取所有列表
                topicPropertyMap.put("firstResult", 0);
                topicPropertyMap.put("isValid", 1);
                topicPropertyMap.put("maxResult", Long.MAX_VALUE);
                topicPropertyMap.put("resourceIdList", topicResourceIdList);
                //专题资源类型id为4
                topicPropertyMap.put("resourceType", 4);
                topicResourcePropertyList = dao.getList(topicPropertyMap);
                
                //查询资讯属性列表
                Map docPropertyMap = new HashMap();
                //获取所有列表
                docPropertyMap.put("firstResult", 0);
                docPropertyMap.put("isValid", 1);
                docPropertyMap.put("maxResult", Long.MAX_VALUE);
                docPropertyMap.put("resourceIdList", docResourceIdList);
                //资讯资源类型id为2
                docPropertyMap.put("resourceType", 2);
                docResourcePropertyList = dao.getList(docPropertyMap);
                
                //查询病例属性列表
                Map casePropertyMap = new HashMap();
                //获取所有列表
                casePropertyMap.put("firstResult", 0);
                casePropertyMap.put("isValid", 1);
                casePropertyMap.put("maxResult", Long.MAX_VALUE);
                casePropertyMap.put("resourceIdList", caseResourceIdList);
                //病例资源类型id为7
                casePropertyMap.put("resourceType", 7);
                caseResourcePropertyList = dao.getList(casePropertyMap); 
                
                //查询客戶媒体属性
                if (customerIdList.length() > 0) {
                    // Each customer is joined separately against all eight lists, so the work
                    // grows with the number of customers times content rows times property rows.
                    String[] customerArr = customerIdList.split(",");
                    for (String customerId : customerArr) {
                        Map map = new HashMap();
                        map.put("customerId", customerId);
                        propertyNameList = new StringBuffer("");
                        // The returned buffer ends with a comma whenever anything matched.
                        // splitTail runs on it first, and StringTool.removeDuplicate is then
                        // applied to the whole joined string, in addition to the per-path call
                        // made inside the join.
                        propertyNameList = getResourcePropertyListByCustomer(customerId, cmsVideoList, cmsTopicList, caseBaseinfoList, cmsDocList, videoResourcePropertyList
                                , topicResourcePropertyList, caseResourcePropertyList, docResourcePropertyList);
                        //去掉最后位“，”
                        propertyNameList = StringTool.splitTail(propertyNameList);
                        map.put("propertyNameList", StringTool.removeDuplicate(propertyNameList.toString()));
                        // A customer whose buffer is empty after these steps is left out of
                        // data_list rather than listed with an empty string.
                        if (propertyNameList != null && propertyNameList.length() > 0) {
                            respList.add(map);
                        }                        
                    }
                }
                
            }

            // 设置返回数据
            HashMap responseData = new HashMap();
            // data_list is set only when at least one customer matched; otherwise the status is
            // false with NO DATA, which is also what a blank customerIdList produces.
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
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Groups property path names by resource for one resource type. A single query loads all valid
     * properties whose resource id is in resourceIdList, then each requested id is compared with
     * those rows. For example, with resourceIdList "5,9", a resource 5 with two property rows
     * contributes two comma-terminated names, and a resource 9 with none gets no entry. Both
     * parameters must be non-empty, otherwise the response is NO DATA.
     */
    @Override
    public Map getResourcePropertyList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        // 列表
        List<Map> respList = new ArrayList<Map>();
        try {
            // 资源id列表，用逗号隔开
            String resourceIdList = StringTool.getMapString(paramMap, "resourceIdList");
            String resourceType = StringTool.getMapString(paramMap, "resourceType");
            if (resourceIdList.length() > 0 && !StringUtils.isEmpty(resourceType)) {
                //存储查出来的属性列表
                List<CmsResourceProperty> cmsResourcePropertyList = null;
                //查询属性列表
                Map seleMap = new HashMap();
                seleMap.put("resourceIdList", resourceIdList);
                seleMap.put("resourceType", resourceType);
                seleMap.put("isValid", 1);
                seleMap.put("firstResult", 0);
                seleMap.put("maxResult", Long.MAX_VALUE);
                cmsResourcePropertyList = dao.getList(seleMap);
                //查询资源属性
                String[] resourceArr = resourceIdList.split(",");
                StringBuffer propertyNameList = null;
                // Requested ids are not trimmed and are compared, ignoring case, with the string
                // form of each property's resourceId. So "5" matches a resourceId of 5 but " 5"
                // does not, and an id listed twice yields two identical entries.
                for (String resourceId : resourceArr) {
                    Map map = new HashMap();
                    map.put("resourceId", resourceId);
                    propertyNameList = new StringBuffer("");
                    if (!CollectionUtils.isEmpty(cmsResourcePropertyList)) {
                        for (int i = 0; i < cmsResourcePropertyList.size(); i++) {
                            CmsResourceProperty cmsResourceProperty = cmsResourcePropertyList.get(i);
                            // Every property row is scanned for every requested id; rows without a
                            // path name are ignored, and each kept name passes through
                            // StringTool.removeDuplicate before its comma is appended.
                            if (cmsResourceProperty.getPropertyPathName() != null 
                                    && resourceId.equalsIgnoreCase(cmsResourceProperty.getResourceId().toString())) {
                                propertyNameList.append(StringTool.removeDuplicate(cmsResourceProperty.getPropertyPathName()));
                                propertyNameList.append(",");
                            }
                        }
                        propertyNameList = StringTool.splitTail(propertyNameList);
                    }
                    propertyNameList = StringTool.splitTail(propertyNameList);
                    map.put("propertyNameList", StringTool.removeDuplicate(propertyNameList.toString()));
                    if (propertyNameList != null && propertyNameList.length() > 0) {
                        respList.add(map);
                    }                        
                }
                
            }
            
            // 设置返回数据
            HashMap responseData = new HashMap();
            if (!CollectionUtils.isEmpty(respList)) {                
                responseData.put("data_list", respList);
                responseObject.setResponseStatus(Boolean.TRUE);
            } else {
                responseObject.setResponseMessage("NO DATA");
                responseObject.setResponseStatus(Boolean.FALSE);
            }
            responseObject.setResponseData(responseData);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * 按相应条件查询资源属性列表
     * @param customerId 客户id
     * @param cmsVideoList 视频列表
     * @param cmsTopicList 专题列表
     * @param caseBaseinfoList 病例列表
     * @param cmsDocList 资讯列表
     * @param videoResourcePropertyList 视频属性列表
     * @param topicResourcePropertyList 专题属性列表
     * @param caseResourcePropertyList 病例属性列表
     * @param docResourcePropertyList 资讯属性列表
     * @return 根据查询条件客户的查询属性列表
     */
    public StringBuffer getResourcePropertyListByCustomer(String customerId
            , List<CmsVideo> cmsVideoList, List<CmsTopic> cmsTopicList, List<CaseBaseinfo> caseBaseinfoList, List<CmsDoc> cmsDocList,
            List<CmsResourceProperty> videoResourcePropertyList, List<CmsResourceProperty> topicResourcePropertyList, List<CmsResourceProperty> caseResourcePropertyList
            , List<CmsResourceProperty> docResourcePropertyList) {
        // Four passes run in a fixed order (videos, topics, cases, then documents), so names
        // appear in that order. A content row belongs to the customer when the string form of its
        // owner id equals customerId, ignoring case. A property belongs to that row when compareTo
        // on the two ids returns 0. For example, customer 12 owning video 100 with path X and
        // document 300 with path Y yields the X entry, a comma, the Y entry and a trailing comma.
        StringBuffer propertyNameList = new StringBuffer("");
        if (!CollectionUtils.isEmpty(cmsVideoList)) {
           for (CmsVideo cmsVideo : cmsVideoList) {
               // Rows without an owner id are skipped, and property rows need a non-null
               // resourceId and path name. The content id itself is called with compareTo, so it
               // must be non-null.
               if (cmsVideo.getRefCustomerId() != null 
                       && customerId.equalsIgnoreCase(cmsVideo.getRefCustomerId().toString())) {
                   if (!CollectionUtils.isEmpty(videoResourcePropertyList)) {
                       for (CmsResourceProperty cmsResourceProperty : videoResourcePropertyList) {
                           if (cmsResourceProperty.getResourceId() != null 
                                   && cmsVideo.getVideoId().compareTo(cmsResourceProperty.getResourceId()) == 0
                                   && cmsResourceProperty.getPropertyPathName() != null) {
                               propertyNameList.append(StringTool.removeDuplicate(cmsResourceProperty.getPropertyPathName()));
                               propertyNameList.append(",");
                           }
                       }
                   }
                   
               }
           }
        }
        // Topics are matched through getCustomerId, while videos, cases and documents use
        // getRefCustomerId.
        if (!CollectionUtils.isEmpty(cmsTopicList)) {
            for (CmsTopic cmsTopic : cmsTopicList) {
                if (cmsTopic.getCustomerId() != null 
                        && customerId.equalsIgnoreCase(cmsTopic.getCustomerId().toString())) {
                    if (!CollectionUtils.isEmpty(topicResourcePropertyList)) {
                        for (CmsResourceProperty cmsResourceProperty : topicResourcePropertyList) {
                            if (cmsResourceProperty.getResourceId() != null 
                                    && cmsTopic.getTopicId().compareTo(cmsResourceProperty.getResourceId()) == 0
                                    && cmsResourceProperty.getPropertyPathName() != null) {
                                propertyNameList.append(StringTool.removeDuplicate(cmsResourceProperty.getPropertyPathName()));
                                propertyNameList.append(",");
                            }
                        }
                    }
                    
                }
            }
        }
        if (!CollectionUtils.isEmpty(caseBaseinfoList)) {
            for (CaseBaseinfo caseBaseinfo : caseBaseinfoList) {
                if (caseBaseinfo.getRefCustomerId() != null 
                        && customerId.equalsIgnoreCase(caseBaseinfo.getRefCustomerId().toString())) {
                    if (!CollectionUtils.isEmpty(caseResourcePropertyList)) {
                        for (CmsResourceProperty cmsResourceProperty : caseResourcePropertyList) {
                            if (cmsResourceProperty.getResourceId() != null 
                                    && caseBaseinfo.getCaseId().compareTo(cmsResourceProperty.getResourceId()) == 0
                                    && cmsResourceProperty.getPropertyPathName() != null) {
                                propertyNameList.append(StringTool.removeDuplicate(cmsResourceProperty.getPropertyPathName()));
                                propertyNameList.append(",");
                            }
                        }
                    }
                    
                }
            }
        }
        if (!CollectionUtils.isEmpty(cmsDocList)) {
            for (CmsDoc cmsDoc : cmsDocList) {
                if (cmsDoc.getRefCustomerId() != null
                        && customerId.equalsIgnoreCase(cmsDoc.getRefCustomerId().toString())) {
                    if (!CollectionUtils.isEmpty(docResourcePropertyList)) {
                        for (CmsResourceProperty cmsResourceProperty : docResourcePropertyList) {
                            if (cmsResourceProperty.getResourceId() != null 
                                    && cmsDoc.getDocId().compareTo(cmsResourceProperty.getResourceId()) == 0
                                    && cmsResourceProperty.getPropertyPathName() != null) {
                                propertyNameList.append(StringTool.removeDuplicate(cmsResourceProperty.getPropertyPathName()));
                                propertyNameList.append(",");
                            }
                        }
                    }
                }
            }
        }
        
        // The buffer is returned with its trailing comma, or empty when nothing matched; the
        // caller applies splitTail and removeDuplicate to it.
        return propertyNameList;
    }
}
