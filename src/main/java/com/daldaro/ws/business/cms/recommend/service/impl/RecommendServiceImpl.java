/*
 * Manages recommendation records attached to CMS columns and turns them into display data for a
 * channel. The simple methods wrap RecommendDAO calls in BaseResponseObject results, and create
 * refuses a second record for the same column and referenced id. getMapList loads a channel's
 * valid columns, fetches each column's valid recommendations through the same caller-supplied
 * parameter map, and hands each batch to getFormatData. getFormatData picks a path by the column's
 * type, bulk-loads the referenced customers, videos, documents, cases, topics or tags through
 * comma-joined id lists, then matches the loaded rows back to each recommendation in nested loops
 * to build one flat map per item.
 */
package com.daldaro.ws.business.cms.recommend.service.impl;

import com.daldaro.ws.business.ad.dao.AdPositionDAO;
import com.daldaro.ws.business.ad.dao.AdPositionProfileDAO;
import com.daldaro.ws.business.ad.dao.AdProfileAttachmentDAO;
import com.daldaro.ws.business.caos.dao.CaosCustomerBaseinfoDAO;
import com.daldaro.ws.business.cms.column.dao.ColumnDAO;
import com.daldaro.ws.business.cms.conference.dao.ConferenceDAO;
import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.news.dao.NewsAttachmentDAO;
import com.daldaro.ws.business.cms.news.dao.NewsDAO;
import com.daldaro.ws.business.cms.recommend.dao.RecommendDAO;
import com.daldaro.ws.business.cms.recommend.service.RecommendService;
import com.daldaro.ws.business.cms.topic.dao.TopicAttachmentDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.comm.data.hospital.dao.CommDataHospitalAttachmentDAO;
import com.daldaro.ws.business.comm.data.hospital.dao.CommDataHospitalDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.comm.data.tag.dao.CommDataTagDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.follow.people.dao.CustomerFollowPeopleDAO;
import com.daldaro.ws.business.customer.follow.resource.dao.CustomerFollowResourceDAO;
import com.daldaro.ws.business.customer.occupation.dao.CustomerOccupationDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.daldaro.ws.common.ftp.dao.AllinPageFtpDAO;
import com.daldaro.ws.common.ftp.dao.AllinWapOldPageFtpDAO;
import com.daldaro.ws.common.ftp.dao.AllinWapPageFtpDAO;
import com.daldaro.ws.common.ftp.dao.CaosSitePageFtpDAO;
import com.comm.constants.ServerConfig;
import com.comm.model.CaseAttachment;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsColumn;
import com.comm.model.CmsDoc;
import com.comm.model.CmsDocAttachment;
import com.comm.model.CmsRecommend;
import com.comm.model.CmsTopic;
import com.comm.model.CmsTopicAttachment;
import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoAttachment;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CommDataTag;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerFollowPeople;
import com.comm.model.CustomerFollowResource;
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
 * Every public method runs in a Spring transaction that rolls back when any Exception escapes it.
 * The getters below opt out with NOT_SUPPORTED. create, update and updateTruncate catch their own
 * exceptions, so their failures reach the caller only through the returned response object.
 */
@Service("recommendService")
@Transactional(rollbackFor = {Exception.class})
public class RecommendServiceImpl implements RecommendService {

    // Used for every recommendation read and write in this class, including the per-column fetch
    // in getMapList.
    @Autowired
    RecommendDAO dao;
    @Autowired
    CommDataTagDAO commDataTagDAO;
    @Autowired
    CustomerOccupationDAO customerOccupationDAO;
    @Autowired
    CommDataHospitalDAO commDataHospitalDAO;
    @Autowired
    CustomerFollowPeopleDAO customerFollowPeopleDAO;
    @Autowired
    CustomerFollowResourceDAO customerFollowResourceDAO;
    @Autowired
    CommDataHospitalAttachmentDAO commDataHospitalAttachmentDAO;
    @Autowired
    AdPositionProfileDAO adPositionProfileDAO;
    @Autowired
    AdPositionDAO adPositionDAO;
    @Autowired
    ConferenceDAO conferenceDAO;
    @Autowired
    AdProfileAttachmentDAO adProfileAttachmentDAO;
    @Autowired
    AllinPageFtpDAO allinPageFtpDAO;
    @Autowired
    AllinWapOldPageFtpDAO allinWapOldPageFtpDAO;
    @Autowired
    AllinWapPageFtpDAO allinWapPageFtpDAO;
    @Autowired
    CaosSitePageFtpDAO caosSitePageFtpDAO;
    @Autowired
    NewsDAO newsDAO;
    @Autowired
    NewsAttachmentDAO newsAttDAO;
    @Autowired
    CaosCustomerBaseinfoDAO caosCustomerBaseinfoDAO;
    @Autowired
    VideoDAO videoDAO;
    @Autowired
    VideoAttachmentDAO videoAttachmentDAO;
    @Autowired
    CustomerBaseinfoDAO customerBaseinfoDAO;
    @Autowired
    CustomerAuthDAO customerAuthDAO;
    @Autowired
    CommDataLogoUrlDAO commDataLogoUrlDAO;
    @Autowired
    DocDAO docDAO;
    @Autowired
    DocAttachmentDAO docAttachmentDAO;
    @Autowired
    CaseBaseinfoDAO caseBaseinfoDAO;
    @Autowired
    CaseAttachmentDAO caseAttachmentDAO;
    @Autowired
    TopicDAO topicDAO;
    @Autowired
    TopicAttachmentDAO topicAttachmentDAO;

    @Autowired
    RecommendDAO recommendDAO;
    @Autowired
    ColumnDAO columnDAO;
    @Autowired
    SiteTplDAO siteTplDAO;


