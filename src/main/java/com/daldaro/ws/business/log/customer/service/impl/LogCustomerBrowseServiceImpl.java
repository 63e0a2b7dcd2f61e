/*
 * Records customer browse events and returns browse history built from the log DAO and four
 * content DAOs (video, doc, topic, case). On create, a log row is inserted and, for visit sites
 * "5" and "6", a "resourceId/resourceType" browseUrl also triggers a counter update on the
 * matching content DAO. getMapList queries log rows, then getFormatData resolves each row's URL to
 * a numeric content id, looks up that content's name, template path, storage path and valid flag,
 * and filters rows by visit site. Write methods run in the class-level transaction; the plain read
 * methods are marked NOT_SUPPORTED.
 */
package com.daldaro.ws.business.log.customer.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.log.customer.dao.LogCustomerBrowseDAO;
import com.daldaro.ws.business.log.customer.service.LogCustomerBrowseService;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsDoc;
import com.comm.model.CmsTopic;
import com.comm.model.CmsVideo;
import com.comm.model.LogCustomerBrowse;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>Title:用户浏览日志接口实现</p>
 */
@Service("logCustomerBrowseService")
@Transactional(rollbackFor = Exception.class)
public class LogCustomerBrowseServiceImpl implements LogCustomerBrowseService {
    /**
     * DAO for the browse log rows, used by every public method for inserts, updates and queries.
     */
    @Autowired
    LogCustomerBrowseDAO dao;

    /**
     * The four content DAOs serve two roles: create updates their counters, and getFormatData
     * reads names, templates and storage paths from them.
     */
    @Autowired
    VideoDAO videoDao;
    @Autowired
    TopicDAO topicDao;
    @Autowired
    DocDAO docDao;
    @Autowired
    CaseBaseinfoDAO caseBaseinfoDao;

    /**
     * 新增
     *
     * @param paramMap
     * @return BaseResponseObject:responseStatus(true/false) responseCode() responseMessage() responsePk(主键)
     */
    @Override
    public BaseResponseObject create(Map paramMap) {
        // Status starts as false, so an exception before the insert finishes returns an
        // unsuccessful response.
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // A non-empty visitSiteId is also stored under sendSiteId in the same map that is
            // passed to the insert.
            String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
            if (!StringUtils.isEmpty(visitSiteId))
                paramMap.put("sendSiteId", visitSiteId);
            // Only the presence of the key matters: any caller-supplied openTime value is replaced
            // with the server's current time.
            if (paramMap.containsKey("openTime"))
                paramMap.put("openTime", DateUtil.getCurrentTime());
            // Every new log row is inserted as valid ("1"); delete later sets this flag to 0.
            paramMap.put("isValid", "1");
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(true);
            // Success is already set here, so a failure in the counter update below still returns
            // status true with the new primary key.
            if(!StringUtils.isEmpty(visitSiteId)&& (visitSiteId.equalsIgnoreCase("5")||visitSiteId.equalsIgnoreCase("6"))) {
                String browseUrl = StringTool.getMapString(paramMap, "browseUrl");
                // browseUrl is expected as "resourceId/resourceType", e.g. "123/2" gives
                // resourceId "123" and type 2, which updates doc 123's browseNum.
                if (!StringUtils.isEmpty(browseUrl) && browseUrl.indexOf("/")>-1) {
                    String[] idArray = browseUrl.split("/");
                    String resourceId = idArray[0];
                    String resourceType = idArray[1];
                    Map updateMap = new HashMap();
                    if(!StringUtils.isEmpty(resourceId)&&!StringUtils.isEmpty(resourceType)) {
                        // A non-numeric type makes Integer.valueOf throw, which ends in the catch
                        // below. Type 1 updates a video's playNum, 2 a doc, 4 a topic and 7 a
                        // case; any other type updates nothing.
                        switch (Integer.valueOf(resourceType)) {
                            case 1:
                                updateMap = new HashMap();
                                updateMap.put("videoId", resourceId);
                                updateMap.put("playNum", "true");
                                updateMap.put("logFlag", "false");
                                videoDao.update(updateMap);
                                break;
                            case 2:
                                updateMap = new HashMap();
                                updateMap.put("docId", resourceId);
                                updateMap.put("browseNum", "true");
                                updateMap.put("logFlag", "false");
                                docDao.update(updateMap);
                                break;
                            case 4:
                                updateMap = new HashMap();
                                updateMap.put("topicId", resourceId);
                                updateMap.put("browseNum", "true");
                                updateMap.put("logFlag", "false");
                                topicDao.update(updateMap);
                                break;
                            case 7:
                                updateMap = new HashMap();
                                updateMap.put("caseId", resourceId);
                                updateMap.put("browseNum", "true");
                                updateMap.put("logFlag", "false");
                                caseBaseinfoDao.update(updateMap);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Exceptions are printed and not rethrown, so the caller only sees the status flag
            // that was set before the failure.
            ex.printStackTrace();
        }
        return responseObject;
    }

    /**
     * 更新
     *
     * @param paramMap
     * @return BaseResponseObject
     */
    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // Only the presence of the keys is checked, not their values; without either key
            // nothing is written and code 9X0003 is returned.
            if (!paramMap.containsKey("id") && !paramMap.containsKey("customerId")) {
                responseObject.setResponseMessage("数据不完整");
                responseObject.setResponseCode("9X0003");
            } else {
                // opSource is dropped so that it is never passed to the DAO update.
                paramMap.remove("opSource");
                // As in create, a supplied leaveTime key is overwritten with the server's current
                // time.
                if (paramMap.containsKey("leaveTime")) {
                    paramMap.put("leaveTime", DateUtil.getCurrentTime());
                }
                dao.update(paramMap);
                responseObject.setResponseCode("success");
                responseObject.setResponseStatus(true);
            }

        } catch (Exception ex) {
            // Any DAO failure is reported with code "exception" and status false.
            responseObject.setResponseCode("exception");
            responseObject.setResponseStatus(false);
            ex.printStackTrace();
        }
        return responseObject;
    }

    /**
     * 按主键查询，不在事务中执行
     *
     * @param id
     * @return LogCustomerBrowse对象
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public LogCustomerBrowse getById(Long id) {
        // NOT_SUPPORTED makes this read run outside a transaction, suspending any transaction the
        // caller has open; the other read methods marked the same way behave alike.
        return dao.getById(id);
    }

    /**
     * 描述：分页查询
     *
     * @param paramMap 查询条件
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<LogCustomerBrowse> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Map getMapList(Map paramMap) {
        // The response starts with status false and empty strings for code and message.
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        try {
            // opSource is removed from the query filters. Each row's own opSource is still read
            // later in getFormatData.
            paramMap.remove("opSource");
            String groupType = StringTool.getMapString(paramMap, "groupType");
            String browseType = StringTool.getMapString(paramMap, "browseType");
            String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
            paramMap.remove(visitSiteId);
            // A comma-separated browseType such as "4,5" is moved to the browseTypes key. A single
            // value such as "4" stays under browseType, and so does a value that starts with a
            // comma, because indexOf must be above 0.
            if (StringUtils.isNotEmpty(browseType) && browseType.indexOf(",") > 0){
                paramMap.put("browseTypes", browseType);
                paramMap.remove("browseType");
            }
            List<LogCustomerBrowse> data_list = null;
            // groupType "1" selects the grouped query; any other value, or none, selects the plain
            // list.
            if ("1".equals(groupType)) {
                data_list = dao.getGroupList(paramMap);
            } else {
                data_list = dao.getList(paramMap);
            }
            // visitSiteId is passed separately because it controls which rows getFormatData keeps
            // and whether browseUrl is rewritten.
            List<Map> respList = getFormatData(data_list, paramMap,visitSiteId);
            HashMap responseData = new HashMap();

            // An empty result gives status false with "NO DATA", but responseData is still
            // attached, as an empty map.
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
        // The bean is converted to a Map for the caller, in both the success and the exception
        // path.
        return MapUtil.transBean2Map(responseObject);

    }

    /**
     * 数据组装
     *
     * @param data_list
     * @return
     */
    private List getFormatData(List<LogCustomerBrowse> data_list, Map paramMap,String visitSiteId) {
        // Turns each log row into a map that adds refName, tplPath, refId and isValid. Only rows
        // accepted by the visit-site rules at the end of the loop are added; empty or null input
        // yields an empty list.
        List<Map> respList = new ArrayList<Map>();
        String refName = "";
        String tplPath = "";
        String refUrl = "";
        String refId = "";
        // These values are reset for every row, so one row's lookup result never carries over to
        // the next.
        String isValid = "0";
        if (!CollectionUtils.isEmpty(data_list)) {
            for (LogCustomerBrowse bo : data_list) {
                int bType = bo.getBrowseType();
                Boolean isList=Boolean.FALSE;
                String opSource = (bo.getOpSource() != null) ? bo.getOpSource() : "";
                refName = "";
                tplPath = "";
                refUrl = "";
                refId = "";
                isValid="0";
                // Only browse types 4 (video), 5 (doc), 9 (topic) and 10 (case) are resolved.
                // Other rows keep empty strings and isValid "0".
                if (bType == 4 || bType == 5||bType == 9||bType == 10) {
                    // opSource decides the URL format: "手机" and "网站" use the web parser, "ios" and
                    // "android" use the app parser. Any other source leaves refId empty, so no
                    // lookup is done.
                    if (opSource.equalsIgnoreCase("手机") || opSource.equalsIgnoreCase("网站")) {
                        refId = getWebRefId(bo.getBrowseUrl(), bType);
                    } else if (opSource.equalsIgnoreCase("ios") || opSource.equalsIgnoreCase("android")) {
                        refId = getAppRefId(bo.getBrowseUrl(), bType);
                    }
                    // A refId of "-1" is not empty, so the lookup still runs with id -1. If
                    // nothing is found, the default label below is used.
                    if(StringUtils.isNotEmpty(refId)){
                        switch (bType) {
                            case 1:
                                refName = "首页";
                                break;
                            case 4:
                                // Each content case copies name, template path, storage path and
                                // the valid flag. A missing record, or one with a null valid flag,
                                // keeps isValid at "0".
                                CmsVideo video = videoDao.getById(Long.valueOf(refId));
                                if(video!=null) {
                                    refName = video.getVideoName();
                                    tplPath = video.getTplPath();
                                    refUrl = videoDao.getWebStoragePath(video);
                                    if(video.getIsValid()!=null)
                                        isValid=video.getIsValid().toString();
                                }
                                // A missing record or an empty name falls back to a fixed label
                                // for that content type.
                                if(StringUtils.isEmpty(refName)) refName = "视频";
                                break;
                            case 5:
                                CmsDoc doc = docDao.getById(Long.valueOf(refId));
                                if(doc!=null){
                                    refName = doc.getDocName();
                                    tplPath = doc.getTplPath();
                                    refUrl = docDao.getWebStoragePath(doc);
                                    if(doc.getIsValid()!=null)
                                        isValid=doc.getIsValid().toString();
                                }
                                if(StringUtils.isEmpty(refName)) refName = "文库";
                                break;
                            case 9:
                                CmsTopic topic = topicDao.getById(Long.valueOf(refId));
                                if(topic!=null) {
                                    refName = topic.getTopicName();
                                    tplPath = topic.getTplPath();
                                    refUrl = topicDao.getWebStoragePath(topic);
                                    if (topic.getIsValid() != null)
                                        isValid = topic.getIsValid().toString();
                                }
                                if(StringUtils.isEmpty(refName)) refName = "话题";
                                break;
                            case 10:
                                CaseBaseinfo caseBase = caseBaseinfoDao.getById(Long.valueOf(refId));
                                if(caseBase!=null) {
                                    refName = caseBase.getCaseName();
                                    tplPath = caseBase.getTplPath();
                                    refUrl = caseBaseinfoDao.getWebStoragePath(caseBase);
                                    if(caseBase.getIsValid()!=null)
                                        isValid = caseBase.getIsValid().toString();
                                }
                                if(StringUtils.isEmpty(refName)) refName = "病例";
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Rows are kept when visitSiteId is empty, "5" or "6", or "2" with content isValid
                // "1". For example, site "2" drops rows whose content is invalid or missing, and
                // site "3" drops every row.
                if (StringUtils.isEmpty(visitSiteId))
                    isList=Boolean.TRUE;
                if(!StringUtils.isEmpty(visitSiteId)&& (visitSiteId.equalsIgnoreCase("5")||visitSiteId.equalsIgnoreCase("6"))){//前端的调用就不需要判断是否有效了
                    isList = Boolean.TRUE;
                }
                if(!StringUtils.isEmpty(visitSiteId)&& visitSiteId.equalsIgnoreCase("2") && isValid.equalsIgnoreCase("1") )
                    isList=Boolean.TRUE;
                if(isList) {
                    Map logBrowse = MapUtil.transBean2Map(bo);
                    logBrowse.put("refName", refName);
                    logBrowse.put("tplPath", tplPath);
                    logBrowse.put("refId", refId);
                    logBrowse.put("isValid", isValid);
                    // For site "2" only, the stored browseUrl is replaced with the content's
                    // storage path (an empty string if no record was found).
                    if(!StringUtils.isEmpty(visitSiteId)&& visitSiteId.equalsIgnoreCase("2"))
                        logBrowse.put("browseUrl", refUrl);
                    respList.add(logBrowse);
                }
            }
            return respList;
        }
        return respList;
    }

    /**
     * 根据URL地址,获取Web_refId
     *
     * @param url
     * @param browseType
     * @return
     */
    private String getWebRefId(String url, int browseType) {
        // Takes the text between the last "/" and the last ".", e.g. "video/123.html" gives "123".
        // A result that is not all digits becomes "-1". An empty url returns "".
        String refId = "";
        try {
            if (StringUtils.isNotEmpty(url)){
                switch (browseType){
                    case 1:
                        break;
                    default:
                        int indexO=url.lastIndexOf("/")+1;
                        int indexT=url.lastIndexOf(".");
                        refId=url.substring(indexO, indexT);
                        break;
                }
                if (!refId.matches("^[0-9]+$")) {
                    refId = "-1";
                }
            }
        } catch (Exception ex) {
            // If substring throws, for example when there is no "." after the last "/", the error
            // is printed and the finally block returns the empty refId.
            ex.printStackTrace();
        } finally {
            return refId;
        }
    }

    /**
     * 根据URL地址,获取APP_refId
     *
     * @param url
     * @param browseType
     * @return
     */
    private String getAppRefId(String url, int browseType) {
        // Takes everything before the last "/", e.g. "123/4" gives "123", the same layout create
        // parses. A non-numeric result becomes "-1". A url with no "/" throws, and "" is returned
        // from the finally block.
        String refId = "";
        try {
            if (StringUtils.isNotEmpty(url)) {
                switch (browseType) {
                    case 1:
                        break;
                    default:
                        refId = url.substring(0, url.lastIndexOf("/"));
                        break;
                }
                if (!refId.matches("^[0-9]+$")) {
                    refId = "-1";
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            return refId;
        }
    }

    /**
     * Prints the part of a sample URL that lies between the first and last "/" of its text after
     * index 22, up to the last "/". No other method here calls it.
     */
    public static void main(String[] args) {
        String url = "http://www.zq.example/资源的名字/资源id/资源的类型/id";
        String name1 = url.substring(22, url.lastIndexOf("/"));
        String name2 = name1.substring(name1.indexOf("/") + 1, name1.lastIndexOf("/"));
        System.out.println("-----------" + name2);
    }

    @Override
    public Map delete(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // Soft delete: every log row of this customer is marked isValid 0 instead of being
            // removed.
            String customerId = StringTool.getMapString(paramMap, "customerId");
            Map delete_paramMap = null;
            //取用户所有的浏览记录
            Map list_paramMap = new HashMap();
            list_paramMap.put("customerId", customerId);
            // Paging from offset 0 with Long.MAX_VALUE as the limit asks the list query for all of
            // the customer's rows in one call.
            list_paramMap.put("firstResult", 0);
            list_paramMap.put("maxResult", Long.MAX_VALUE);
            List<LogCustomerBrowse> list = dao.getList(list_paramMap);
            if (!CollectionUtils.isEmpty(list)) {
                for (LogCustomerBrowse CustomerCollection : list) {
                    delete_paramMap = new HashMap();
                    delete_paramMap.put("id", CustomerCollection.getId());
                    delete_paramMap.put("isValid", 0);
                    // One update per row, by id. An empty list still returns success.
                    dao.update(delete_paramMap);
                }
            }
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            // Failures are not printed here; only the false status reaches the caller.
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getTimeGroupPageList(Map paramMap) {
        // Both time-grouped reads pass the filter map straight to the DAO and run outside any
        // transaction.
        return dao.getTimeGroupPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<LogCustomerBrowse> getTimeGroupList(Map paramMap) {
        return dao.getTimeGroupList(paramMap);
    }

}