    // Inserts a recommendation only when the duplicate count for its column and referenced id is
    // zero, so this path never adds a second row for the same pair. Both outcomes set status TRUE.
    // responseCode "1" plus the new primary key means a row was inserted; "0" means a match
    // already existed and nothing was written. Status FALSE with "create error" means the count or
    // the insert threw.
    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // The response starts as a failure, so only a try block that runs to its end reports
        // success.
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // Only a count of zero inserts. For example, a count of 1 for the given column and ref
            // gives code "0" and writes no row.
            if (dao.getCountByColumnIdAndRefId(paramMap) < 1) {
                responseObject.setResponsePk(dao.create(paramMap));
                responseObject.setResponseCode("1");
            } else {
                responseObject.setResponseCode("0");
            }
            // Success here covers both the insert and the already-present case; callers must read
            // responseCode to tell them apart.
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
            responseObject.setResponseStatus(false);
        }
        return responseObject;
    }

    // Passes the map straight to the DAO update. On failure the status stays FALSE and the message
    // is "update error".
    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");
            // Returning here still runs the finally block before the response leaves.
            return responseObject;
        } finally {
            // Runs on both the success path and the failure path, so responseCode is always the
            // empty string.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    // NOT_SUPPORTED suspends any caller transaction, so this lookup and the other getters run
    // outside one.
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CmsRecommend getById(Long id) {
        return dao.getById(id);
    }

    // Returns the DAO's Page unchanged; the DAO reads any paging keys in the map.
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    // getMapList does not go through this method but calls the same DAO query once per column.
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CmsRecommend> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    // Unlike the getters, this runs inside the class-level transaction. A DAO exception is not
    // wrapped in a response and propagates to the caller.
    @Override
    public void delete(long id) {
        dao.delete(id);
    }

    // Exposes the duplicate check that create runs internally, so a caller can test a column and
    // ref pair before inserting. It has no NOT_SUPPORTED marker, so it joins the class-level
    // transaction.
    @Override
    public int getCountByColumnIdAndRefId(Map paramMap) {
        return dao.getCountByColumnIdAndRefId(paramMap);
    }

    // Clears recommendation rows through the DAO's truncate. Only a truncate that completes sets
    // status TRUE. On failure the exception is printed and the response keeps status FALSE with no
    // message or code set here.
    @Override
    public BaseResponseObject updateTruncate() {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // Nothing else is done, so the response carries no count of removed rows.
            dao.truncate();
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return responseObject;
    }

    // Builds the per-column recommendation payload for one channel. The caller's map is changed
    // and reused. ownerChannelId and isValid are added before the column query. Then
    // ownerColumnId, sortOrder and isValid are overwritten for each column before the
    // recommendation query, so any other keys the caller supplied filter both queries. The result
    // is the response bean converted to a Map by MapUtil.transBean2Map.
    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        try {
            // An absent or empty sessionCustomerId leaves the id at 0, which getFormatData treats
            // as no signed-in viewer and so skips follow lookups. A non-numeric value makes
            // Long.valueOf throw, and the outer catch then returns the initial status-FALSE
            // response.
            String sessionCustomerId_string = StringTool.getMapString(paramMap, "sessionCustomerId");
            Long sessionCustomerId = 0L;
            if (sessionCustomerId_string.length() > 0) {
                sessionCustomerId = Long.valueOf(sessionCustomerId_string);
            }
            // These three flags choose which attachment or logo rows the DAOs return.
            // getFormatData may replace all three based on visitSiteId.
            String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
            String useFlag = StringTool.getMapString(paramMap, "useFlag");
            String channelId = StringTool.getMapString(paramMap, "channelId");
            String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
            // channelId is copied under the key the column query filters on; an absent channelId
            // is passed as the empty string.
            paramMap.put("ownerChannelId", channelId);
            paramMap.put("isValid", 1);
            List<CmsColumn> column_list = columnDAO.getList(paramMap);

            Map responseData = new HashMap();
            List<Map> respList = null;
            // With no valid columns, respList stays null and the NO DATA branch below is taken.
            if (!CollectionUtils.isEmpty(column_list)) {
                respList = new ArrayList<Map>();
                //每个栏目的推荐和栏目数据
                for (CmsColumn CmsColumn : column_list) {
                    // Each pass overwrites the previous column's id in the shared map, so each
                    // query sees only the current column.
                    paramMap.put("ownerColumnId", CmsColumn.getId());
                    // sortOrder "2" is handed to the recommendation query, which decides the
                    // order. getFormatData keeps that order in its output.
                    paramMap.put("sortOrder", "2");
                    paramMap.put("isValid", 1);
                    List<CmsRecommend> recommend_list = dao.getList(paramMap);
                    //对推荐数据进行信息完善
                    Map map = new HashMap();
                    // column_type is the value getFormatData branches on, so it tells which key
                    // set each item in column_data has.
                    map.put("column_type", CmsColumn.getColumnType());
                    map.put("column_name", CmsColumn.getColumnName());
                    // column_data holds the formatted items. For a column type with no branch in
                    // getFormatData, it is an empty list.
                    map.put("column_data", getFormatData(recommend_list, attUseFlag, logoUseFlag, useFlag, CmsColumn, sessionCustomerId, visitSiteId));
                    respList.add(map);
                }
            }
            // Success depends on there being columns, not recommendations. For example, two valid
            // columns with no recommendations give a data_list of size 2, each entry with an empty
            // column_data, and status TRUE.
            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
                responseObject.setResponseData(responseData);
                responseObject.setResponseStatus(Boolean.TRUE);
            } else {
                responseObject.setResponseStatus(Boolean.FALSE);
                responseObject.setResponseMessage("NO DATA");
            }
        } catch (Exception ex) {
            // An exception before this point leaves the response with status FALSE, the initial
            // empty strings and no data_list.
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * 根据数据类型拼接数据
     */
    private List<Map> getFormatData(List<CmsRecommend> recommendList, String attUseFlag, String logoUseFlag, String useFlag, CmsColumn cmsColumn, Long sessionCustomerId, String visitSiteId) {
        //拼接每个数据应展示的字段
        List<Map> returnList = new ArrayList<Map>();
        // The column type picks one branch. Each branch first loads its related rows once for the
        // whole batch, then, for each recommendation, scans those rows for matches on refId, so
        // the work grows with recommendations times loaded rows. Branches 2, 5, 7 and 8 add an
        // item only when its content row was loaded. Branches 1 and 9 add every recommendation.
        try {
            if (!StringUtils.isEmpty(visitSiteId)) {
                // For visitSiteId "5" or "6", the three caller flags are replaced by "8", "3" and
                // "4" before any lookup. Any other site id, or an empty one, keeps the caller's
                // flags.
                if (visitSiteId.compareTo("5") == 0 || visitSiteId.compareTo("6") == 0) {
                    attUseFlag = "8";
                    useFlag = "3";
                    logoUseFlag = "4";
                }
            }
            //默认的Allin作者认证信息
            CustomerAuth customerauth_default = customerAuthDAO.getById(ServerConfig.ALLIN_CUSTOME_ID);
            //参数
            StringBuffer customerIdList = new StringBuffer("");
            StringBuffer videoIdList = new StringBuffer("");
            StringBuffer docIdList = new StringBuffer("");
            StringBuffer caseIdList = new StringBuffer("");
            StringBuffer topicIdList = new StringBuffer("");
            StringBuffer tagIdList = new StringBuffer("");
            // Joins the recommendation refIds with commas and no trailing comma into six identical
            // buffers; for example, refIds 11, 12 and 13 give "11,12,13" in each. An empty
            // recommendation list leaves every buffer empty, and every branch below then skips its
            // DAO queries. The default CustomerAuth above is still loaded.
            for (int i = 0; i < recommendList.size(); i++) {
                CmsRecommend cmsRecommend_obj = recommendList.get(i);
                customerIdList.append(cmsRecommend_obj.getRefId());
                videoIdList.append(cmsRecommend_obj.getRefId());
                docIdList.append(cmsRecommend_obj.getRefId());
                caseIdList.append(cmsRecommend_obj.getRefId());
                topicIdList.append(cmsRecommend_obj.getRefId());
                tagIdList.append(cmsRecommend_obj.getRefId());
                if (i < recommendList.size() - 1) {
                    customerIdList.append(",");
                    videoIdList.append(",");
                    docIdList.append(",");
                    caseIdList.append(",");
                    topicIdList.append(",");
                    tagIdList.append(",");
                }
            }
            //声明数据
            String id = "";
            String name = "";
            String title = "";
            String author = "";
            String desc = "";
            String logoUrl = "";
            String relation = "";
            // reviewNum, browseNum, playTime and resourceNumber are not reset at the top of each
            // item loop, unlike name, title, author and desc. Each keeps the last value set for an
            // earlier item until a match overwrites it.
            String browseNum = "";
            String reviewNum = "";
            String playTime = "";
            Long resourceNumber = 0L;

            List<CustomerAuth> customer_auth_list = null;
            List<CustomerBaseinfo> customer_baseinfo_list = null;
            List<CustomerFollowPeople> customer_follow_people_list = null;
            List<CustomerFollowResource> CustomerFollowResource_list = null;
            List<CommDataLogoUrl> comm_logo_att_list = null;
            Map auth_param = null;
            Map follow_param = null;
            // Only column types 1, 2, 5, 7, 8 and 9 have branches. Any other type matches none,
            // and the method returns an empty list.
            switch (cmsColumn.getColumnType()) {
                case 1://专家列表
                    // These lists start empty, so the matching loops below find nothing, rather
                    // than failing, when no ids were collected.
                    customer_baseinfo_list = new ArrayList<CustomerBaseinfo>();
                    comm_logo_att_list = new ArrayList<CommDataLogoUrl>();
                    customer_follow_people_list = new ArrayList<CustomerFollowPeople>();
                    customer_auth_list = new ArrayList<CustomerAuth>();
                    // In this branch the recommendation refIds are customer ids, so one id string
                    // drives the base info, auth, logo and follow queries alike.
                    if (customerIdList.toString().length() > 0) {
                        Map baseinfo_param = new HashMap();
                        baseinfo_param.put("customerIdList", customerIdList.toString());
                        baseinfo_param.put("isValid", 1);
                        baseinfo_param.put("firstResult", 0);
                        // firstResult 0 with maxResult Long.MAX_VALUE asks the DAO for every
                        // matching row in one call. The same pair recurs in each query below for
                        // the same reason.
                        baseinfo_param.put("maxResult", Long.MAX_VALUE);
                        customer_baseinfo_list = customerBaseinfoDAO.getList(baseinfo_param);

                        auth_param = new HashMap();
                        auth_param.put("customerIdList", customerIdList.toString());
                        auth_param.put("isValid", 1);
                        auth_param.put("firstResult", 0);
                        auth_param.put("maxResult", Long.MAX_VALUE);
                        customer_auth_list = customerAuthDAO.getList(auth_param);

                        Map logo_param = new HashMap();
                        // Logo rows are filtered by logoUseFlag, which may have been replaced for
                        // visit sites "5" and "6".
                        logo_param.put("logoUseFlag", logoUseFlag);
                        logo_param.put("refIdList", customerIdList.toString());
                        logo_param.put("isValid", 1);
                        logo_param.put("firstResult", 0);
                        logo_param.put("maxResult", Long.MAX_VALUE);
                        comm_logo_att_list = commDataLogoUrlDAO.getList(logo_param);

                        //获取关注
                        follow_param = new HashMap();
                        follow_param.put("customerId", sessionCustomerId);
                        follow_param.put("refIdList", customerIdList.toString());
                        follow_param.put("isValid", 1);
                        follow_param.put("firstResult", 0);
                        follow_param.put("maxResult", Long.MAX_VALUE);
                        // Follow rows are loaded only for a signed-in viewer. With
                        // sessionCustomerId 0 the list stays empty, and every item gets relation
                        // "1".
                        if (sessionCustomerId.compareTo(0L) != 0) {
                            customer_follow_people_list = customerFollowPeopleDAO.getList(follow_param);
                        }
                    }

                    // Every recommendation gives an item here. With no matching auth row, name
                    // falls back to refName, and title and author stay empty.
                    for (int i = 0; i < recommendList.size(); i++) {
                        CmsRecommend cmsRecommend_obj = recommendList.get(i);
                        id = "";
                        name = cmsRecommend_obj.getRefName() != null ? cmsRecommend_obj.getRefName() : "";
                        title = "";
                        author = "";
                        desc = "";
                        String medicalTitle = "";
                        //构建map返回数据，专家信息和关注关系（如果已登录）
                        Map map = new HashMap();
                        // The id is the recommendation's refId, which this branch compares with
                        // customer ids in every lookup below.
                        map.put("id", cmsRecommend_obj.getRefId());

                        Boolean isCustomerAuth = false;

                        //拼接专家认证信息
                        if (!CollectionUtils.isEmpty(customer_auth_list)) {
                            // This loop does not break, so when several auth rows share a customer
                            // id, the last one decides the fields.
                            for (CustomerAuth customerAuth_obj : customer_auth_list) {
                                if (customerAuth_obj.getCustomerId().compareTo(cmsRecommend_obj.getRefId()) == 0) {
                                    // The display strings come from formatMap under the keys
                                    // medicalTitleShow, company and areasExpertiseShow. A missing
                                    // key would throw on toString and end the whole batch through
                                    // the outer catch.
                                    Map content_map = customerAuthDAO.formatMap(customerAuth_obj);

                                    name = customerAuth_obj.getLastName() + customerAuth_obj.getFirstName();
                                    medicalTitle = customerAuth_obj.getMedicalTitle();
                                    title = content_map.get("medicalTitleShow").toString();
                                    author = content_map.get("company").toString();
                                    desc = content_map.get("areasExpertiseShow").toString();
                                    // isCustomerAuth is set only for state 1 or 2. It goes to
                                    // urlFormat, together with medicalTitle, when the logo URL is
                                    // built.
                                    if (customerAuth_obj != null && customerAuth_obj.getState() != null &&
                                            (customerAuth_obj.getState().intValue() == 1 || customerAuth_obj.getState().intValue() == 2)) {
                                        isCustomerAuth = true;
                                    }
                                }
                            }
                        }
                        // Items of this type carry id, name, author, title, logoUrl and relation.
                        map.put("name", name);
                        map.put("author", author);
                        map.put("title", title);
                        //处理专家附件
                        logoUrl = "";
                        // Only the first logo row for the customer is used. urlFormat gets the
                        // active logoUseFlag, two empty strings, medicalTitle and the auth flag.
                        if (!CollectionUtils.isEmpty(comm_logo_att_list)) {
                            for (CommDataLogoUrl commlogo_obj : comm_logo_att_list) {
                                if (commlogo_obj.getRefId().compareTo(cmsRecommend_obj.getRefId()) == 0) {
                                    logoUrl = commDataLogoUrlDAO.urlFormat(commlogo_obj.getLogoUrl(), logoUseFlag, "", "", medicalTitle, isCustomerAuth);
                                    break;
                                }
                            }
                        }

                        map.put("logoUrl", logoUrl);

                        //专家关注关系
                        relation = "1";//默认值
                        // A matched follow row's relationship is copied as a string. A matched row
                        // with a null relationship, no matching row, or no follow list at all each
                        // give "1".
                        if (!CollectionUtils.isEmpty(customer_follow_people_list)) {
                            for (CustomerFollowPeople customerFollowPeople_obj : customer_follow_people_list) {
                                if (customerFollowPeople_obj.getRefId().compareTo(cmsRecommend_obj.getRefId()) == 0) {
                                    relation = customerFollowPeople_obj.getRelationship() != null ? customerFollowPeople_obj.getRelationship().toString() : "1";
                                    break;
                                } else {
                                    relation = "1";
                                }
                            }
                        } else {
                            relation = "1";
                        }

                        map.put("relation", relation);
                        returnList.add(map);
                    }
                    break;
                case 2://视频列表
                    // Collects the authors of the loaded videos, not the recommendation ids, so
                    // authors are looked up in a second query after the videos arrive.
                    StringBuffer customerAuthIdList = new StringBuffer("");
                    List<CmsVideo> cms_video_list = new ArrayList<CmsVideo>();
                    List<CmsVideoAttachment> cms_video_attachment_list = new ArrayList<CmsVideoAttachment>();
                    customer_auth_list = new ArrayList<CustomerAuth>();


                    //获取内容表和媒体表数据
                    if (videoIdList.toString().length() > 0) {
                        Map video_param = new HashMap();
                        video_param.put("videoIdList", videoIdList.toString());
                        video_param.put("isValid", 1);
                        video_param.put("firstResult", 0);
                        video_param.put("maxResult", Long.MAX_VALUE);
                        cms_video_list = videoDAO.getList(video_param);

                        Map video_att_param = new HashMap();
                        video_att_param.put("videoIdList", videoIdList.toString());
                        video_att_param.put("useFlag", useFlag);//指定类型的附件
                        video_att_param.put("isValid", 1);
                        video_att_param.put("firstResult", 0);
                        video_att_param.put("maxResult", Long.MAX_VALUE);
                        cms_video_attachment_list = videoAttachmentDAO.getList(video_att_param);
                    }

                    // Author ids come only from videos that were loaded. For example,
                    // recommendations 11 and 12 with only video 11 valid query the author of video
                    // 11 alone.
                    if (!CollectionUtils.isEmpty(cms_video_list)) {
                        //拼接CustomerId集合，获取专家信息
                        for (int i = 0; i < cms_video_list.size(); i++) {
                            CmsVideo cmsVideo_obj = cms_video_list.get(i);
                            customerAuthIdList.append(cmsVideo_obj.getRefCustomerId());
                            if (i < cms_video_list.size() - 1) {
                                customerAuthIdList.append(",");
                            }
                        }
                        //获取专家认证信息
                        if (customerAuthIdList.toString().length() > 0) {
                            auth_param = new HashMap();
                            auth_param.put("customerIdList", customerAuthIdList.toString());
                            auth_param.put("isValid", 1);
                            auth_param.put("firstResult", 0);
                            auth_param.put("maxResult", Long.MAX_VALUE);
                            customer_auth_list = customerAuthDAO.getList(auth_param);
                        }
                    }
                    // A recommendation is added only if its video was loaded (isShow), so missing
                    // or invalid videos drop out and the recommendation order is kept.
                    for (int i = 0; i < recommendList.size(); i++) {

                        Boolean isShow = false;


                        CmsRecommend cmsRecommend_obj = recommendList.get(i);
                        id = "";
                        name = cmsRecommend_obj.getRefName() != null ? cmsRecommend_obj.getRefName() : "";
                        title = "";
                        author = "";
                        desc = "";

                        //构建map返回数据，视频信息
                        Map map = new HashMap();
                        map.put("id", cmsRecommend_obj.getRefId());
                        // relation is fixed at "0" for videos; this branch does no follow lookup.
                        map.put("relation", "0");//默认未关注


                        if (!CollectionUtils.isEmpty(cms_video_list)) {//拼接视频信息
                            for (CmsVideo cmsVideo_obj : cms_video_list) {
                                if (cmsVideo_obj.getVideoId().compareTo(cmsRecommend_obj.getRefId()) == 0) {
                                    isShow = true;
                                    // desc, reviewNum, browseNum, playTime and the fallback author
                                    // are read from formatMap under videoAbstract, reviewNum,
                                    // playNum, playTime and videoAuthor.
                                    Map content_map = videoDAO.formatMap(cmsVideo_obj);
                                    title = "";
                                    desc = content_map.get("videoAbstract").toString();
                                    reviewNum = content_map.get("reviewNum").toString();
                                    browseNum = content_map.get("playNum").toString();
                                    playTime = content_map.get("playTime").toString();
                                    author = content_map.get("videoAuthor").toString();
                                    //如果作者为ALLIN则取默认全局customer数据
                                    if (cmsVideo_obj.getRefCustomerId() != null && cmsVideo_obj.getRefCustomerId().compareTo(0L) == 0) {
                                        author = customerauth_default.getLastName() + customerauth_default.getFirstName();
                                        break;
                                    } else {
                                        // For any other author id, the joined names of the first
                                        // matching auth row replace videoAuthor. With no match,
                                        // videoAuthor stays.
                                        if (!CollectionUtils.isEmpty(customer_auth_list)) {
                                            for (CustomerAuth customerAuth_obj : customer_auth_list) {
                                                if (cmsVideo_obj.getRefCustomerId().compareTo(customerAuth_obj.getCustomerId()) == 0) {
                                                    author = customerAuth_obj.getLastName() + customerAuth_obj.getFirstName();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }


                        // Video items carry id, relation, name, author, reviewNum, browseNum,
                        // playTime and logoUrl.
                        map.put("name", name);
                        map.put("author", author);
                        map.put("reviewNum", reviewNum);
                        map.put("browseNum", browseNum);
                        map.put("playTime", playTime);

                        //处理媒体附件
                        logoUrl = "";
                        // The first attachment whose videoId equals the refId supplies logoUrl.
                        // With none, logoUrl stays empty and the item is still added if its video
                        // was found.
                        if (!CollectionUtils.isEmpty(cms_video_attachment_list)) {
                            for (CmsVideoAttachment cmsVideoAttachment : cms_video_attachment_list) {
                                if (cmsVideoAttachment.getVideoId().compareTo(cmsRecommend_obj.getRefId()) == 0) {
                                    logoUrl = cmsVideoAttachment.getVideoAttUrl();
                                    break;
                                }
                            }
                        }
                        map.put("logoUrl", logoUrl);


                        if (isShow) {
                            returnList.add(map);
                        }
                    }

                    break;
                case 5://文献列表
                    List<CmsDoc> cms_doc_list = new ArrayList<CmsDoc>();
                    List<CmsDocAttachment> cms_doc_attachment_list = new ArrayList<CmsDocAttachment>();
                    customer_auth_list = new ArrayList<CustomerAuth>();
                    //获取内容表和媒体表数据
                    if (docIdList.toString().length() > 0) {
                        Map doc_param = new HashMap();
                        doc_param.put("docIdList", docIdList.toString());
                        doc_param.put("isValid", 1);
                        doc_param.put("firstResult", 0);
                        doc_param.put("maxResult", Long.MAX_VALUE);
                        cms_doc_list = docDAO.getList(doc_param);

                        Map doc_att_param = new HashMap();
                        doc_att_param.put("docIdList", docIdList.toString());
                        doc_att_param.put("useFlag", useFlag);//指定类型的附件
                        doc_att_param.put("isValid", 1);
                        doc_att_param.put("firstResult", 0);
                        doc_att_param.put("maxResult", Long.MAX_VALUE);
                        cms_doc_attachment_list = docAttachmentDAO.getList(doc_att_param);
                    }
                    //获取专家作者信息
                    if (customerIdList.toString().length() > 0) {
                        auth_param = new HashMap();
                        auth_param.put("customerIdList", customerIdList.toString());
                        auth_param.put("isValid", 1);
                        auth_param.put("firstResult", 0);
                        auth_param.put("maxResult", Long.MAX_VALUE);
                        customer_auth_list = customerAuthDAO.getList(auth_param);
                    }

                    // As with videos, only recommendations whose document was loaded are added, in
                    // their original order.
                    for (int i = 0; i < recommendList.size(); i++) {

                        Boolean isShow = false;


                        CmsRecommend cmsRecommend_obj = recommendList.get(i);
                        id = "";
                        name = cmsRecommend_obj.getRefName() != null ? cmsRecommend_obj.getRefName() : "";
                        title = "";
                        author = "";
                        desc = "";

                        //构建map返回数据
                        Map map = new HashMap();
                        map.put("id", cmsRecommend_obj.getRefId());
                        map.put("relation", "0");//默认未关注


                        // Here author comes only from formatMap's docAuthor, and desc, reviewNum
                        // and browseNum come from docAbstract, reviewNum and browseNum. This loop
                        // does not break, so a repeated docId lets the last row win.
                        if (!CollectionUtils.isEmpty(cms_doc_list)) {//拼接文献信息
                            for (CmsDoc cmsDoc_obj : cms_doc_list) {
                                if (cmsDoc_obj.getDocId().compareTo(cmsRecommend_obj.getRefId()) == 0) {
                                    isShow = true;
                                    Map content_map = docDAO.formatMap(cmsDoc_obj);
                                    title = "";
                                    desc = content_map.get("docAbstract").toString();
                                    reviewNum = content_map.get("reviewNum").toString();
                                    browseNum = content_map.get("browseNum").toString();
                                    author = content_map.get("docAuthor").toString();
                                }
                            }
                        }

                        // Document items carry id, relation, name, author, reviewNum, browseNum
                        // and logoUrl.
                        map.put("name", name);
                        map.put("author", author);
                        map.put("reviewNum", reviewNum);
                        map.put("browseNum", browseNum);

                        //处理媒体附件
                        logoUrl = "";
                        // The first document attachment matching the refId supplies logoUrl.
                        if (!CollectionUtils.isEmpty(cms_doc_attachment_list)) {
                            for (CmsDocAttachment cmsVideoAttachment : cms_doc_attachment_list) {
                                if (cmsVideoAttachment.getDocId().compareTo(cmsRecommend_obj.getRefId()) == 0) {
                                    logoUrl = cmsVideoAttachment.getDocAttUrl();
                                    break;
                                }
                            }
                        }
                        map.put("logoUrl", logoUrl);


                        if (isShow) {
                            returnList.add(map);
                        }
                    }
                    break;
                case 7://案例列表
                    List<CaseBaseinfo> case_baseinfo_list = new ArrayList<CaseBaseinfo>();
                    List<CaseAttachment> case_attachment_list = new ArrayList<CaseAttachment>();
                    customer_auth_list = new ArrayList<CustomerAuth>();
                    StringBuffer customer_id_by_case = new StringBuffer("");
                    //获取内容表和媒体表数据
                    if (caseIdList.toString().length() > 0) {
                        Map case_baseinfo_param = new HashMap();
                        case_baseinfo_param.put("caseIdList", caseIdList.toString());
                        case_baseinfo_param.put("isValid", 1);
                        case_baseinfo_param.put("firstResult", 0);
                        case_baseinfo_param.put("maxResult", Long.MAX_VALUE);
                        case_baseinfo_list = caseBaseinfoDAO.getList(case_baseinfo_param);
                        //拼接CustomerId集合
                        for (int i = 0; i < case_baseinfo_list.size(); i++) {
                            CaseBaseinfo caseBaseinfo_obj = case_baseinfo_list.get(i);
                            customer_id_by_case.append(caseBaseinfo_obj.getRefCustomerId());
                            if (i < case_baseinfo_list.size() - 1) {
                                customer_id_by_case.append(",");
                            }
                        }

                        Map case_att_param = new HashMap();
                        case_att_param.put("caseIdList", caseIdList.toString());
                        case_att_param.put("attUseFlag", attUseFlag);//指定类型的附件
                        // The map asks for ordering through orderBySortIdAsc, and the loop below
                        // takes the first row per case, so that ordering decides which attachment
                        // is shown. Rows are also filtered by attUseFlag, not useFlag.
                        case_att_param.put("orderBySortIdAsc", 1);
                        case_att_param.put("isValid", 1);
                        case_att_param.put("firstResult", 0);
                        case_att_param.put("maxResult", Long.MAX_VALUE);
                        case_attachment_list = caseAttachmentDAO.getList(case_att_param);
                    }

                    //获取专家信息
                    if (customer_id_by_case.toString().length() > 0) {
                        auth_param = new HashMap();
                        auth_param.put("customerIdList", customer_id_by_case.toString());
                        auth_param.put("isValid", 1);
                        auth_param.put("firstResult", 0);
                        auth_param.put("maxResult", Long.MAX_VALUE);
                        customer_auth_list = customerAuthDAO.getList(auth_param);

                    }

                    // Only recommendations whose case was loaded are added.
                    for (int i = 0; i < recommendList.size(); i++) {

                        Boolean isShow = false;


                        CmsRecommend cmsRecommend_obj = recommendList.get(i);
                        id = "";
                        name = cmsRecommend_obj.getRefName() != null ? cmsRecommend_obj.getRefName() : "";
                        title = "";
                        author = "";
                        desc = "";

                        //构建map返回数据
                        Map map = new HashMap();
                        map.put("id", cmsRecommend_obj.getRefId());
                        map.put("relation", "0");//默认未关注


                        if (!CollectionUtils.isEmpty(case_baseinfo_list)) {//拼接案例信息
                            for (CaseBaseinfo caseBaseinfo_obj : case_baseinfo_list) {
                                if (caseBaseinfo_obj.getCaseId().compareTo(cmsRecommend_obj.getRefId()) == 0) {
                                    isShow = true;
                                    Map content_map = caseBaseinfoDAO.formatMap(caseBaseinfo_obj);
                                    title = "";
                                    // desc, reviewNum and browseNum come from formatMap's
                                    // discussion, reviewNum and browseNum; formatMap gives no
                                    // author here.
                                    desc = content_map.get("discussion").toString();
                                    reviewNum = content_map.get("reviewNum").toString();
                                    browseNum = content_map.get("browseNum").toString();

                                    //如果作者为ALLIN则取默认全局customer数据
                                    if (caseBaseinfo_obj.getRefCustomerId() != null && caseBaseinfo_obj.getRefCustomerId().compareTo(0L) == 0) {
                                        author = customerauth_default.getLastName() + customerauth_default.getFirstName();

                                    }

                                    if (!CollectionUtils.isEmpty(customer_auth_list)) {
                                        for (CustomerAuth customerAuth_obj : customer_auth_list) {
                                            if (customerAuth_obj.getCustomerId().compareTo(caseBaseinfo_obj.getRefCustomerId()) == 0) {
                                                if (customerAuth_obj.getLastName() != null && customerAuth_obj.getFirstName() != null) {
                                                    author = customerAuth_obj.getLastName() + customerAuth_obj.getFirstName();
                                                    break;
                                                }


                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Case items carry the same keys as document items.
                        map.put("name", name);
                        map.put("author", author);
                        map.put("reviewNum", reviewNum);
                        map.put("browseNum", browseNum);

                        //处理媒体附件
                        logoUrl = "";
                        // The first case attachment matching the refId, in the order returned,
                        // supplies logoUrl.
                        if (!CollectionUtils.isEmpty(case_attachment_list)) {
                            for (CaseAttachment caseAttachment : case_attachment_list) {
                                if (caseAttachment.getCaseId().compareTo(cmsRecommend_obj.getRefId()) == 0) {
                                    logoUrl = caseAttachment.getCaseAttUrl();
                                    break;
                                }
                            }
                        }
                        map.put("logoUrl", logoUrl);


                        if (isShow) {
                            returnList.add(map);
                        }
                    }
                    break;
                case 8://话题列表
                    List<CmsTopic> cms_topic_list = new ArrayList<CmsTopic>();
                    List<CmsTopicAttachment> cms_topic_attachment_list = new ArrayList<CmsTopicAttachment>();
                    customer_auth_list = new ArrayList<CustomerAuth>();
                    StringBuffer customer_id_by_topic = new StringBuffer("");
                    //获取内容表和媒体表数据
                    if (topicIdList.toString().length() > 0) {
                        Map topic_param = new HashMap();
                        topic_param.put("topicIdList", topicIdList.toString());
                        topic_param.put("isValid", 1);
                        topic_param.put("firstResult", 0);
                        topic_param.put("maxResult", Long.MAX_VALUE);
                        cms_topic_list = topicDAO.getList(topic_param);
                        //拼接CustomerId集合
                        for (int i = 0; i < cms_topic_list.size(); i++) {
                            CmsTopic cmsTopic_obj = cms_topic_list.get(i);
                            customer_id_by_topic.append(cmsTopic_obj.getCustomerId());
                            if (i < cms_topic_list.size() - 1) {
                                customer_id_by_topic.append(",");
                            }
                        }

                        Map topic_att_param = new HashMap();
                        topic_att_param.put("topicIdList", topicIdList.toString());
                        topic_att_param.put("attUseFlag", attUseFlag);//指定类型的附件
                        topic_att_param.put("orderBySortIdAsc", "1");
                        topic_att_param.put("isValid", 1);
                        topic_att_param.put("firstResult", 0);
                        topic_att_param.put("maxResult", Long.MAX_VALUE);

                        cms_topic_attachment_list = topicAttachmentDAO.getList(topic_att_param);
                    }

                    //获取专家信息
                    if (customer_id_by_topic.toString().length() > 0) {
                        auth_param = new HashMap();
                        auth_param.put("customerIdList", customer_id_by_topic.toString());
                        auth_param.put("isValid", 1);
                        auth_param.put("firstResult", 0);
                        auth_param.put("maxResult", Long.MAX_VALUE);
                        customer_auth_list = customerAuthDAO.getList(auth_param);
                    }


                    // Only recommendations whose topic was loaded are added.
                    for (int i = 0; i < recommendList.size(); i++) {

                        Boolean isShow = false;


                        CmsRecommend cmsRecommend_obj = recommendList.get(i);
                        id = "";
                        name = cmsRecommend_obj.getRefName() != null ? cmsRecommend_obj.getRefName() : "";
                        title = "";
                        author = "";
                        desc = "";

                        //构建map返回数据
                        Map map = new HashMap();
                        map.put("id", cmsRecommend_obj.getRefId());
                        map.put("relation", "0");//默认未关注


                        if (!CollectionUtils.isEmpty(cms_topic_list)) {//拼接话题信息
                            for (CmsTopic cmsTopic_obj : cms_topic_list) {
                                if (cmsTopic_obj.getTopicId().compareTo(cmsRecommend_obj.getRefId()) == 0) {
                                    isShow = true;
                                    Map content_map = topicDAO.formatMap(cmsTopic_obj);
                                    title = "";
                                    // Only reviewNum and browseNum are read from formatMap; topics
                                    // get no desc and no formatMap author.
                                    reviewNum = content_map.get("reviewNum").toString();
                                    browseNum = content_map.get("browseNum").toString();
                                    //如果作者为ALLIN则取默认全局customer数据
                                    if (cmsTopic_obj.getCustomerId() != null && cmsTopic_obj.getCustomerId().compareTo(0L) == 0) {
                                        author = customerauth_default.getLastName() + customerauth_default.getFirstName();

                                    }

                                    if (!CollectionUtils.isEmpty(customer_auth_list)) {
                                        for (CustomerAuth customerAuth_obj : customer_auth_list) {
                                            if (customerAuth_obj.getCustomerId().compareTo(cmsTopic_obj.getCustomerId()) == 0) {
                                                if (customerAuth_obj.getLastName() != null && customerAuth_obj.getFirstName() != null) {
                                                    author = customerAuth_obj.getLastName() + customerAuth_obj.getFirstName();
                                                    break;
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Topic items carry id, relation, name, author, reviewNum, browseNum and
                        // logoUrl.
                        map.put("name", name);
                        map.put("author", author);
                        map.put("reviewNum", reviewNum);
                        map.put("browseNum", browseNum);

                        //处理媒体附件
                        logoUrl = "";
                        // The first topic attachment matching the refId supplies logoUrl.
                        if (!CollectionUtils.isEmpty(cms_topic_attachment_list)) {
                            for (CmsTopicAttachment cmsTopicAttachment : cms_topic_attachment_list) {
                                if (cmsTopicAttachment.getTopicId().compareTo(cmsRecommend_obj.getRefId()) == 0) {
                                    logoUrl = cmsTopicAttachment.getTopicAttUrl();
                                    break;
                                }
                            }
                        }
                        map.put("logoUrl", logoUrl);


                        if (isShow) {
                            returnList.add(map);
                        }
                    }
                    break;
                case 9://资源列表（标签）
                    List<CommDataTag> tag_list = new ArrayList<CommDataTag>();
                    CustomerFollowResource_list = new ArrayList<CustomerFollowResource>();
                    customer_auth_list = new ArrayList<CustomerAuth>();
                    //获取标签数据和关注数据
                    if (tagIdList.toString().length() > 0) {
                        // Tags are loaded by the recommendation ids; the same ids are used for the
                        // follow query below.
                        Map tag_param = new HashMap();
                        tag_param.put("tagIdList", tagIdList.toString());
                        tag_param.put("isValid", 1);
                        tag_param.put("firstResult", 0);
                        tag_param.put("maxResult", Long.MAX_VALUE);
                        tag_list = commDataTagDAO.getList(tag_param);


                        // Followed resources are loaded only for a signed-in viewer. Anonymous
                        // viewers get relation "0" on every tag.
                        if (sessionCustomerId.compareTo(0L) != 0) {
                            follow_param = new HashMap();
                            follow_param.put("customerId", sessionCustomerId);
                            follow_param.put("refIdList", tagIdList.toString());
                            follow_param.put("isValid", 1);
                            follow_param.put("firstResult", 0);
                            follow_param.put("maxResult", Long.MAX_VALUE);
                            CustomerFollowResource_list = customerFollowResourceDAO.getList(follow_param);
                        }

                    }
                    // Every recommendation is added here, whether or not a tag row matched it.
                    for (int i = 0; i < recommendList.size(); i++) {
                        CmsRecommend cmsRecommend_obj = recommendList.get(i);
                        id = "";
                        name = cmsRecommend_obj.getRefName() != null ? cmsRecommend_obj.getRefName() : "";
                        title = "";
                        author = "";
                        desc = "";
                        //构建map返回数据
                        Map map = new HashMap();
                        map.put("id", cmsRecommend_obj.getRefId());
                        if (!CollectionUtils.isEmpty(tag_list)) {
                            for (CommDataTag commDataTag_obj : tag_list) {
                                if (commDataTag_obj.getId().compareTo(cmsRecommend_obj.getRefId()) == 0) {
                                    title = commDataTag_obj.getTagName();
                                    desc = commDataTag_obj.getTagDesc();
                                    // resourceNumber adds the tag's video, document, topic and
                                    // case counts; for example, 3, 2, 1 and 4 give 10.
                                    resourceNumber = commDataTag_obj.getVideoNum() + commDataTag_obj.getDocNum() + commDataTag_obj.getTopicNum() + commDataTag_obj.getCaseNum();
                                    reviewNum = "0";
                                    browseNum = "0";
                                }
                            }
                        }
                        // Tag items carry id, name, title, resourceNumber and relation.
                        map.put("name", name);
                        map.put("title", title);
                        map.put("resourceNumber", resourceNumber);
                        relation = "0";//默认0

                        Boolean isExist = false;
                        // relation becomes "1" once a followed resource with the tag's id is
                        // found. It is "0" otherwise, including when no follow rows were loaded.
                        if (!CollectionUtils.isEmpty(CustomerFollowResource_list)) {
                            //判断是否已关注该标签

                            for (CustomerFollowResource CustomerFollowResource_obj : CustomerFollowResource_list) {


                                if (CustomerFollowResource_obj.getRefId().compareTo(cmsRecommend_obj.getRefId()) == 0) {
                                    isExist = true;
                                    break;
                                }


                            }
                            if (isExist) {
                                relation = "1";
                            } else {
                                relation = "0";
                            }


                        } else {
                            relation = "0";
                        }

                        map.put("relation", relation);
                        returnList.add(map);
                    }
                    break;
            }
        } catch (Exception ex) {
            // An exception from any DAO or formatMap call stops the assembly. The list built so
            // far, possibly partial, is returned to getMapList as column_data.
            ex.printStackTrace();
        }
        return returnList;
    }


}
