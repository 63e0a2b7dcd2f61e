/*
 * Manages in-site replies on videos, docs, topics and cases. create2 and update2 write the reply
 * and keep several related rows in step: the resource's review counter, the follow record, the
 * trend-feed entry, the draft row and the @-mention reminders. delete soft-deletes a reply and
 * decrements the counter. getMapList takes its rows from a reply chain walked upward by getUpViews
 * or from a plain query, then hands them to getByRefCustomer, getByCustomer or getByRef. These
 * batch-load related rows through comma-joined id strings and match them to each reply in memory.
 * Callers' parameter maps are mutated and passed straight to the DAOs.
 */
package com.daldaro.ws.business.customer.review.insite.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.collection.dao.CustomerCollectionDAO;
import com.daldaro.ws.business.customer.draft.dao.CustomerDraftDAO;
import com.daldaro.ws.business.customer.follow.people.dao.CustomerFollowPeopleDAO;
import com.daldaro.ws.business.customer.follow.resource.service.CustomerFollowResourceService;
import com.daldaro.ws.business.customer.message.dao.CustomerMessageDAO;
import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.customer.remind.dao.CustomerRemindDAO;
import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewAttachmentDAO;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewInsiteDAO;
import com.daldaro.ws.business.customer.review.insite.service.CustomerReviewInsiteService;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.useful.enu.OptEnum;
import com.daldaro.ws.business.useful.enu.UsefulEnum;
import com.daldaro.ws.business.useful.service.CommandService;
import com.daldaro.ws.util.DateUtil;
import com.comm.constants.ServerConfig;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsDoc;
import com.comm.model.CmsDocAttachment;
import com.comm.model.CmsTopic;
import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoAttachment;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerCollection;
import com.comm.model.CustomerDraft;
import com.comm.model.CustomerFollowPeople;
import com.comm.model.CustomerFollowResource;
import com.comm.model.CustomerPrefer;
import com.comm.model.CustomerRemind;
import com.comm.model.CustomerReprint;
import com.comm.model.CustomerReviewAttachment;
import com.comm.model.CustomerReviewInsite;
import com.comm.model.CustomerTrends;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.ObjectUtils;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;
import com.opensymphony.oscache.util.StringUtil;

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
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Every public method runs in a transaction that rolls back on any Exception thrown out of it. The
 * read methods opt out with NOT_SUPPORTED. Methods that catch their own exceptions must mark
 * rollback themselves, as create2 and update2 do.
 */
@Service("customerReviewInsiteService")
@Transactional(rollbackFor = Exception.class)
public class CustomerReviewInsiteServiceImpl implements CustomerReviewInsiteService {


    /**
     * Written only by createMessage, which inserts one message row per call.
     */
    @Autowired
    CustomerMessageDAO customerMessageDAO;
    /**
     * Queried by getFollowPeople for the relationship between the session user and a review's
     * author.
     */
    @Autowired
    CustomerFollowPeopleDAO customerFollowPeopleDAO;
    /**
     * Reminder rows with refType 8 record the customers @-mentioned in a reply. create2 and
     * update2 write them, and getReviewInfo reads them back.
     */
    @Autowired
    CustomerRemindDAO customerRemindDAO;
    /**
     * Main store for reply rows. Its formatMap turns a reply entity into the map shape used in
     * every response built here.
     */
    @Autowired
    CustomerReviewInsiteDAO dao;

    /**
     * Reply attachments. The enrichers load them in batch by reviewIdList, update2 deletes them
     * one id at a time, and getReviewInfo reads them for a reply and its parent.
     */
    @Autowired
    CustomerReviewAttachmentDAO customerReviewAttachmentDAO;
    /**
     * Resolves the command object that create dispatches a reply to.
     */
    @Autowired
    CommandService commandService;
    /**
     * Avatar rows keyed by refId equal to a customer id. formatMap combines one row with
     * logoUseFlag, a medical title and the authenticated flag.
     */
    @Autowired
    CommDataLogoUrlDAO commDataLogoUrlDAO;
    /**
     * Base-info rows are loaded per author in the list views and once per customer for the
     * by-customer header.
     */
    @Autowired
    CustomerBaseinfoDAO customerBaseinfoDAO;
    /**
     * Auth rows supply names, medical titles and the state that decides the authenticated flag.
     * formatMap gives them their response shape.
     */
    @Autowired
    CustomerAuthDAO customerAuthDAO;
    /**
     * A trend-feed row ties back to a reply through citeId holding the reply id. create2 writes
     * one, and update2 and delete find it again by citeId.
     */
    @Autowired
    CustomerTrendsDAO customerTrendsDAO;


    /**
     * Read only by getRefBasicMap, for the doc header attachment.
     */
    @Autowired
    DocAttachmentDAO docAttachmentDAO;

    /**
     * Read only by getRefBasicMap, for the video header attachment.
     */
    @Autowired
    VideoAttachmentDAO videoAttachmentDAO;

    /**
     * Video entities carry a reviewNum counter. create2 and update2 raise it by one, and updateNum
     * lowers it.
     */
    @Autowired
    VideoDAO videoDAO;
    /**
     * Doc entities carry the same reviewNum counter as videos, with the same raise and lower
     * paths.
     */
    @Autowired
    DocDAO docDAO;
    /**
     * Topic entities carry the same reviewNum counter, with the same raise and lower paths.
     */
    @Autowired
    TopicDAO topicDAO;
    /**
     * Same DAO type as caseBaseinfoDAO. The list enrichers read cases through this field, while
     * counter reads and writes go through caseBaseinfoDAO.
     */
    @Autowired
    CaseBaseinfoDAO caseDAO;
    /**
     * Follow records are touched only for topics (type 4) and cases (type 7). create2 creates one,
     * and update2 refreshes an existing one.
     */
    @Autowired
    CustomerFollowResourceService followService;

    /**
     * Case counter reads and writes in create2, update2 and updateNum go through this field.
     */
    @Autowired
    CaseBaseinfoDAO caseBaseinfoDAO;

    /**
     * Together with customerPreferDAO and customerReprintDAO, this supplies the session user's
     * per-reply flags. Each flag is matched on type 8 and the reply id.
     */
    @Autowired
    CustomerCollectionDAO customerCollectionDAO;
    @Autowired
    CustomerPreferDAO customerPreferDAO;
    @Autowired
    CustomerReprintDAO customerReprintDAO;

    /**
     * Draft rows for replies use refType 8 and a refId equal to the reply id. createDraft,
     * updateCustomerDraft and deleteCustomerDraft are the writers here; update2 only reads them.
     */
    @Autowired
    CustomerDraftDAO customerDraftDAO;





    /**
     * Does not write the reply here; it dispatches it to a command chosen by reply type. The only
     * check made first is that usefulType is present.
     */
    @Override
    public BaseResponseObject create(Map mParam) {

        BaseResponseObject responseObject = new BaseResponseObject();
        // Starts as failure, so a missing usefulType returns status false with the message set
        // below.
        responseObject.setResponseStatus(false);
        Object usefulTypeValue = mParam.get("usefulType");
        if (ObjectUtils.isNullOrEmpty(usefulTypeValue)) {
            responseObject.setResponseMessage("参数mediaType不能为空+1");
        } else {
            // Stamped into the caller's map so the command sees the publish time along with the
            // other parameters.
            mParam.put("publishTime", DateUtil.getCurrentTime());
            // Integer.valueOf throws NumberFormatException for a non-numeric usefulType. Nothing
            // here catches that or any exception from the command. Both leave the method, and the
            // class-level rollbackFor rolls the transaction back.
            commandService.getCommand(UsefulEnum.getCommandByType(OptEnum.REPLY, Integer.valueOf(usefulTypeValue.toString()), 1)).execute(mParam);


            // Success is reported only after execute returns normally.
            responseObject.setResponseStatus(true);
            responseObject.setResponseMessage("回复成功");
        }
        return responseObject;
    }

    /**
     * Passes the caller's map unchanged to dao.update and reports the outcome in a response
     * object.
     */
    @Override
    public BaseResponseObject update(Map paramMap) {

        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {

            // A failure is caught below, so the transactional proxy sees a normal return and
            // commits rather than rolls back. The caller learns of the failure only through status
            // false and the message.
            dao.update(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");
        } finally {
            // Runs on both paths, so the response code is always the empty string.
            responseObject.setResponseCode("");
        }

        return responseObject;
    }


    /**
     * NOT_SUPPORTED suspends any transaction the caller holds. This read and the plain reads below
     * it run without one.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CustomerReviewInsite getById(Long id) {

        return dao.getById(id);
    }

    /**
     * Paging and filter keys are whatever the caller put in paramMap; nothing is added here.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {


        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CustomerReviewInsite> getList(Map paramMap) {


        return dao.getList(paramMap);
    }

    /**
     * Takes the same map shape as getList, so a count and a list built from one map describe the
     * same rows.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {

        return dao.getCount(paramMap);
    }


    /**
     * Unlike the reads above, this keeps the class default, so it joins or starts a read-write
     * transaction.
     */
    @Override
    public List getReplyList(Map paramMap) {
        return dao.getReplyList(paramMap);
    }

    /**
     * Builds a list response for one of three views: replies by a customer, replies to a
     * customer's resources, or replies on one resource. The row source is chosen first, then one
     * enricher shapes each row. Failures end in status false rather than an exception.
     */
    @Override
    public Map getMapList(Map paramMap) {
        // Starts as failure; only the branch that finds enriched rows sets status true.
        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");

        // Kept non-null so the emptiness check further down works even when no enricher runs.
        List<Map> respList = new ArrayList<>();
        try {


            StringTool.getMapString(paramMap, "visitSiteId");
            String scene = StringTool.getMapString(paramMap, "scene");

            String refId = StringTool.getMapString(paramMap, "refId");
            String customerId = StringTool.getMapString(paramMap, "customerId");
            String sessionCustomerId = StringTool.getMapString(paramMap, "sessionCustomerId");
            String refCustomerId = StringTool.getMapString(paramMap, "refCustomerId");

            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
            String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");

            String reviewType = StringTool.getMapString(paramMap, "reviewType");
            String currentReviewId = StringTool.getMapString(paramMap, "currentReviewId");
            String parentId = StringTool.getMapString(paramMap, "parentId");
            String isCurrentRow = StringTool.getMapString(paramMap, "isCurrentRow");
            String isCurrentRelationShip = StringTool.getMapString(paramMap, "isCurrentRelationShip");
            String isTotalCount = StringTool.getMapString(paramMap, "isTotalCount");

            int totalCount = 0;
            // isValidNotIn and isValid are added to the caller's map. They travel with it into the
            // dao.getList and dao.getCount calls below and stay in the map after return.
            paramMap.put("isValidNotIn", "-1");

            CustomerFollowPeople currentReviewPeople = null;

            paramMap.put("isValid", "1");
            // Stays 0 outside the currentReviewId branch, so the plain-query view always reports
            // is_more 0.
            int isMore = 0;
            List<CustomerReviewInsite> customer_ReviewInsite_list = null;
            // With a currentReviewId, the rows are the reply chain leading to that review, built
            // by getUpViews from all valid replies on refId. Otherwise they come from a direct
            // query.
            if (StringUtils.isNotEmpty(currentReviewId) && currentReviewId.length() > 0) {
                // Holds, as string keys, the id of every reply that has at least one child. It
                // acts as a set for the is_more check.
                Map parentIdMap = new HashMap();

                // pMap 既作查询条件，也按评论ID存放评论对象
                Map pMap = new HashMap();
                // A maxResult of Long.MAX_VALUE lets every valid reply on the resource load.
                // getUpViews needs every ancestor of the current review to be present in the map.
                pMap.put("isValid", 1);
                pMap.put("refId", refId);
                pMap.put("firstResult", 0);
                pMap.put("maxResult", Long.MAX_VALUE);
                List<CustomerReviewInsite> insite_list = dao.getList(pMap);
                if (insite_list != null) {
                    for (CustomerReviewInsite insite : insite_list) {
                        // Keyed by the id's string form because getUpViews looks replies up with
                        // the string read from currentReviewId.
                        pMap.put(insite.getId().toString(), insite);
                        if (insite.getParentId() != null) {
                            parentIdMap.put(insite.getParentId().toString(), 1);
                        }
                    }
                }
                // The list is still null here, and getUpViews creates it. getUpViews also rewrites
                // currentReviewId and maxResult in paramMap and may remove isCurrentRow; the later
                // getCount call sees those changes. The local strings read above keep the original
                // values.
                customer_ReviewInsite_list = getUpViews(customer_ReviewInsite_list, pMap, paramMap);
                // is_more becomes 1 when the requested review itself has replies. Example: rows
                // 10, 20 (parent 10) and 30 (parent 20) give is_more 1 for currentReviewId "20"
                // and 0 for "30".
                if (parentIdMap.get(currentReviewId) != null) {
                    isMore = 1;
                }
                if ("1".equals(isCurrentRelationShip) && StringUtils.isNotEmpty(sessionCustomerId) && customer_ReviewInsite_list != null) {
                    // Long.valueOf needs a numeric currentReviewId. A failure here, or a missing
                    // row, lands in the outer catch and produces status false.
                    CustomerReviewInsite currentReview = dao.getById(Long.valueOf(currentReviewId));
                    // Looks up how the session user relates to the author of the current review.
                    // The result feeds the releationShip key.
                    currentReviewPeople = getFollowPeople(sessionCustomerId, currentReview.getCustomerId().toString());
                }

            } else {
                // Uses the caller's filters and paging plus the two validity keys added above.
                customer_ReviewInsite_list = dao.getList(paramMap);
                // With a parentId and isCurrentRow "1", the parent reply is fetched and put first,
                // so it heads the list of its own replies.
                if (StringUtils.isNotEmpty(parentId) && "1".equals(isCurrentRow)) {
                    CustomerReviewInsite currentReview = dao.getById(Long.valueOf(parentId));
                    // dao.getList may return null, so a fresh list is made before inserting at
                    // index 0.
                    customer_ReviewInsite_list = customer_ReviewInsite_list != null ? customer_ReviewInsite_list : new ArrayList<CustomerReviewInsite>();
                    customer_ReviewInsite_list.add(0, currentReview);
                    if ("1".equals(isCurrentRelationShip) && StringUtils.isNotEmpty(sessionCustomerId) && customer_ReviewInsite_list != null) {
                        currentReviewPeople = getFollowPeople(sessionCustomerId, currentReview.getCustomerId().toString());
                    }
                }
            }
            // The count is an extra query, run only on request. It uses paramMap as it stands
            // after the branch above.
            if ("1".equals(isTotalCount)) {
                totalCount = dao.getCount(paramMap);
            }

            // Four comma-joined strings are built in one pass, position by position, and the
            // enrichers use them as id lists for batch queries. Example: reply 5 (author 12,
            // parent null) and reply 9 (author 14, parent 5) give reviewIdList "5,9",
            // customerIdList "12,14" and parentIdList "null,5". StringBuffer appends a null as the
            // text null.
            StringBuffer customerIdList = new StringBuffer("");
            StringBuffer refIdList = new StringBuffer("");
            StringBuffer reviewIdList = new StringBuffer("");
            StringBuffer parentIdList = new StringBuffer("");
            Map responseData = null;
            // When no rows were found, the response stays status false with no message, unlike the
            // NO DATA case further down.
            if (!CollectionUtils.isEmpty(customer_ReviewInsite_list)) {
                for (int i = 0; i < customer_ReviewInsite_list.size(); i++) {
                    CustomerReviewInsite reviewInsite = customer_ReviewInsite_list.get(i);
                    customerIdList.append(reviewInsite.getCustomerId());
                    refIdList.append(reviewInsite.getRefId());
                    parentIdList.append(reviewInsite.getParentId());
                    reviewIdList.append(reviewInsite.getId());
                    // A comma goes only between items, so none trails the last id.
                    if (i < customer_ReviewInsite_list.size() - 1) {
                        customerIdList.append(",");
                        refIdList.append(",");
                        parentIdList.append(",");
                        reviewIdList.append(",");
                    }
                    // getReviewStatus is unboxed by the switch, so a null status throws and the
                    // outer catch returns status false.
                    switch (reviewInsite.getReviewStatus()) {
                        // Only the in-memory entity changes; nothing is written back. Status 2 and
                        // 3 rows keep their place but show a fixed notice instead of their text.
                        // The enrichers also give them no attachments, because attachments require
                        // status 1.
                        case 2:
                            reviewInsite.setReviewContent("该用户发言已被管理员屏蔽！");
                            break;
                        case 3:
                            reviewInsite.setReviewContent("该条评论已被作者删除");
                            break;
                    }
                }
                // The three checks are independent, not else-if, so when several ids are sent the
                // last match wins: refId over customerId over refCustomerId. Example: customerId
                // "12" with refId "34" returns the getByRef rows and the resource header.
                if (refCustomerId.length() > 0) {
                    // The refCustomerId view has no header block, so responseData starts as an
                    // empty map.
                    responseData = new HashMap();
                    respList = getByRefCustomer(customer_ReviewInsite_list, refIdList.toString(), customerIdList.toString(), parentIdList.toString(), reviewIdList.toString(), paramMap, attUseFlag, logoUseFlag, scene, sessionCustomerId);
                }
                // Replies written by one customer, headed by that customer's auth, base info and
                // avatar.
                if (customerId.length() > 0) {
                    responseData = getCustomerBasicMap(reviewType, customerId, logoUseFlag, attUseFlag);
                    respList = getByCustomer(customer_ReviewInsite_list, reviewType, refIdList.toString(), customerId, parentIdList.toString(), reviewIdList.toString(), paramMap, attUseFlag, scene, sessionCustomerId);
                }
                // refId must be at least two characters long to select the resource view. A
                // one-character refId such as "7" leaves the previous choice in place.
                if (refId.length() > 1) {
                    responseData = getRefBasicMap(reviewType, attUseFlag, refId);
                    respList = getByRef(customer_ReviewInsite_list, reviewType, customerIdList.toString(), refId, reviewIdList.toString(), paramMap, attUseFlag, scene, logoUseFlag, sessionCustomerId, parentIdList.toString());
                }

                // A non-empty respList means one of the three branches ran, so responseData is set
                // by then. If none matched, respList is still the empty list from the start and
                // the response says NO DATA.
                if (!CollectionUtils.isEmpty(respList)) {
                    // The rows go under data_list beside is_more and totalCount. totalCount stays
                    // 0 unless isTotalCount was "1".
                    responseData.put("data_list", respList);
                    responseData.put("is_more", isMore);
                    responseData.put("totalCount", totalCount);
                    if ("1".equals(isCurrentRelationShip)) {
                        // Defaults to "1" when the session user has no follow row for the author,
                        // or when none was looked up.
                        responseData.put("releationShip", currentReviewPeople != null ? currentReviewPeople.getRelationship() : "1");
                    }
                    responseObject.setResponseData(responseData);
                    responseObject.setResponseStatus(true);
                } else {
                    responseObject.setResponseMessage("NO DATA");
                    responseObject.setResponseStatus(false);
                }
            }
        } catch (Exception ex) {
            // Ends here with status false and no message for any exception. This includes
            // exceptions from getCustomerBasicMap and from the parent queries in getByRef, which
            // sit outside those methods' own try blocks.
            responseObject.setResponseStatus(false);
            ex.printStackTrace();
        }

        return MapUtil.transBean2Map(responseObject);

    }

    /**
     * Edits a reply, or publishes or hides a draft reply, keeping counters, follow, trend and
     * reminder rows in step. It then writes paramMap to the reply row on every path that does not
     * throw. Any exception marks the transaction rollback-only, so partial writes are undone.
     */
    @Override
    public Map update2(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            String reviewId = StringTool.getMapString(paramMap, "id");
            String customerId = StringTool.getMapString(paramMap, "customerId");
            String deleteFlag = StringTool.getMapString(paramMap, "deleteFlag");
            String isDraft = StringTool.getMapString(paramMap, "isDraft");
            String isValid = StringTool.getMapString(paramMap, "isValid");
            String reviewContent = StringTool.getMapString(paramMap, "reviewContent");
            String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
            // visitSiteId is copied to sendSiteId, so the final dao.update receives the site the
            // edit came from.
            if (!StringUtils.isEmpty(visitSiteId)) {
                paramMap.put("sendSiteId", visitSiteId);
            }

            // Without an id, the draft block is skipped and only the common tail below runs.
            if (StringUtil.isEmpty(reviewId)) {
            } else if (!StringUtil.isEmpty(isDraft)) {
                // Comma-separated ids of attachments to drop. Entries spelled null in any letter
                // case are skipped, which covers a list joined from null ids.
                String reviewAttachmentIdList = StringTool.getMapString(paramMap, "reviewAttachmentIdList");
                if (reviewAttachmentIdList.length() > 0) {
                    String[] idListString = reviewAttachmentIdList.split(",");
                    for (String id : idListString) {
                        if (!id.equalsIgnoreCase("null")) {
                            Map map = new HashMap();
                            map.put("id", id);
                            customerReviewAttachmentDAO.deleteById(map);
                        }
                    }
                }
                paramMap.put("isDraft", isDraft);
                // Sets the draft row's isValid to 0 or 1 to match isDraft; other isDraft values
                // leave it alone.
                updateCustomerDraft(customerId, reviewId.toString(), isDraft, paramMap);
                // The reply is read after its draft row is updated. If the reply is missing, the
                // counter, follow, trend and reminder steps are all skipped.
                CustomerReviewInsite customerReview = dao.getById(Long.valueOf(reviewId));
                if (customerReview != null) {
                    Map map = new HashMap();
                    // When isValid is "1", the resource's review counter is read and written back
                    // one higher. Example: a topic with reviewNum 7 becomes 8. This is how a draft
                    // that create2 stored without counting gets counted on publish. Types other
                    // than 1, 2, 4 and 7 skip this step.
                    switch (Integer.parseInt(customerReview.getReviewType().toString())) {
                        case 1:
                            CmsVideo cmsVideo = videoDAO.getById(customerReview.getRefId());
                            if ("1".equals(isValid)) {
                                map.put("videoId", customerReview.getRefId());
                                map.put("reviewNum", cmsVideo.getReviewNum() + 1);
                                map.put("logFlag", "false");
                                videoDAO.update(map);
                            }
                            break;
                        case 2:
                            CmsDoc cmsDoc = docDAO.getById(customerReview.getRefId());
                            if ("1".equals(isValid)) {
                                map.put("docId", customerReview.getRefId());
                                map.put("reviewNum", cmsDoc.getReviewNum() + 1);
                                map.put("logFlag", "false");
                                docDAO.update(map);
                            }
                            break;
                        case 4:
                            CmsTopic cmsTopic = topicDAO.getById(customerReview.getRefId());
                            if ("1".equals(isValid)) {
                                map.put("topicId", customerReview.getRefId());
                                map.put("reviewNum", cmsTopic.getReviewNum() + 1);
                                map.put("logFlag", "false");
                                topicDAO.update(map);
                            }
                            break;
                        case 7:
                            CaseBaseinfo caseBaseinfo = caseBaseinfoDAO.getById(customerReview.getRefId());
                            if ("1".equals(isValid)) {
                                map.put("caseId", customerReview.getRefId());
                                map.put("reviewNum", caseBaseinfo.getReviewNum() + 1);
                                map.put("logFlag", "false");
                                caseBaseinfoDAO.update(map);
                            }
                            break;
                    }

                    String reviewType = customerReview.getReviewType().toString();
                    // Topics (4) and cases (7) also refresh the first follow record this customer
                    // holds on the resource. No new record is created here.
                    if (reviewType.compareTo("4") == 0 || reviewType.compareTo("7") == 0) {
                        if ("1".equals(isValid)) {
                            Map followMap = new HashMap();
                            followMap.put("customerId", customerId);
                            followMap.put("followType", customerReview.getReviewType());
                            followMap.put("refId", customerReview.getRefId());
                            List<CustomerFollowResource> followResources = followService.getList(followMap);
                            if (!CollectionUtils.isEmpty(followResources)) {
                                if (followResources.get(0).getId() != null) {
                                    Map updateFollowMap = new HashMap();
                                    updateFollowMap.put("id", followResources.get(0).getId());
                                    updateFollowMap.put("followTime", "1");
                                    updateFollowMap.put("isValid", isValid);
                                    followService.update2(updateFollowMap);
                                }
                            }
                        }
                    }
                    // 保存动态
                    Map updateMap = new HashMap();
                    // Only the first trend linked to this reply through citeId is fetched and
                    // updated.
                    updateMap.put("citeId", reviewId);
                    updateMap.put("firstResult", 0);
                    updateMap.put("maxResult", 1);
                    // maxResult 1 limits the lookup to a single trend row.
                    List<CustomerTrends> trends_list = customerTrendsDAO.getList(updateMap);
                    if (!CollectionUtils.isEmpty(trends_list)) {
                        if (trends_list.get(0).getId() != null) {
                            updateMap = new HashMap();
                            updateMap.put("id", trends_list.get(0).getId());
                            // The trend text is replaced by the new reply text, the same text sent
                            // to dao.update at the end. delete later compares the reply content
                            // with this field when it looks for the trend.
                            updateMap.put("trendContent", reviewContent);
                            updateMap.put("opDate", "1");
                            System.out.println("内容是---" + customerReview.getReviewContent());
                            // An isValid of "0" is stored as -1 on the trend; any other value is
                            // copied as given.
                            if ("0".equals(isValid)) {
                                updateMap.put("isValid", -1);
                                customerTrendsDAO.update(updateMap);
                            } else {
                                updateMap.put("isValid", isValid);
                                customerTrendsDAO.update(updateMap);
                            }
                            // 主题评论次数动态处理
                            Map uptrendStatistice = new HashMap();
                            // Sends the resource type and id with calcFlag "1", the same call
                            // shape create2 uses. delete sends type 99 with calcFlag "2" instead.
                            uptrendStatistice.put("resourceType", reviewType);
                            uptrendStatistice.put("refId", customerReview.getRefId());
                            uptrendStatistice.put("calcFlag", "1");
                            uptrendStatistice.put("calcType", 1);
                            uptrendStatistice.put("trendsId", trends_list.get(0).getId());
                            uptrendStatistice.put("isValid", isValid);
                            customerTrendsDAO.updateTrendsStatistics(uptrendStatistice);
                        }
                    }
                    // 更新@的消息表
                    String refCustomerIdList = StringTool.getMapString(paramMap, "refCustomerIdList");


                    // isDraft has already passed a non-empty check to reach this block. Existing
                    // reminders of this reply are therefore cleared before the new mention list is
                    // written below.
                    if (!StringUtils.isEmpty(isDraft)) {
                        Map remind_map = new HashMap();
                        remind_map.put("resourceType", reviewType);
                        remind_map.put("resourceId", customerReview.getRefId());
                        remind_map.put("customerId", customerId);
                        remind_map.put("refType", 8);
                        remind_map.put("refId", customerReview.getId());
                        remind_map.put("sendSiteId", visitSiteId);
                        remind_map.put("firstResult", 0);
                        remind_map.put("maxResult", Long.MAX_VALUE);
                        List<CustomerRemind> customer_remind_list = customerRemindDAO.getList(remind_map);
                        if (!CollectionUtils.isEmpty(customer_remind_list)) {
                            Map remind_updateMap = new HashMap();
                            // One map is reused, with its id overwritten before each delete, so
                            // each reminder is removed by its own id.
                            for (int i = 0; i < customer_remind_list.size(); i++) {
                                remind_updateMap.put("id", customer_remind_list.get(i).getId());
                                customerRemindDAO.delete(remind_updateMap);
                            }
                        }
                    }

                    // Each listed customer id gets a fresh reminder for this reply; entries
                    // spelled null are skipped.
                    if (refCustomerIdList.length() > 0) {
                        String[] refCustomerIdString = refCustomerIdList.split(",");

                        for (String s : refCustomerIdString) {
                            if (!s.equalsIgnoreCase("null")) {
                                Map remind_paramMap = new HashMap();
                                remind_paramMap.put("resourceType", reviewType);
                                remind_paramMap.put("resourceId", customerReview.getRefId());
                                remind_paramMap.put("customerId", customerId);
                                remind_paramMap.put("refId", customerReview.getId());
                                remind_paramMap.put("refType", 8);
                                String content = "";
                                // Text longer than 500 characters is cut to its first 499.
                                // Example: 620 characters become 499, while exactly 500 are kept
                                // whole.
                                if (!StringUtils.isEmpty(reviewContent) && reviewContent.length() > 500) {
                                    content = reviewContent.substring(0, 499);
                                } else {
                                    content = reviewContent;
                                }
                                remind_paramMap.put("refName", content);
                                remind_paramMap.put("refContent", content);
                                remind_paramMap.put("refCustomerId", s);
                                remind_paramMap.put("sendSiteId", visitSiteId);
                                MapUtil.changeVisitSiteId(remind_paramMap, paramMap);
                                // Reminders take the request's isValid, so a hidden draft writes
                                // hidden reminders.
                                remind_paramMap.put("isValid", isValid);
                                customerRemindDAO.create(remind_paramMap);
                            }
                        }
                    }


                }


            }
            // 删除草稿的回复
            if (StringUtil.isEmpty(isDraft) && !StringUtil.isEmpty(deleteFlag)) {
                // Runs whenever isDraft is empty and deleteFlag is set, including when no id was
                // given. Setting isDraft to 1 in paramMap means the final update receives the
                // reply as a draft.
                paramMap.put("isDraft", 1);
                // 如果为草稿回复，直接删除
                Map draftMap = new HashMap();
                draftMap.put("customerId", customerId);
                draftMap.put("refType", 8);
                draftMap.put("refId", reviewId);
                // Draft rows are looked up for this customer. deleteCustomerDraft then filters
                // only by refType and refId, so every draft row of the reply is invalidated.
                List<CustomerDraft> drafts = customerDraftDAO.getList(draftMap);
                if (!CollectionUtils.isEmpty(drafts)) {
                    deleteCustomerDraft(reviewId);
                }
            }

            // Taken out of the map so the attachment id list is not passed on to dao.update.
            paramMap.remove("reviewAttachmentIdList");
            // A draft saved as hidden (isValid "0") is stored with isValid -1, matching the trend
            // rule above.
            if (!StringUtil.isEmpty(isDraft) && "0".equals(isValid)) {
                paramMap.put("isValid", -1);
            }
            paramMap.put("publishTime", "1");
            // The final write uses the caller's map plus the changes made above: sendSiteId,
            // isDraft, isValid -1 for hidden drafts, and the publishTime value.
            dao.update(paramMap);
            responseObject.setResponseStatus(true);
            responseObject.setResponseMessage("删除回复成功");
        } catch (Exception ex) {
            // The exception is caught, so without this call the transactional proxy would commit
            // the attachment deletions and counter updates already made.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            responseObject.setResponseStatus(false);
            ex.printStackTrace();
        }

        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Creates a reply and its side rows in this order: resource counter and follow record, the
     * reply row, its draft row, the parent counter, a trend entry, statistics, then @-mention
     * reminders. The new id is returned as responsePk. Any exception marks the transaction
     * rollback-only and returns status false.
     */
    @Override
    public Map create2(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {

            // Uses a formatted current-time string, unlike create, which uses
            // DateUtil.getCurrentTime.
            paramMap.put("publishTime", DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));


            String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
            if (!StringUtils.isEmpty(visitSiteId)) {
                paramMap.put("sendSiteId", visitSiteId);
            }

            String parentId = StringTool.getMapString(paramMap, "parentId");
            String reviewContent = StringTool.getMapString(paramMap, "reviewContent");
            String trendsId = StringTool.getMapString(paramMap, "trendsId");

            CustomerReviewInsite parent_CustomerReviewInsite = null;
            String refName = "";
            String resourceUrl = "";
            String reviewType = StringTool.getMapString(paramMap, "reviewType");
            String customerId = StringTool.getMapString(paramMap, "customerId");
            String refId = StringTool.getMapString(paramMap, "refId");
            String isDraft = StringTool.getMapString(paramMap, "isDraft");
            String isValid = StringTool.getMapString(paramMap, "isValid");
            // A missing isValid counts as "1" for the draft rules below. paramMap itself is not
            // given this default.
            if (StringUtils.isEmpty(isValid)) {
                isValid = "1";
            }
            // Becomes the resource owner's id when one is found, and is stored on the reply.
            // getReviewInfo reads it back, with 0 standing for the customer id constant in
            // ServerConfig.
            Long refCustomerId = 0L;
            // Resource side effects need reviewType, refId and customerId all present as map
            // values. Otherwise the reply is still created, with refCustomerId 0.
            if (paramMap.get("reviewType") != null && paramMap.get("refId") != null && paramMap.get("customerId") != null) {
                // Only the four resource types below touch a resource; other types go straight to
                // creating the reply.
                if (reviewType.compareTo("1") == 0 || reviewType.compareTo("2") == 0 || reviewType.compareTo("4") == 0 || reviewType.compareTo("7") == 0) {
                    Map update_resource_review_num = new HashMap();
                    // Built for all four types but sent only for topics and cases further down.
                    Map insert_follow = new HashMap();
                    insert_follow.put("customerId", customerId);
                    insert_follow.put("followType", reviewType);
                    insert_follow.put("refId", refId);
                    insert_follow.put("followTime", 1);
                    switch (Integer.parseInt(reviewType)) {
                        case 1:
                            // Long.valueOf throws for a non-numeric refId, which the catch turns
                            // into a rollback and status false.
                            CmsVideo cmsVideo = videoDAO.getById(Long.valueOf(refId));
                            // resourceUrl and refName are carried into the trend row as both the
                            // resource fields and the header fields.
                            resourceUrl = StringTool.getMapString(videoDAO.formatMap(cmsVideo), "pageStoragePath");
                            if (cmsVideo != null) {
                                if (cmsVideo.getVideoName() != null) {
                                    refName = cmsVideo.getVideoName();
                                    insert_follow.put("refName", refName);
                                }
                            }
                            if (cmsVideo != null) {
                                if (cmsVideo.getRefCustomerId() != null) {
                                    refCustomerId = cmsVideo.getRefCustomerId();
                                }
                            }
                            if (cmsVideo != null) {
                                if (cmsVideo.getReviewNum() != null) {
                                    update_resource_review_num.put("videoId", refId);
                                    update_resource_review_num.put("reviewNum", cmsVideo.getReviewNum() + 1);
                                    update_resource_review_num.put("logFlag", "false");
                                    // Counter rule: a non-draft reply always counts, and a draft
                                    // counts only when saved visible (isValid "1"). Example: a doc
                                    // with reviewNum 3 and a draft saved with isValid "0" stays at
                                    // 3 until update2 publishes it and makes it 4.
                                    if (StringUtil.isEmpty(isDraft)) {
                                        videoDAO.update(update_resource_review_num);
                                    } else {
                                        if ("1".equals(isValid)) {
                                            update_resource_review_num.put("isValid", isValid);
                                            videoDAO.update(update_resource_review_num);
                                        }
                                    }

                                }
                            }
                            break;
                        case 2:
                            CmsDoc cmsDoc = docDAO.getById(Long.valueOf(refId));
                            resourceUrl = StringTool.getMapString(docDAO.formatMap(cmsDoc), "pageStoragePath");
                            if (cmsDoc != null) {
                                if (cmsDoc.getDocName() != null) {
                                    refName = cmsDoc.getDocName();
                                    insert_follow.put("refName", refName);
                                }
                            }
                            if (cmsDoc != null) {
                                if (cmsDoc.getRefCustomerId() != null) {
                                    refCustomerId = cmsDoc.getRefCustomerId();
                                }
                            }

                            if (cmsDoc != null) {
                                if (cmsDoc.getReviewNum() != null) {
                                    update_resource_review_num.put("docId", refId);
                                    update_resource_review_num.put("reviewNum", cmsDoc.getReviewNum() + 1);
                                    update_resource_review_num.put("logFlag", "false");
                                    if (StringUtil.isEmpty(isDraft)) {
                                        docDAO.update(update_resource_review_num);
                                    } else {
                                        if ("1".equals(isValid)) {
                                            update_resource_review_num.put("isValid", isValid);
                                            docDAO.update(update_resource_review_num);
                                        }
                                    }

                                }
                            }
                            break;
                        case 4:
                            CmsTopic cmsTopic = topicDAO.getById(Long.valueOf(refId));

                            resourceUrl = StringTool.getMapString(topicDAO.formatMap(cmsTopic), "pageStoragePath");
                            if (cmsTopic != null) {
                                if (cmsTopic.getTopicName() != null) {
                                    refName = cmsTopic.getTopicName();
                                    insert_follow.put("refName", refName);
                                }
                            }

                            if (cmsTopic != null) {
                                if (cmsTopic.getCustomerId() != null) {
                                    refCustomerId = cmsTopic.getCustomerId();
                                }
                            }
                            if (cmsTopic != null) {
                                if (cmsTopic.getReviewNum() != null) {
                                    update_resource_review_num.put("topicId", refId);
                                    update_resource_review_num.put("reviewNum", cmsTopic.getReviewNum() + 1);
                                    update_resource_review_num.put("logFlag", "false");

                                    if (StringUtil.isEmpty(isDraft)) {
                                        topicDAO.update(update_resource_review_num);
                                    } else {
                                        if ("1".equals(isValid)) {
                                            update_resource_review_num.put("isValid", isValid);
                                            topicDAO.update(update_resource_review_num);
                                        }

                                    }

                                }
                            }

                            // Topics fall back to their discussion text for the name. Any name
                            // over 100 characters is then cut to 96 characters plus "...".
                            // Example: 150 characters become 99.
                            if (cmsTopic != null) {
                                if (StringUtils.isEmpty(refName)) {
                                    refName = cmsTopic.getTopicDiscuss();
                                }
                                if (refName != null && refName.length() > 100) {
                                    refName = refName.substring(0, 96) + "...";
                                }
                            }
                            break;
                        case 7:
                            CaseBaseinfo caseBaseinfo = caseBaseinfoDAO.getById(Long.valueOf(refId));
                            resourceUrl = StringTool.getMapString(caseBaseinfoDAO.formatMap(caseBaseinfo), "pageStoragePath");
                            if (caseBaseinfo != null) {
                                if (caseBaseinfo.getCaseName() != null) {
                                    refName = caseBaseinfo.getCaseName();
                                    insert_follow.put("refName", refName);
                                }
                            }

                            if (caseBaseinfo != null) {
                                if (caseBaseinfo.getRefCustomerId() != null) {
                                    refCustomerId = caseBaseinfo.getRefCustomerId();
                                }
                            }
                            if (caseBaseinfo != null) {
                                if (caseBaseinfo.getReviewNum() != null) {
                                    update_resource_review_num.put("caseId", refId);
                                    update_resource_review_num.put("reviewNum", caseBaseinfo.getReviewNum() + 1);
                                    update_resource_review_num.put("logFlag", "false");
                                    if (StringUtil.isEmpty(isDraft)) {
                                        caseBaseinfoDAO.update(update_resource_review_num);
                                    } else {
                                        if ("1".equals(isValid)) {
                                            update_resource_review_num.put("isValid", isValid);
                                            caseBaseinfoDAO.update(update_resource_review_num);
                                        }
                                    }

                                }
                            }
                            break;
                    }
                    // Follow records follow the same draft rule as the counter.
                    if (reviewType.compareTo("4") == 0 || reviewType.compareTo("7") == 0) {
                        if (StringUtil.isEmpty(isDraft)) {
                            followService.create2(insert_follow);
                        } else {
                            if ("1".equals(isValid)) {
                                insert_follow.put("isValid", isValid);
                                followService.create2(insert_follow);
                            }
                        }
                    }
                }
            }

            //新增回复
            Long id = 0L;
            // Stored with the reply. It is 0 when the resource was missing, had no owner, or the
            // type is not one of the four.
            paramMap.put("refCustomerId", refCustomerId);
            MapUtil.changeVisitSiteId(paramMap);
            // A hidden draft is stored with isValid -1. Otherwise the request's value, if any, is
            // written as sent.
            if (!StringUtil.isEmpty(isDraft) && "0".equals(isValid)) {
                paramMap.put("isValid", -1);
            }
            // The new id is reused below as the draft refId, the trend citeId and the reminder
            // refId.
            id = dao.create(paramMap);
            responseObject.setResponsePk(id);
            responseObject.setResponseStatus(true);
            responseObject.setResponseMessage("回复成功");

            // createDraft writes a draft row only when isDraft is "1".
            if (!StringUtils.isEmpty(isDraft)) {
                paramMap.put("isDraft", isDraft);
                createDraft(customerId, id.toString(), isDraft, paramMap);
            }

            // An empty parentId or "0" skips the parent step. A non-numeric value throws into the
            // catch and rolls back.
            if (parentId.length() > 0) {
                if (Long.valueOf(parentId) > 0) {
                    // A missing parent row skips both the counter update and the parent fields in
                    // the trend.
                    parent_CustomerReviewInsite = dao.getById(Long.valueOf(parentId));
                    if (parent_CustomerReviewInsite != null) {
                        Map update_parent_map = new HashMap();
                        update_parent_map.put("id", parent_CustomerReviewInsite.getId());
                        // The parent's own reply counter is read and written back one higher, in
                        // the same transaction as the new reply.
                        update_parent_map.put("reviewNum", parent_CustomerReviewInsite.getReviewNum() + 1);
                        dao.update(update_parent_map);

                        if (parent_CustomerReviewInsite.getCustomerId() != null) {
                            refCustomerId = parent_CustomerReviewInsite.getCustomerId();
                        }
                    }
                }
            }


            // Each reply gets one trend row pointing at the resource. Its citeId is set to the new
            // reply id so update2 and delete can find it later.
            Map trens_param_map = new HashMap();
            MapUtil.changeVisitSiteId(trens_param_map, paramMap);
            trens_param_map.put("customerId", customerId);
            trens_param_map.put("trendType", "8");
            trens_param_map.put("resourceType", reviewType);//资源类型
            trens_param_map.put("trendName", "回应");
            trens_param_map.put("trendContent", reviewContent);//动态内容
            trens_param_map.put("opId", "1");

            trens_param_map.put("resourceId", refId);//资源id
            trens_param_map.put("resourceName", refName);
            trens_param_map.put("resourceUrl", resourceUrl);
            trens_param_map.put("headerId", refId);
            trens_param_map.put("headerName", refName);
            trens_param_map.put("headerUrl", resourceUrl);
            trens_param_map.put("citeId", id);//引用ID，若是评论，这里评论内容ID
            // Only replies with a loaded parent carry the parent's id and author in the trend.
            if (parent_CustomerReviewInsite != null) {
                trens_param_map.put("parentCiteId", parent_CustomerReviewInsite.getId());//父评论ID
                trens_param_map.put("parentCustomerId", parent_CustomerReviewInsite.getCustomerId());
            }
            // Same mapping as for the reply row: "0" becomes -1, and anything else, including the
            // default "1", is copied.
            if ("0".equals(isValid)) {
                trens_param_map.put("isValid", -1);
                customerTrendsDAO.create(trens_param_map);
            } else {
                trens_param_map.put("isValid", isValid);
                customerTrendsDAO.create(trens_param_map);
            }
            Map uptrendStatistice = new HashMap();
            uptrendStatistice.put("resourceType", reviewType);
            uptrendStatistice.put("refId", refId);
            uptrendStatistice.put("calcFlag", "1");
            uptrendStatistice.put("calcType", 1);
            // trendsId comes from the request, not from the trend row just created.
            uptrendStatistice.put("trendsId", trendsId);
            uptrendStatistice.put("isValid", isValid);
            // Statistics follow the same draft rule as the counters.
            if (StringUtil.isEmpty(isDraft)) {
                customerTrendsDAO.updateTrendsStatistics(uptrendStatistice);
            } else {
                if ("1".equals(isValid)) {
                    customerTrendsDAO.updateTrendsStatistics(uptrendStatistice);
                }
            }

            // 更新@的消息表
            String refCustomerIdList = StringTool.getMapString(paramMap, "refCustomerIdList");
            // Status was set true right after the reply was created, so this check reduces to the
            // mention list being non-empty.
            if (responseObject.getResponseStatus() && refCustomerIdList.length() > 0) {
                String[] refCustomerIdString = refCustomerIdList.split(",");

                for (String s : refCustomerIdString) {
                    if (!s.equalsIgnoreCase("null")) {
                        Map remind_paramMap = new HashMap();
                        remind_paramMap.put("resourceType", reviewType);
                        remind_paramMap.put("resourceId", refId);
                        remind_paramMap.put("customerId", customerId);
                        remind_paramMap.put("refId", responseObject.getResponsePk());
                        remind_paramMap.put("refType", 8);
                        String content = "";
                        if (!StringUtils.isEmpty(reviewContent) && reviewContent.length() > 500) {
                            content = reviewContent.substring(0, 499);
                        } else {
                            content = reviewContent;
                        }
                        remind_paramMap.put("refName", content);
                        remind_paramMap.put("refContent", content);
                        remind_paramMap.put("refCustomerId", s);
                        remind_paramMap.put("sendSiteId", visitSiteId);
                        MapUtil.changeVisitSiteId(remind_paramMap, paramMap);
                        remind_paramMap.put("isValid", isValid);
                        // Drafts and non-drafts both create the reminder; the stored isValid
                        // carries the difference.
                        if (StringUtil.isEmpty(isDraft)) {
                            customerRemindDAO.create(remind_paramMap);
                        } else {
                            customerRemindDAO.create(remind_paramMap);

                        }

                    }
                }
            }
        } catch (Exception ex) {
            // Undoes every write above. The exception is caught here, so otherwise the proxy would
            // commit.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            responseObject.setResponseStatus(false);
            ex.printStackTrace();
        }

        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Builds one message row from reply parameters. The sender is customerId, the recipient is
     * refCustomerId, refType comes from reviewType, and opType is "1". Failures are printed and
     * swallowed, so the caller carries on.
     */
    private void createMessage(Map paramMap) {
        //创建消息
        try {
            String sendSiteId = StringTool.getMapString(paramMap, "sendSiteId");
            String sendCustomerId = StringTool.getMapString(paramMap, "customerId");
            String refType = StringTool.getMapString(paramMap, "reviewType");
            String opType = "1";
            Map message_paramMap = new HashMap();
            message_paramMap.put("sendSiteId", sendSiteId);
            message_paramMap.put("sendCustomerId", sendCustomerId);
            message_paramMap.put("refType", refType);
            message_paramMap.put("opType", opType);
            // 插入message表
            CustomerAuth customerAuth = customerAuthDAO.getById(Long.valueOf(sendCustomerId));
            String sendCustomerName = "";
            // The name is last name then first name with no separator. It stays empty unless both
            // parts exist.
            if (customerAuth != null && customerAuth.getFirstName() != null && customerAuth.getLastName() != null) {
                sendCustomerName = customerAuth.getLastName() + customerAuth.getFirstName();
            }
            message_paramMap.put("sendCustomerName", sendCustomerName);
            message_paramMap.put("messageType", 1);
            message_paramMap.put("isRemind", 0);
            message_paramMap.put("isValid", 1);
            message_paramMap.put("customerId", StringTool.getMapString(paramMap, "refCustomerId"));
            customerMessageDAO.create(message_paramMap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the first follow-people row linking customerId to refId. Returns null when there is
     * none or the DAO returns null.
     */
    private CustomerFollowPeople getFollowPeople(String customerId, String refId) {
        CustomerFollowPeople currentReviewPeople = null;
        Map relationMap = new HashMap();
        relationMap.put("customerId", customerId);
        relationMap.put("refId", refId);
        List<CustomerFollowPeople> fpList = customerFollowPeopleDAO.getList(relationMap);
        if (fpList != null && fpList.size() > 0) {
            currentReviewPeople = fpList.get(0);
        }
        return currentReviewPeople;
    }


    /**
     * Shapes replies for the by-customer view. Each row gets its resource, the parent reply and
     * its author, its attachments and the session user's flags. Related rows are batch-loaded once
     * before the loop. On an exception, the rows built so far are returned.
     */
    private List<Map> getByCustomer(List<CustomerReviewInsite> customer_review_list, String reviewType
            , String refIdList, String customerId, String parentIdList, String reviewIdList, Map paramMap, String attUseFlag, String scene, String sessionCustomerId) {

        List<Map> respList = new ArrayList<>();
        String isReviewAttachment = StringTool.getMapString(paramMap, "isReviewAttachment");
        List<CustomerReviewAttachment> customerReviewAttachmentList = null;
        List customerReviewAttachmentMapList = null;
        try {

            System.out.print("parentIdList=" + parentIdList);
            if ("1".endsWith(isReviewAttachment)) {
                // Attachments for every listed reply load in one query, in sort order, capped at
                // 500 rows.
                Map review_attachment_param = new HashMap();
                review_attachment_param.put("isValid", 1);
                review_attachment_param.put("orderBySortIdAsc", "1");
                // Both branches send attUseFlag 1; scene "2" also passes the scene to the query.
                if (scene.compareTo("2") == 0) {
                    review_attachment_param.put("attUseFlag", 1);
                    review_attachment_param.put("scene", scene);
                } else {
                    review_attachment_param.put("attUseFlag", 1);
                }
                review_attachment_param.put("reviewIdList", reviewIdList);
                review_attachment_param.put("firstResult", 0);
                review_attachment_param.put("maxResult", 500);
                customerReviewAttachmentList = customerReviewAttachmentDAO.getList(review_attachment_param);
            }


            // Loads the parent replies in one query by the comma-joined parentIdList.
            Map video_attachment_param = new HashMap();
            video_attachment_param.put("idList", parentIdList);
            video_attachment_param.put("firstResult", 0);
            video_attachment_param.put("maxResult", Long.MAX_VALUE);
            List<CustomerReviewInsite> parentCustomerReviewInsiteList = dao.getList(video_attachment_param);
            // The parents' author ids are joined for one auth query. Each row finds its parent's
            // author in that result further down.
            StringBuffer customer_parentIdList = new StringBuffer("");
            if (!CollectionUtils.isEmpty(parentCustomerReviewInsiteList)) {
                for (int i = 0; i < parentCustomerReviewInsiteList.size(); i++) {
                    CustomerReviewInsite parentReviewInsite = parentCustomerReviewInsiteList.get(i);
                    customer_parentIdList.append(parentReviewInsite.getCustomerId());
                    if (i < parentCustomerReviewInsiteList.size() - 1) {
                        customer_parentIdList.append(",");
                    }

                }
            }
            Map parent_customer_param = new HashMap();
            parent_customer_param.put("customerIdList", customer_parentIdList.toString());
            parent_customer_param.put("firstResult", 0);
            parent_customer_param.put("maxResult", Long.MAX_VALUE);
            // Parent authors load in a single query, with no paging cap.
            List<CustomerAuth> parentCustomerAuthList = customerAuthDAO.getList(parent_customer_param);
            List<CustomerReprint> sessionCustomerReprintList = null;
            List<CustomerCollection> sessionCustomerCollectionList = null;
            List<CustomerPrefer> sessionCustomerPreferList = null;
            // Without a session user, the three flag lists stay null. The status helpers then
            // report isValid 0 for every row.
            if (sessionCustomerId.length() > 0) {
                Map Collection_param = new HashMap();
                Collection_param.put("customerId", sessionCustomerId);
                Collection_param.put("refIdList", reviewIdList.toString());
                Collection_param.put("firstResult", 0);
                Collection_param.put("maxResult", Long.MAX_VALUE);
                sessionCustomerCollectionList = customerCollectionDAO.getList(Collection_param);

                Map prefer_param = new HashMap();
                prefer_param.put("customerId", sessionCustomerId);
                prefer_param.put("refIdList", reviewIdList.toString());
                prefer_param.put("firstResult", 0);
                prefer_param.put("maxResult", Long.MAX_VALUE);
                sessionCustomerPreferList = customerPreferDAO.getList(prefer_param);

                Map reprint_param = new HashMap();
                reprint_param.put("customerId", sessionCustomerId);
                reprint_param.put("refIdList", reviewIdList.toString());
                reprint_param.put("firstResult", 0);
                reprint_param.put("maxResult", Long.MAX_VALUE);
                sessionCustomerReprintList = customerReprintDAO.getList(reprint_param);
            }

            if (!CollectionUtils.isEmpty(customer_review_list)) {
                // Replaced at the start of each pass, so every row gets its own map.
                Map map = new HashMap();
                for (CustomerReviewInsite customerReviewInsite : customer_review_list) {
                    map = new HashMap();
                    Map customer_review_insiteMap = new HashMap();
                    String reviewType1 = customerReviewInsite.getReviewType().toString();


                    String refName = "";
                    String page_storage_path = "";
                    String web_storage_path = "";
                    String refUrlPc = "";
                    String refUrlWap = "";
                    // Stays "0" when the resource is missing or has no isValid; otherwise it
                    // carries the resource's own isValid.
                    String resourceValid = "0";
                    // Reply types other than 1, 2, 4 and 7 get no bo_attachment, empty paths and
                    // resource_valid "0".
                    switch (Integer.parseInt(reviewType1)) {
                        case 1:
                            CmsVideo cmsVideo = videoDAO.getById(customerReviewInsite.getRefId());
                            if (cmsVideo != null) {
                                page_storage_path = cmsVideo.getPageStoragePath();
                                web_storage_path = cmsVideo.getWebStoragePath();
                                refName = (cmsVideo != null ? cmsVideo.getVideoName() : "");
                                if (cmsVideo.getIsValid() != null) {
                                    resourceValid = cmsVideo.getIsValid().toString();
                                }
                            }
                            map.put("bo_attachment", videoDAO.formatMap(cmsVideo));
                            break;
                        case 2:
                            CmsDoc cmsDoc = docDAO.getById(customerReviewInsite.getRefId());
                            if (cmsDoc != null) {
                                page_storage_path = cmsDoc.getPageStoragePath();
                                web_storage_path = cmsDoc.getWebStoragePath();
                                refName = (cmsDoc != null ? cmsDoc.getDocName() : "");
                                if (cmsDoc.getIsValid() != null) {
                                    resourceValid = cmsDoc.getIsValid().toString();
                                }
                            }
                            map.put("bo_attachment", docDAO.formatMap(cmsDoc));
                            break;
                        case 4:
                            CmsTopic cmsTopic = topicDAO.getById(customerReviewInsite.getRefId());
                            if (cmsTopic != null) {
                                page_storage_path = cmsTopic.getPageStoragePath();
                                web_storage_path = cmsTopic.getWebStoragePath();
                                refName = (cmsTopic != null ? cmsTopic.getTopicName() : "");
                                if (cmsTopic.getIsValid() != null) {
                                    resourceValid = cmsTopic.getIsValid().toString();
                                }
                            }
                            map.put("bo_attachment", topicDAO.formatMap(cmsTopic));
                            break;
                        case 7:
                            CaseBaseinfo caseBaseinfo = caseDAO.getById(customerReviewInsite.getRefId());
                            if (caseBaseinfo != null) {
                                page_storage_path = caseBaseinfo.getPageStoragePath();
                                web_storage_path = caseBaseinfo.getWebStoragePath();
                                refName = (caseBaseinfo != null ? caseBaseinfo.getCaseName() : "");
                                if (caseBaseinfo.getIsValid() != null) {
                                    resourceValid = caseBaseinfo.getIsValid().toString();
                                }
                            }
                            map.put("bo_attachment", caseDAO.formatMap(caseBaseinfo));
                            break;
                    }
                    map.put("resource_valid", resourceValid);

                    // The reply map is extended with the resource name, the reply type as a
                    // string, and the two resource addresses.
                    customer_review_insiteMap = dao.formatMap(customerReviewInsite);
                    customer_review_insiteMap.put("refName", refName);
                    customer_review_insiteMap.put("reviewType", reviewType1);
                    // A path that already contains http is used as is. Otherwise it is prefixed
                    // with the fixed desktop base address. Example: a page path of video/12.html
                    // becomes that base followed by video/12.html.
                    if (page_storage_path.indexOf("http") > -1) {
                        refUrlPc = page_storage_path;
                    } else {
                        refUrlPc = "http://www.site.example/" + page_storage_path;
                    }
                    if (page_storage_path.indexOf("http") > -1) {
                        refUrlWap = web_storage_path;
                    } else {
                        // Paths without http get the fixed mobile base address in front of the web
                        // storage path.
                        refUrlWap = "http://m.site.example/" + web_storage_path;
                    }

                    customer_review_insiteMap.put("refUrlPc", refUrlPc);
                    customer_review_insiteMap.put("refUrlWap", refUrlWap);

                    map.put("customer_review_insite", customer_review_insiteMap);


                    // Parents are matched by id with a linear scan. When none matches, a
                    // placeholder with customerId 0 stands in, so the author lookup below is
                    // skipped.
                    boolean isExist = false;
                    CustomerReviewInsite ok_CustomerReviewInsite = null;
                    if (!CollectionUtils.isEmpty(parentCustomerReviewInsiteList)) {
                        for (CustomerReviewInsite parentCustomerReviewInsite : parentCustomerReviewInsiteList) {
                            if (parentCustomerReviewInsite.getId().compareTo(customerReviewInsite.getParentId()) == 0) {
                                isExist = true;
                                ok_CustomerReviewInsite = parentCustomerReviewInsite;
                                break;
                            }
                        }
                        if (!isExist) {
                            ok_CustomerReviewInsite = new CustomerReviewInsite();
                            ok_CustomerReviewInsite.setCustomerId(0L);
                        }
                    } else {
                        ok_CustomerReviewInsite = new CustomerReviewInsite();
                        ok_CustomerReviewInsite.setCustomerId(0L);
                    }


                    map.put("parent_review_insite", dao.formatMap(ok_CustomerReviewInsite));
                    Long parentCustomerId = ok_CustomerReviewInsite.getCustomerId();
                    // Only a real parent author (id above 0) gets parent_customer_auth. An author
                    // missing from the batch yields an empty auth object.
                    if (parentCustomerId > 0) {
                        isExist = false;
                        CustomerAuth ok_CustomerAuth = null;
                        if (!CollectionUtils.isEmpty(parentCustomerAuthList)) {
                            for (CustomerAuth customerAuth : parentCustomerAuthList) {
                                if (customerAuth.getCustomerId().compareTo(parentCustomerId) == 0) {
                                    isExist = true;
                                    ok_CustomerAuth = customerAuth;
                                    break;
                                }
                            }
                            if (!isExist) {
                                ok_CustomerAuth = new CustomerAuth();

                            }
                        } else {
                            ok_CustomerAuth = new CustomerAuth();

                        }
                        map.put("parent_customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
                    }


                    // Remembers the last attachment that matched; it is used when exactly one
                    // matched in scene "2".
                    CustomerReviewAttachment ok_customerReviewAttachment = new CustomerReviewAttachment();


                    if (!CollectionUtils.isEmpty(customerReviewAttachmentList)) {
                        // A new list per reply keeps one reply's attachments out of the next.
                        customerReviewAttachmentMapList = new ArrayList();
                        for (CustomerReviewAttachment customerReviewAttachment : customerReviewAttachmentList) {

                            String reviewId = customerReviewAttachment.getReviewId().toString();
                            // Only replies with status 1 collect attachments, so rows showing the
                            // status 2 or 3 notice get none.
                            if (customerReviewInsite.getReviewStatus() != null) {
                                if (customerReviewInsite.getReviewStatus().compareTo(1) == 0 && (reviewId.equals(customerReviewInsite.getId().toString()))) {
                                    ok_customerReviewAttachment = customerReviewAttachment;
                                    customerReviewAttachmentMapList.add(customerReviewAttachmentDAO.formatMap(customerReviewAttachment, "", attUseFlag));
                                }
                            }
                        }
                        // Scene "2" output depends on the count. Exactly one attachment is
                        // re-formatted with use flag "6", two or more keep the attUseFlag
                        // formatting, and none leaves the key out. In other scenes the key is set
                        // whenever the batch had any attachments, possibly with an empty list.
                        // Example: scene "2" with three attachments gives three maps formatted
                        // with attUseFlag.
                        if (customerReviewAttachmentMapList.size() == 1 && scene.compareTo("2") == 0) {
                            customerReviewAttachmentMapList = new ArrayList();
                            customerReviewAttachmentMapList.add(customerReviewAttachmentDAO.formatMap(ok_customerReviewAttachment, "", "6"));
                            map.put("customer_review_insite_attachment", customerReviewAttachmentMapList);
                        } else {
                            if (customerReviewAttachmentMapList.size() > 9 && scene.compareTo("2") == 0) {
                                map.put("customer_review_insite_attachment", customerReviewAttachmentMapList);
                            } else {
                                if (customerReviewAttachmentMapList.size() > 1 && customerReviewAttachmentMapList.size() <= 9 && scene.compareTo("2") == 0) {
                                    map.put("customer_review_insite_attachment", customerReviewAttachmentMapList);
                                } else {
                                    if (scene.compareTo("2") != 0) {
                                        map.put("customer_review_insite_attachment", customerReviewAttachmentMapList);
                                    }

                                }
                            }

                        }
                    }

                    // The three helpers return objects carrying only isValid 1 or 0, never the
                    // matched rows.
                    CustomerCollection ok_CustomerCollection = getCustomerCollectionStatus(sessionCustomerCollectionList, customerReviewInsite, sessionCustomerId);
                    map.put("customer_collection", customerCollectionDAO.formatMap(ok_CustomerCollection));

                    CustomerPrefer ok_CustomerPrefer = getCustomerPreferStatus(sessionCustomerPreferList, customerReviewInsite, sessionCustomerId);
                    map.put("customer_prefer", customerPreferDAO.formatMap(ok_CustomerPrefer));


                    CustomerReprint ok_CustomerReprint = getCustomerReprintStatus(sessionCustomerReprintList, customerReviewInsite, sessionCustomerId);
                    map.put("customer_reprint", customerReprintDAO.formatMap(ok_CustomerReprint));


                    respList.add(map);
                }
                // An empty reply list skips the loop and falls through to return the empty list.
                return respList;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return respList;
    }


    /**
     * Shapes replies for the single-resource view. Each row gets its author's auth, base info and
     * avatar, its attachments, the parent reply and its author, and the session flags. The parent
     * queries run before the try block, so their failures reach getMapList's catch. Later failures
     * return the rows built so far.
     */
    private List<Map> getByRef(List<CustomerReviewInsite> customer_reviewInsite_list, String collectionType
            , String customerIdList, String refId, String reviewIdList, Map paramMap, String attUseFlag, String scene, String logoUseFlag, String sessionCustomerId, String parentIdList) {
        System.out.println("getByRef customerIdList=" + customerIdList);
        String isReviewAttachment = StringTool.getMapString(paramMap, "isReviewAttachment");
        String isParentReview = StringTool.getMapString(paramMap, "isParentReview");

        Map parent_param = new HashMap();
        parent_param.put("idList", parentIdList);
        parent_param.put("firstResult", 0);
        parent_param.put("maxResult", Long.MAX_VALUE);
        List<CustomerReviewInsite> parentCustomerReviewInsiteList = dao.getList(parent_param);
        StringBuffer customer_parentIdList = new StringBuffer("");
        if (!CollectionUtils.isEmpty(parentCustomerReviewInsiteList)) {
            for (int i = 0; i < parentCustomerReviewInsiteList.size(); i++) {
                CustomerReviewInsite parentReviewInsite = parentCustomerReviewInsiteList.get(i);
                customer_parentIdList.append(parentReviewInsite.getCustomerId());
                if (i < parentCustomerReviewInsiteList.size() - 1) {
                    customer_parentIdList.append(",");
                }

            }
        }
        Map parent_customer_param = new HashMap();
        parent_customer_param.put("customerIdList", customer_parentIdList.toString());
        parent_customer_param.put("firstResult", 0);
        parent_customer_param.put("maxResult", Long.MAX_VALUE);
        List<CustomerAuth> parentCustomerAuthList = customerAuthDAO.getList(parent_customer_param);
        List<Map> respList = new ArrayList<>();
        List<CustomerReviewAttachment> customerReviewAttachmentList = null;
        List customerReviewAttachmentMapList = null;
        try {
            if ("1".endsWith(isReviewAttachment)) {
                Map review_attachment_param = new HashMap();
                review_attachment_param.put("isValid", 1);
                review_attachment_param.put("orderBySortIdAsc", "1");
                if (scene.compareTo("2") == 0) {
                    review_attachment_param.put("attUseFlag", 1);
                    review_attachment_param.put("scene", scene);
                } else {
                    review_attachment_param.put("attUseFlag", 1);
                }
                review_attachment_param.put("reviewIdList", reviewIdList);
                review_attachment_param.put("firstResult", 0);
                // Capped at 100 attachment rows here, compared with 500 in getByCustomer and
                // Long.MAX_VALUE in getByRefCustomer.
                review_attachment_param.put("maxResult", 100);
                customerReviewAttachmentList = customerReviewAttachmentDAO.getList(review_attachment_param);
            }

            if (!CollectionUtils.isEmpty(customer_reviewInsite_list)) {
                List<CustomerAuth> customerAuthList = null;
                List<CustomerBaseinfo> customerBaseinfoList = null;
                List<CommDataLogoUrl> commDataLogoUrlList = null;

                // Author avatars, auth and base info load once for all listed authors. Each row
                // then looks its author up by customer id.
                Map data_logo_param = new HashMap();
                data_logo_param.put("isValid", 1);
                data_logo_param.put("logoUseFlag", logoUseFlag);
                data_logo_param.put("refIdList", customerIdList);
                data_logo_param.put("firstResult", 0);
                data_logo_param.put("maxResult", Long.MAX_VALUE);
                commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);
                Map auth_param = new HashMap();
                auth_param.put("isValid", 1);
                auth_param.put("customerIdList", customerIdList);
                auth_param.put("firstResult", 0);
                auth_param.put("maxResult", Long.MAX_VALUE);
                customerAuthList = customerAuthDAO.getList(auth_param);
                Map baseinfo_param = new HashMap();
                baseinfo_param.put("isValid", 1);
                baseinfo_param.put("customerIdList", customerIdList);
                baseinfo_param.put("firstResult", 0);
                baseinfo_param.put("maxResult", Long.MAX_VALUE);
                customerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);
                List<CustomerReprint> sessionCustomerReprintList = null;
                List<CustomerCollection> sessionCustomerCollectionList = null;
                List<CustomerPrefer> sessionCustomerPreferList = null;
                if (sessionCustomerId.length() > 0) {
                    // Rebuilds the reply id list from the rows themselves for the three
                    // session-flag queries.
                    StringBuffer refIdList = new StringBuffer("");
                    for (CustomerReviewInsite customerReviewInsite : customer_reviewInsite_list) {
                        refIdList.append(customerReviewInsite.getId());
                        refIdList.append(",");
                    }
                    refIdList = StringTool.splitTail(refIdList);

                    Map Collection_param = new HashMap();
                    Collection_param.put("customerId", sessionCustomerId);
                    Collection_param.put("refIdList", refIdList.toString());
                    Collection_param.put("firstResult", 0);
                    Collection_param.put("maxResult", Long.MAX_VALUE);
                    sessionCustomerCollectionList = customerCollectionDAO.getList(Collection_param);

                    Map prefer_param = new HashMap();
                    prefer_param.put("customerId", sessionCustomerId);
                    prefer_param.put("refIdList", refIdList.toString());
                    prefer_param.put("firstResult", 0);
                    prefer_param.put("maxResult", Long.MAX_VALUE);
                    sessionCustomerPreferList = customerPreferDAO.getList(prefer_param);

                    Map reprint_param = new HashMap();
                    reprint_param.put("customerId", sessionCustomerId);
                    reprint_param.put("refIdList", refIdList.toString());
                    reprint_param.put("firstResult", 0);
                    reprint_param.put("maxResult", Long.MAX_VALUE);
                    sessionCustomerReprintList = customerReprintDAO.getList(reprint_param);
                }

                for (CustomerReviewInsite customerReviewInsite : customer_reviewInsite_list) {
                    Map map = new HashMap();
                    // The formatted reply goes under customer_review, not under
                    // customer_review_insite as in the other two enrichers.
                    map.put("customer_review", dao.formatMap(customerReviewInsite));

                    //载入父评论对象
                    if ("1".equals(isParentReview)) {
                        // When isParentReview is "1", each row with a positive parentId costs one
                        // extra query.
                        if (customerReviewInsite.getParentId() != null) {
                            if (customerReviewInsite.getParentId() > 0) {
                                CustomerReviewInsite parentReview = dao.getById(customerReviewInsite.getParentId());
                                map.put("parent_review_insite", parentReview);
                            }
                        }
                    }

                    // 载入作者信息
                    boolean isExist = false;
                    // An author missing from the batch gets a placeholder with state -1, which the
                    // check below treats as not authenticated.
                    CustomerAuth ok_customerAuth = null;
                    if (!CollectionUtils.isEmpty(customerAuthList)) {
                        for (CustomerAuth customerAuth1 : customerAuthList) {
                            if (customerAuth1.getCustomerId().compareTo(customerReviewInsite.getCustomerId()) == 0) {
                                isExist = true;
                                ok_customerAuth = customerAuth1;
                                break;
                            }
                            ok_customerAuth = new CustomerAuth();
                            ok_customerAuth.setState(-1);
                        }
                        if (!isExist) {
                            ok_customerAuth = new CustomerAuth();
                            ok_customerAuth.setState(-1);
                        }
                    } else {
                        ok_customerAuth = new CustomerAuth();
                        ok_customerAuth.setState(-1);
                    }
                    map.put("customer_auth", customerAuthDAO.formatMap(ok_customerAuth));


                    // 载入作者信息
                    isExist = false;
                    CustomerBaseinfo ok_customerBaseinfo = null;
                    if (!CollectionUtils.isEmpty(customerBaseinfoList)) {
                        for (CustomerBaseinfo customerBaseinfo1 : customerBaseinfoList) {
                            if (customerBaseinfo1.getCustomerId().compareTo(customerReviewInsite.getCustomerId()) == 0) {
                                isExist = true;
                                ok_customerBaseinfo = customerBaseinfo1;
                                break;
                            }
                        }
                        if (!isExist) {

                            CustomerBaseinfo customerBaseinfo = new CustomerBaseinfo();
                            customerBaseinfo.setLevelId(1);
                        }
                    } else {

                        CustomerBaseinfo customerBaseinfo = new CustomerBaseinfo();
                        customerBaseinfo.setLevelId(1);
                    }
                    map.put("customer_baseinfo", customerBaseinfoDAO.formatMap(ok_customerBaseinfo));

                    // 载入作者头像
                    String medicalTitle = "";
                    // State 1 or 2 counts as authenticated. Together with the medical title, it is
                    // passed to the avatar formatter.
                    Boolean isCustomerAuth = false;
                    if (ok_customerAuth != null) {
                        if (ok_customerAuth.getMedicalTitle() != null) {
                            medicalTitle = ok_customerAuth.getMedicalTitle();
                        }
                    }
                    if (ok_customerAuth != null) {
                        if (ok_customerAuth.getState() != null) {
                            if (ok_customerAuth.getState() == 1 || ok_customerAuth.getState() == 2) {
                                isCustomerAuth = true;
                            }
                        }
                    }

                    isExist = false;
                    CommDataLogoUrl ok_CommDataLogoUrl = null;
                    // Avatar rows with a null refId are skipped. An author with no row gets an
                    // empty avatar object.
                    if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
                        for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
                            if (commDataLogoUrl.getRefId() != null) {
                                if (commDataLogoUrl.getRefId().compareTo(customerReviewInsite.getCustomerId()) == 0) {
                                    isExist = true;
                                    ok_CommDataLogoUrl = commDataLogoUrl;
                                    break;
                                }
                            }
                        }
                        if (!isExist) {
                            ok_CommDataLogoUrl = new CommDataLogoUrl();
                        }
                    } else {
                        ok_CommDataLogoUrl = new CommDataLogoUrl();
                    }
                    System.out.println("logoUseFlag=" + logoUseFlag);
                    System.out.println("medicalTitle=" + medicalTitle);
                    System.out.println("isCustomerAuth=" + isCustomerAuth);
                    // The avatar map is built from the matched row, the logo use flag, the medical
                    // title and the auth flag.
                    map.put("customer_att", commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth));


                    CustomerReviewAttachment ok_customerReviewAttachment = new CustomerReviewAttachment();
                    if (!CollectionUtils.isEmpty(customerReviewAttachmentList)) {
                        customerReviewAttachmentMapList = new ArrayList();
                        for (CustomerReviewAttachment customerReviewAttachment : customerReviewAttachmentList) {

                            String reviewId = customerReviewAttachment.getReviewId().toString();
                            if (customerReviewInsite.getReviewStatus() != null) {
                                if (customerReviewInsite.getReviewStatus().compareTo(1) == 0 && (reviewId.equals(customerReviewInsite.getId().toString()))) {
                                    ok_customerReviewAttachment = customerReviewAttachment;
                                    customerReviewAttachmentMapList.add(customerReviewAttachmentDAO.formatMap(customerReviewAttachment, "", attUseFlag));
                                }
                            }
                        }
                        // Here, whenever the batch has attachments, every reply gets the key in
                        // every scene, with an empty list when none match. Only the
                        // single-attachment case in scene "2" is re-formatted with "6".
                        if (customerReviewAttachmentMapList.size() == 1 && scene.compareTo("2") == 0) {
                            customerReviewAttachmentMapList = new ArrayList();
                            customerReviewAttachmentMapList.add(customerReviewAttachmentDAO.formatMap(ok_customerReviewAttachment, "", "6"));
                            map.put("customer_review_insite_attachment", customerReviewAttachmentMapList);
                        } else {
                            map.put("customer_review_insite_attachment", customerReviewAttachmentMapList);
                        }
                    }
                    // 父评论及其作者
                    boolean parentisExist = false;
                    // Same parent matching as in getByCustomer: a placeholder with customerId 0
                    // when the parent is not in the batch.
                    CustomerReviewInsite ok_CustomerReviewInsite = null;
                    if (!CollectionUtils.isEmpty(parentCustomerReviewInsiteList)) {
                        for (CustomerReviewInsite parentCustomerReviewInsite : parentCustomerReviewInsiteList) {
                            if (parentCustomerReviewInsite.getId().compareTo(customerReviewInsite.getParentId()) == 0) {
                                parentisExist = true;
                                ok_CustomerReviewInsite = parentCustomerReviewInsite;
                                break;
                            }
                        }
                        if (!parentisExist) {
                            ok_CustomerReviewInsite = new CustomerReviewInsite();
                            ok_CustomerReviewInsite.setCustomerId(0L);
                        }
                    } else {
                        ok_CustomerReviewInsite = new CustomerReviewInsite();
                        ok_CustomerReviewInsite.setCustomerId(0L);
                    }

                    map.put("parent_review_insite", dao.formatMap(ok_CustomerReviewInsite));
                    Long parentCustomerId = ok_CustomerReviewInsite.getCustomerId();
                    if (parentCustomerId > 0) {
                        isExist = false;
                        CustomerAuth ok_CustomerAuth = null;
                        if (!CollectionUtils.isEmpty(parentCustomerAuthList)) {
                            for (CustomerAuth customerAuth : parentCustomerAuthList) {
                                if (customerAuth.getCustomerId().compareTo(parentCustomerId) == 0) {
                                    isExist = true;
                                    ok_CustomerAuth = customerAuth;
                                    break;
                                }
                            }
                            if (!isExist) {
                                ok_CustomerAuth = new CustomerAuth();

                            }
                        } else {
                            ok_CustomerAuth = new CustomerAuth();

                        }
                        map.put("parent_customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
                    }
                    CustomerCollection ok_CustomerCollection = getCustomerCollectionStatus(sessionCustomerCollectionList, customerReviewInsite, sessionCustomerId);
                    map.put("customer_collection", customerCollectionDAO.formatMap(ok_CustomerCollection));

                    CustomerPrefer ok_CustomerPrefer = getCustomerPreferStatus(sessionCustomerPreferList, customerReviewInsite, sessionCustomerId);
                    map.put("customer_prefer", customerPreferDAO.formatMap(ok_CustomerPrefer));


                    CustomerReprint ok_CustomerReprint = getCustomerReprintStatus(sessionCustomerReprintList, customerReviewInsite, sessionCustomerId);
                    map.put("customer_reprint", customerReprintDAO.formatMap(ok_CustomerReprint));

                    respList.add(map);
                }
                return respList;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return respList;
    }


    /**
     * Reports whether the session user has collected this reply. It returns a new object with
     * isValid 1 when some row has the user's id, collectionType 8 and a refId equal to the reply
     * id, and isValid 0 otherwise. Example: session "42", a row (42, 8, 17) and reply 17 give 1.
     */
    private CustomerCollection getCustomerCollectionStatus(List<CustomerCollection> sessionCustomerCollectionList, CustomerReviewInsite customerReviewInsite, String sessoionCustomerId) {
        CustomerCollection ok_CustomerCollection = new CustomerCollection();
        Boolean isExist = false;

        if (!CollectionUtils.isEmpty(sessionCustomerCollectionList)) {
            for (CustomerCollection customerCollection1 : sessionCustomerCollectionList) {

                // The list is loaded only when the session id is non-empty, so Long.valueOf
                // receives a non-empty string here.
                if (customerCollection1.getCustomerId().compareTo(Long.valueOf(sessoionCustomerId)) == 0) {

                    if (customerCollection1.getCollectionType().compareTo(8) == 0) {

                        if (customerCollection1.getRefId().compareTo(customerReviewInsite.getId()) == 0) {
                            isExist = true;
                            ok_CustomerCollection = new CustomerCollection();
                            ok_CustomerCollection.setIsValid(1);
                            break;
                        }
                    }
                }
            }
            // Each path ends in a fresh object with only isValid set.
            if (!isExist) {
                ok_CustomerCollection = new CustomerCollection();
                ok_CustomerCollection.setIsValid(0);
            }
        } else {
            ok_CustomerCollection = new CustomerCollection();
            ok_CustomerCollection.setIsValid(0);
        }
        return ok_CustomerCollection;
    }


    /**
     * Same rule as getCustomerCollectionStatus, using usefulType 8. Rows with a null customer id,
     * type or refId are skipped instead of compared.
     */
    private CustomerPrefer getCustomerPreferStatus(List<CustomerPrefer> sessionCustomerPreferList, CustomerReviewInsite customerReviewInsite, String sessoionCustomerId) {
        CustomerPrefer ok_CustomerPrefer = new CustomerPrefer();
        Boolean isExist = false;

        if (!CollectionUtils.isEmpty(sessionCustomerPreferList)) {
            for (CustomerPrefer customerPrefer1 : sessionCustomerPreferList) {
                if (customerPrefer1.getCustomerId() != null && customerPrefer1.getUsefulType() != null && customerPrefer1.getRefId() != null) {
                    if (customerPrefer1.getCustomerId().compareTo(Long.valueOf(sessoionCustomerId)) == 0) {
                        if (customerPrefer1.getUsefulType().compareTo(8) == 0) {

                            if (customerPrefer1.getRefId().compareTo(customerReviewInsite.getId()) == 0) {
                                isExist = true;
                                ok_CustomerPrefer = new CustomerPrefer();
                                ok_CustomerPrefer.setIsValid(1);
                                break;
                            }
                        }
                    }
                }
            }
            if (!isExist) {
                ok_CustomerPrefer = new CustomerPrefer();
                ok_CustomerPrefer.setIsValid(0);
            }
        } else {
            ok_CustomerPrefer = new CustomerPrefer();
            ok_CustomerPrefer.setIsValid(0);
        }
        return ok_CustomerPrefer;
    }


    /**
     * Same rule as getCustomerCollectionStatus, using reprintType 8.
     */
    private CustomerReprint getCustomerReprintStatus(List<CustomerReprint> sessionCustomerReprintList, CustomerReviewInsite customerReviewInsite, String sessoionCustomerId) {
        CustomerReprint ok_CustomerReprint = new CustomerReprint();
        Boolean isExist = false;

        if (!CollectionUtils.isEmpty(sessionCustomerReprintList)) {
            for (CustomerReprint customerReprint1 : sessionCustomerReprintList) {

                if (customerReprint1.getCustomerId().compareTo(Long.valueOf(sessoionCustomerId)) == 0) {
                    if (customerReprint1.getReprintType().compareTo(8) == 0) {
                        if (customerReprint1.getRefId().compareTo(customerReviewInsite.getId()) == 0) {
                            isExist = true;
                            ok_CustomerReprint = new CustomerReprint();
                            ok_CustomerReprint.setIsValid(1);
                            break;
                        }
                    }
                }
            }
            if (!isExist) {
                ok_CustomerReprint = new CustomerReprint();
                ok_CustomerReprint.setIsValid(0);
            }
        } else {
            ok_CustomerReprint = new CustomerReprint();
            ok_CustomerReprint.setIsValid(0);
        }
        return ok_CustomerReprint;
    }

    /**
     * Builds the header for the resource view. It holds the first valid attachment of a video
     * (type 1) or doc (type 2) for the given use flag, under bo_attachment. Other types, and any
     * failure, give an empty map.
     */
    private Map getRefBasicMap(String reviewType, String attUseFlag, String refId) {
        Map returnMap = new HashMap();
        try {

            List<CmsVideoAttachment> cmsVideoAttachmentList = null;
            List<CmsDocAttachment> cmsDocAttachmentList = null;

            CmsVideoAttachment cmsVideoAttachment = null;
            CmsDocAttachment cmsDocAttachment = null;

            // An empty type becomes "0", which matches no case and leaves the map empty. A
            // non-numeric type throws into the catch with the same result.
            if (reviewType == null || reviewType.equalsIgnoreCase("")) {
                reviewType = "0";
            }

            switch (Integer.parseInt(reviewType)) {
                case 1:
                    Map video_attachment_param = new HashMap();
                    video_attachment_param.put("isValid", 1);
                    video_attachment_param.put("attUseFlag", attUseFlag);
                    video_attachment_param.put("refId", refId);
                    video_attachment_param.put("firstResult", 0);
                    video_attachment_param.put("maxResult", 1);
                    cmsVideoAttachmentList = videoAttachmentDAO.getList(video_attachment_param);
                    if (!CollectionUtils.isEmpty(cmsVideoAttachmentList)) {
                        cmsVideoAttachment = cmsVideoAttachmentList.get(0);
                        returnMap.put("bo_attachment", videoAttachmentDAO.formatMap(cmsVideoAttachment, attUseFlag));
                    }

                    break;
                case 2:
                    Map doc_attachment_param = new HashMap();
                    doc_attachment_param.put("isValid", 1);
                    // The doc query takes the flag under useFlag; the video query takes it under
                    // attUseFlag.
                    doc_attachment_param.put("useFlag", attUseFlag);
                    doc_attachment_param.put("refId", refId);
                    doc_attachment_param.put("firstResult", 0);
                    doc_attachment_param.put("maxResult", 1);
                    cmsDocAttachmentList = docAttachmentDAO.getList(doc_attachment_param);
                    if (!CollectionUtils.isEmpty(cmsDocAttachmentList)) {
                        cmsDocAttachment = cmsDocAttachmentList.get(0);
                        returnMap.put("bo_attachment", docAttachmentDAO.formatMap(cmsDocAttachment, attUseFlag));
                    }

                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnMap;
    }


    /**
     * Builds the header for the by-customer view from the customer's first auth, base info and
     * avatar rows. Each falls back to an empty object. There is no try block, so a DAO failure
     * reaches getMapList's catch.
     */
    private Map getCustomerBasicMap(String collectionType, String customerId, String logoUseFlag, String attUseFlag) {
        Map returnMap = new HashMap();
        List<CustomerAuth> customerAuthList = null;
        List<CustomerBaseinfo> customerBaseinfoList = null;
        List<CommDataLogoUrl> commDataLogoUrlList = null;

        Map data_logo_param = new HashMap();
        data_logo_param.put("isValid", 1);
        data_logo_param.put("logoUseFlag", logoUseFlag);
        data_logo_param.put("refId", customerId);
        data_logo_param.put("firstResult", 0);
        data_logo_param.put("maxResult", 1);
        commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);
        Map auth_param = new HashMap();
        auth_param.put("isValid", 1);
        auth_param.put("customerIdList", customerId);
        auth_param.put("firstResult", 0);
        auth_param.put("maxResult", 1);
        customerAuthList = customerAuthDAO.getList(auth_param);


        Map baseinfo_param = new HashMap();
        baseinfo_param.put("isValid", 1);
        baseinfo_param.put("customerIdList", customerId);
        baseinfo_param.put("firstResult", 0);
        baseinfo_param.put("maxResult", 1);
        customerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);
        // 载入作者信息
        CustomerAuth ok_customerAuth = new CustomerAuth();
        String medicalTitle = "";
        Boolean isCustomerAuth = false;
        // Only the first row is used, and maxResult 1 limits each query to one row.
        if (!CollectionUtils.isEmpty(customerAuthList)) {
            CustomerAuth customerAuth1 = customerAuthList.get(0);
            ok_customerAuth = customerAuth1;
        }

        returnMap.put("customer_auth", customerAuthDAO.formatMap(ok_customerAuth));
        if (ok_customerAuth != null) {
            if (ok_customerAuth.getMedicalTitle() != null) {
                medicalTitle = ok_customerAuth.getMedicalTitle();
            }
        }
        if (ok_customerAuth != null) {
            if (ok_customerAuth.getState() != null) {
                // State 1 or 2 marks the customer as authenticated for the avatar formatter.
                if (ok_customerAuth.getState() == 1 || ok_customerAuth.getState() == 2) {
                    isCustomerAuth = true;
                }
            }
        }


        // 载入作者信息
        CustomerBaseinfo ok_customerBaseinfo = new CustomerBaseinfo();
        if (!CollectionUtils.isEmpty(customerBaseinfoList)) {
            ok_customerBaseinfo = customerBaseinfoList.get(0);
        }
        returnMap.put("customer_baseinfo", customerBaseinfoDAO.formatMap(ok_customerBaseinfo));


        CommDataLogoUrl ok_commDataLogoUrl = new CommDataLogoUrl();
        if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
            ok_commDataLogoUrl = commDataLogoUrlList.get(0);
        }
        returnMap.put("customer_att", commDataLogoUrlDAO.formatMap(ok_commDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth));


        return returnMap;
    }

    /**
     * Collects a reply chain by walking parent links upward from currentReviewId, looking each id
     * up in resultMap, then orders the result. It recurses once per step and mutates paramMap as
     * it goes.
     */
    @Override
    public List getUpViews(List list, Map resultMap, Map paramMap) {
        try {
            // A null list on the first call is replaced with a new one. The recursive calls
            // receive and fill that same list.
            if (list == null) {
                list = new ArrayList();
            }
            String currentReviewId = StringTool.getMapString(paramMap, "currentReviewId");
            String maxResult = StringTool.getMapString(paramMap, "maxResult");
            String sortType = StringTool.getMapString(paramMap, "sortType");


            String isCurrentRow = StringTool.getMapString(paramMap, "isCurrentRow");
            // len is how many more replies may be added. With isCurrentRow "0" the starting reply
            // is skipped, so one extra step is allowed for it. Example: maxResult 2 with
            // isCurrentRow "0" gives len 3: skip the current reply, then add two ancestors.
            int len = StringUtils.isNotEmpty(maxResult) ? Integer.valueOf(maxResult) : 0;
            if ("0".equals(isCurrentRow)) {
                len++;
            }
            // 沿父评论向上递归收集回复链，最多 len 条
            if (StringUtils.isNotEmpty(currentReviewId) && len > 0 && resultMap != null) {
                // A reply missing from resultMap, such as one left out as invalid, ends the walk.
                Object o = resultMap.get(currentReviewId);
                if (o != null) {
                    CustomerReviewInsite c = (CustomerReviewInsite) o;
                    if (!"0".equals(isCurrentRow)) {
                        list.add(c);
                    } else {
                        // Removing the flag makes the deeper calls add their reply and stops len
                        // from being raised again.
                        paramMap.remove("isCurrentRow");
                    }
                    // A null or zero parentId marks the top of the chain and stops the walk.
                    if (c.getParentId() != null && c.getParentId() > 0) {
                        Long parentId = c.getParentId();
                        // The next step starts at the parent with one slot fewer. The recursive
                        // result is returned directly, so only the last call reaches the ordering
                        // step.
                        paramMap.put("currentReviewId", parentId);
                        paramMap.put("maxResult", len - 1);
                        return getUpViews(list, resultMap, paramMap);
                    }
                }
            }

            // sortType "1" keeps the collected order, current reply first and oldest ancestor
            // last; anything else reverses it. Example: chain 10 <- 20 <- 30 started from "30"
            // with maxResult 2 collects [30, 20] and returns [20, 30].
            if ("1".equals(sortType) && list.size() > 0) {

            } else {
                List descList = new ArrayList();
                int leng = list.size();
                // Reverses by copying from the last element to the first into a new list.
                for (int i = leng - 1; i >= 0; i--) {
                    descList.add(list.get(i));
                }
                list = descList;
            }
            return list;
        } catch (Exception ex) {
            // On failure, the list gathered so far is returned unordered.
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Soft-deletes a reply: it stores the given reviewStatus, sets the reply's trend isValid,
     * lowers the resource counter and updates statistics. The reply row itself stays. Exceptions
     * are caught without marking rollback, so earlier writes commit.
     */
    @Override
    public Map delete(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            String id = StringTool.getMapString(paramMap, "id");
            String trendsId = StringTool.getMapString(paramMap, "trendsId");
            String reviewStatus = StringTool.getMapString(paramMap, "reviewStatus");
            // The trend takes reviewStatus as its isValid, or "0" when no status was sent.
            // Example: reviewStatus "3" stores status 3 on the reply, which getMapList shows with
            // its status 3 notice, and isValid "3" on the trend.
            String isValid="0";
            if(!StringUtils.isEmpty(reviewStatus)){
                isValid=reviewStatus;
            }
            if (!StringUtils.isEmpty(id)) {
                Map up_paramMap = new HashMap();
                up_paramMap.put("id", id);
                // The status is written even when it is empty.
                up_paramMap.put("reviewStatus", reviewStatus);
                dao.update(up_paramMap);//更新点评状态

                // Read after the status update, so the trend lookup below uses the row as just
                // written.
                CustomerReviewInsite review = dao.getById(Long.valueOf(id));//获取评论信息

                //删除动态
                if (review != null) {
                    //删除动态中的数据
                    up_paramMap = new HashMap();
                    // The trend is looked up by citeId together with the author and the reply's
                    // current text. update2 writes the same new text to both the trend and,
                    // through paramMap, the reply.
                    up_paramMap.put("citeId", id);
                    up_paramMap.put("customerId", review.getCustomerId());
                    up_paramMap.put("trendContent", review.getReviewContent());
                    up_paramMap.put("opId", "1");
                    up_paramMap.put("firstResult", 0);
                    up_paramMap.put("maxResult", 1);

                    List<CustomerTrends> trendList = customerTrendsDAO.getList(up_paramMap);
                    if (!CollectionUtils.isEmpty(trendList)) {
                        up_paramMap = new HashMap();
                        up_paramMap.put("id", trendList.get(0).getId());
                        up_paramMap.put("isValid", isValid);
                        customerTrendsDAO.update(up_paramMap);
                    }
                    // 资源评论数减1
                    Long reviewType = review.getReviewType();
                    Long refId = review.getRefId();
                    // updateNum never lowers a counter that is already 0 or less.
                    updateNum(refId, reviewType);
                }


                // 主题评论次数动态处理
                Map uptrendStatistice = new HashMap();
                // create2 and update2 send the resource type and id with calcFlag "1"; this call
                // sends type 99, the reply id and calcFlag "2" instead.
                uptrendStatistice.put("resourceType", 99);
                uptrendStatistice.put("refId", id);
                uptrendStatistice.put("calcFlag", "2");
                uptrendStatistice.put("calcType", 1);
                uptrendStatistice.put("trendsId", trendsId);
                customerTrendsDAO.updateTrendsStatistics(uptrendStatistice);
            }

            // Also reached with an empty id, in which case nothing is written.
            responseObject.setResponseStatus(true);

        } catch (Exception ex) {
            responseObject.setResponseStatus(false);
            ex.printStackTrace();
        }

        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Lowers the review counter of a video (1), doc (2), topic (4) or case (7) by one, only while
     * it is above 0. Example: reviewNum 1 becomes 0, and reviewNum 0 is left alone. Other types
     * and missing resources change nothing.
     */
    private void updateNum(Long refId, Long reviewType) {
        Map pMap = new HashMap();
        // The type is compared as text, so its toString must be exactly "1", "2", "4" or "7".
        if ("2".equals(reviewType.toString())) { //文库
            CmsDoc doc = docDAO.getById(refId);
            if (doc != null) {
                if (doc.getReviewNum() > 0) {
                    pMap.put("docId", refId);
                    pMap.put("reviewNum", doc.getReviewNum() - 1);
                    pMap.put("logFlag", "false");
                    docDAO.update(pMap);
                }
            }

        } else if ("7".equals(reviewType.toString())) { //病例
            CaseBaseinfo caseInfo = caseBaseinfoDAO.getById(refId);
            if (caseInfo != null) {
                if (caseInfo.getReviewNum() > 0) {
                    pMap.put("caseId", refId);
                    pMap.put("reviewNum", caseInfo.getReviewNum() - 1);
                    pMap.put("logFlag", "false");
                    caseBaseinfoDAO.update(pMap);
                }

            }

        } else if ("4".equals(reviewType.toString())) { //话题
            CmsTopic topic = topicDAO.getById(refId);
            if (topic != null) {
                if (topic.getReviewNum() > 0) {
                    pMap.put("topicId", refId);
                    pMap.put("reviewNum", topic.getReviewNum() - 1);
                    pMap.put("logFlag", "false");
                    topicDAO.update(pMap);
                }
            }

        } else if ("1".equals(reviewType.toString())) { //视频库
            CmsVideo video = videoDAO.getById(refId);
            if (video != null) {
                if (video.getReviewNum() > 0) {
                    pMap.put("videoId", refId);
                    pMap.put("reviewNum", video.getReviewNum() - 1);
                    pMap.put("logFlag", "false");
                    videoDAO.update(pMap);
                }
            }
        }
    }


    /**
     * Shapes replies for the refCustomer view. Each row gets its author's auth, base info and
     * avatar, its resource, the parent reply and its author, its attachments and the session
     * flags. Everything runs inside one try, so any failure returns the rows built so far.
     */
    private List<Map> getByRefCustomer(List<CustomerReviewInsite> customer_review_list, String refIdList, String customerIdList, String parentIdList, String reviewIdList, Map paramMap, String attUseFlag, String logoUseFlag, String scene, String sessionCustomerId) {
        List<Map> respList = new ArrayList<>();
        String isReviewAttachment = StringTool.getMapString(paramMap, "isReviewAttachment");
        List<CustomerReviewAttachment> customerReviewAttachmentList = null;
        List customerReviewAttachmentMapList = null;
        try {

            if ("1".endsWith(isReviewAttachment)) {
                Map review_attachment_param = new HashMap();
                review_attachment_param.put("isValid", 1);
                review_attachment_param.put("orderBySortIdAsc", "1");
                if (scene.compareTo("2") == 0) {
                    review_attachment_param.put("attUseFlag", 1);
                    review_attachment_param.put("scene", scene);
                } else {
                    review_attachment_param.put("attUseFlag", 1);
                }
                review_attachment_param.put("reviewIdList", reviewIdList);
                review_attachment_param.put("firstResult", 0);
                // Long.MAX_VALUE leaves the attachment query without a practical row cap here.
                review_attachment_param.put("maxResult", Long.MAX_VALUE);
                customerReviewAttachmentList = customerReviewAttachmentDAO.getList(review_attachment_param);
            }
            // Parent replies load in one query by parentIdList. Their authors' ids are joined for
            // the auth query further down.
            Map video_attachment_param = new HashMap();
            video_attachment_param.put("idList", parentIdList);
            video_attachment_param.put("firstResult", 0);
            video_attachment_param.put("maxResult", Long.MAX_VALUE);
            List<CustomerReviewInsite> parentCustomerReviewInsiteList = dao.getList(video_attachment_param);
            StringBuffer customer_parentIdList = new StringBuffer("");
            if (!CollectionUtils.isEmpty(parentCustomerReviewInsiteList)) {
                for (int i = 0; i < parentCustomerReviewInsiteList.size(); i++) {
                    CustomerReviewInsite parentReviewInsite = parentCustomerReviewInsiteList.get(i);
                    customer_parentIdList.append(parentReviewInsite.getCustomerId());
                    if (i < parentCustomerReviewInsiteList.size() - 1) {
                        customer_parentIdList.append(",");
                    }

                }
            }

            List<CustomerAuth> customerAuthList = null;
            List<CustomerBaseinfo> customerBaseinfoList = null;
            List<CommDataLogoUrl> commDataLogoUrlList = null;

            Map data_logo_param = new HashMap();
            data_logo_param.put("isValid", 1);
            data_logo_param.put("logoUseFlag", logoUseFlag);
            data_logo_param.put("refIdList", customerIdList);
            data_logo_param.put("firstResult", 0);
            data_logo_param.put("maxResult", Long.MAX_VALUE);
            commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);
            Map auth_param = new HashMap();
            auth_param.put("isValid", 1);
            auth_param.put("customerIdList", customerIdList);
            auth_param.put("firstResult", 0);
            auth_param.put("maxResult", Long.MAX_VALUE);
            customerAuthList = customerAuthDAO.getList(auth_param);

            Map baseinfo_param = new HashMap();
            baseinfo_param.put("isValid", 1);
            baseinfo_param.put("customerIdList", customerIdList);
            baseinfo_param.put("firstResult", 0);
            baseinfo_param.put("maxResult", Long.MAX_VALUE);
            customerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

            Map parent_customer_param = new HashMap();
            parent_customer_param.put("customerIdList", customer_parentIdList.toString());
            parent_customer_param.put("firstResult", 0);
            parent_customer_param.put("maxResult", Long.MAX_VALUE);
            List<CustomerAuth> parentCustomerAuthList = customerAuthDAO.getList(parent_customer_param);
            List<CustomerReprint> sessionCustomerReprintList = null;
            List<CustomerCollection> sessionCustomerCollectionList = null;
            List<CustomerPrefer> sessionCustomerPreferList = null;
            if (sessionCustomerId.length() > 0) {

                Map Collection_param = new HashMap();
                Collection_param.put("customerId", sessionCustomerId);
                Collection_param.put("refIdList", reviewIdList.toString());
                Collection_param.put("firstResult", 0);
                Collection_param.put("maxResult", Long.MAX_VALUE);
                sessionCustomerCollectionList = customerCollectionDAO.getList(Collection_param);

                Map prefer_param = new HashMap();
                prefer_param.put("customerId", sessionCustomerId);
                prefer_param.put("refIdList", reviewIdList.toString());
                prefer_param.put("firstResult", 0);
                prefer_param.put("maxResult", Long.MAX_VALUE);
                sessionCustomerPreferList = customerPreferDAO.getList(prefer_param);

                Map reprint_param = new HashMap();
                reprint_param.put("customerId", sessionCustomerId);
                reprint_param.put("refIdList", reviewIdList.toString());
                reprint_param.put("firstResult", 0);
                reprint_param.put("maxResult", Long.MAX_VALUE);
                sessionCustomerReprintList = customerReprintDAO.getList(reprint_param);
            }


            if (!CollectionUtils.isEmpty(customer_review_list)) {
                Map map = new HashMap();
                for (CustomerReviewInsite customerReviewInsite : customer_review_list) {
                    map = new HashMap();
                    Map customer_review_insiteMap = new HashMap();
                    String reviewType = customerReviewInsite.getReviewType().toString();

                    String refName = "";
                    String page_storage_path = "";
                    String web_storage_path = "";
                    String refUrlPc = "";
                    String refUrlWap = "";

                    // 载入用户信息
                    boolean isExist = false;
                    CustomerAuth ok_customerAuth = null;
                    // Same author matching as getByRef: a placeholder with state -1 when the
                    // author is absent from the batch.
                    if (!CollectionUtils.isEmpty(customerAuthList)) {
                        for (CustomerAuth customerAuth1 : customerAuthList) {
                            if (customerAuth1.getCustomerId().compareTo(customerReviewInsite.getCustomerId()) == 0) {
                                isExist = true;
                                ok_customerAuth = customerAuth1;
                                break;
                            }
                            ok_customerAuth = new CustomerAuth();
                            ok_customerAuth.setState(-1);
                        }
                        if (!isExist) {
                            ok_customerAuth = new CustomerAuth();
                            ok_customerAuth.setState(-1);
                        }
                    } else {
                        ok_customerAuth = new CustomerAuth();
                        ok_customerAuth.setState(-1);
                    }
                    map.put("customer_auth", customerAuthDAO.formatMap(ok_customerAuth));


                    // 载入作者信息
                    isExist = false;
                    CustomerBaseinfo ok_customerBaseinfo = null;
                    if (!CollectionUtils.isEmpty(customerBaseinfoList)) {
                        for (CustomerBaseinfo customerBaseinfo1 : customerBaseinfoList) {
                            if (customerBaseinfo1.getCustomerId().compareTo(customerReviewInsite.getCustomerId()) == 0) {
                                isExist = true;
                                ok_customerBaseinfo = customerBaseinfo1;
                                break;
                            }
                        }
                        if (!isExist) {

                            CustomerBaseinfo customerBaseinfo = new CustomerBaseinfo();
                            customerBaseinfo.setLevelId(1);
                        }
                    } else {

                        CustomerBaseinfo customerBaseinfo = new CustomerBaseinfo();
                        customerBaseinfo.setLevelId(1);
                    }
                    map.put("customer_baseinfo", customerBaseinfoDAO.formatMap(ok_customerBaseinfo));

                    // 载入作者头像
                    String medicalTitle = "";
                    if (ok_customerAuth != null) {
                        if (ok_customerAuth.getMedicalTitle() != null) {
                            medicalTitle = ok_customerAuth.getMedicalTitle();
                        }
                    }
                    Boolean isCustomerAuth = false;
                    if (ok_customerAuth != null) {
                        if (ok_customerAuth.getState() != null) {
                            if (ok_customerAuth.getState() == 1 || ok_customerAuth.getState() == 2) {
                                isCustomerAuth = true;
                            }
                        }
                    }

                    isExist = false;
                    CommDataLogoUrl ok_CommDataLogoUrl = null;
                    if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
                        for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
                            if (commDataLogoUrl.getRefId() != null) {
                                if (commDataLogoUrl.getRefId().compareTo(customerReviewInsite.getCustomerId()) == 0) {
                                    isExist = true;
                                    ok_CommDataLogoUrl = commDataLogoUrl;
                                    break;
                                }
                            }
                        }
                        if (!isExist) {
                            ok_CommDataLogoUrl = new CommDataLogoUrl();
                        }
                    } else {
                        ok_CommDataLogoUrl = new CommDataLogoUrl();
                    }
                    map.put("customer_att", commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth));
                    switch (Integer.parseInt(reviewType)) {
                        case 1:
                            CmsVideo cmsVideo = videoDAO.getById(customerReviewInsite.getRefId());
                            // A missing resource still gets a name: a fixed label for its type
                            // stands in for the resource name.
                            refName = (cmsVideo != null ? cmsVideo.getVideoName() : "视频");
                            if (cmsVideo != null) {
                                page_storage_path = cmsVideo.getPageStoragePath();
                                web_storage_path = cmsVideo.getWebStoragePath();
                            }
                            map.put("bo_attachment", videoDAO.formatMap(cmsVideo));
                            break;
                        case 2:
                            CmsDoc cmsDoc = docDAO.getById(customerReviewInsite.getRefId());
                            refName = (cmsDoc != null ? cmsDoc.getDocName() : "文库");
                            if (cmsDoc != null) {
                                page_storage_path = cmsDoc.getPageStoragePath();
                                web_storage_path = cmsDoc.getWebStoragePath();
                            }
                            map.put("bo_attachment", docDAO.formatMap(cmsDoc));
                            break;
                        case 4:
                            CmsTopic cmsTopic = topicDAO.getById(customerReviewInsite.getRefId());
                            refName = (cmsTopic != null ? cmsTopic.getTopicName() : "话题");
                            if (cmsTopic != null) {
                                page_storage_path = cmsTopic.getPageStoragePath();
                                web_storage_path = cmsTopic.getWebStoragePath();
                            }
                            map.put("bo_attachment", topicDAO.formatMap(cmsTopic));
                            break;
                        case 7:
                            CaseBaseinfo caseBaseinfo = caseDAO.getById(customerReviewInsite.getRefId());
                            refName = (caseBaseinfo != null ? caseBaseinfo.getCaseName() : "病例");
                            if (caseBaseinfo != null) {
                                page_storage_path = caseBaseinfo.getPageStoragePath();
                                web_storage_path = caseBaseinfo.getWebStoragePath();
                            }
                            map.put("bo_attachment", caseDAO.formatMap(caseBaseinfo));
                            break;
                    }

                    customer_review_insiteMap = dao.formatMap(customerReviewInsite);
                    customer_review_insiteMap.put("refName", refName);
                    customer_review_insiteMap.put("reviewType", reviewType);

                    // Same address rule as getByCustomer: paths containing http are kept, others
                    // get the fixed base addresses.
                    if (page_storage_path.indexOf("http") > -1) {
                        refUrlPc = page_storage_path;
                    } else {
                        refUrlPc = "http://www.site.example/" + page_storage_path;
                    }
                    if (page_storage_path.indexOf("http") > -1) {
                        refUrlWap = web_storage_path;
                    } else {
                        refUrlWap = "http://m.site.example/" + web_storage_path;
                    }
                    customer_review_insiteMap.put("refUrlPc", refUrlPc);
                    customer_review_insiteMap.put("refUrlWap", refUrlWap);
                    map.put("customer_review_insite", customer_review_insiteMap);


                    // Same parent matching as the other enrichers, with a customerId 0 placeholder
                    // that skips the parent-author step.
                    isExist = false;
                    CustomerReviewInsite ok_CustomerReviewInsite = null;
                    if (!CollectionUtils.isEmpty(parentCustomerReviewInsiteList)) {
                        for (CustomerReviewInsite parentCustomerReviewInsite : parentCustomerReviewInsiteList) {
                            if (parentCustomerReviewInsite.getId().compareTo(customerReviewInsite.getParentId()) == 0) {
                                isExist = true;
                                ok_CustomerReviewInsite = parentCustomerReviewInsite;
                                break;
                            }
                        }
                        if (!isExist) {
                            ok_CustomerReviewInsite = new CustomerReviewInsite();
                            ok_CustomerReviewInsite.setCustomerId(0L);
                        }
                    } else {
                        ok_CustomerReviewInsite = new CustomerReviewInsite();
                        ok_CustomerReviewInsite.setCustomerId(0L);
                    }


                    map.put("parent_review_insite", dao.formatMap(ok_CustomerReviewInsite));
                    Long parentCustomerId = ok_CustomerReviewInsite.getCustomerId();
                    if (parentCustomerId > 0) {
                        isExist = false;
                        CustomerAuth ok_CustomerAuth = null;
                        if (!CollectionUtils.isEmpty(parentCustomerAuthList)) {
                            for (CustomerAuth customerAuth : parentCustomerAuthList) {
                                if (customerAuth.getCustomerId().compareTo(parentCustomerId) == 0) {
                                    isExist = true;
                                    ok_CustomerAuth = customerAuth;
                                    break;
                                }
                            }
                            if (!isExist) {
                                ok_CustomerAuth = new CustomerAuth();

                            }
                        } else {
                            ok_CustomerAuth = new CustomerAuth();

                        }
                        map.put("parent_customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
                    }


                    CustomerReviewAttachment ok_customerReviewAttachment = new CustomerReviewAttachment();
                    if (!CollectionUtils.isEmpty(customerReviewAttachmentList)) {
                        customerReviewAttachmentMapList = new ArrayList();
                        for (CustomerReviewAttachment customerReviewAttachment : customerReviewAttachmentList) {

                            String reviewId = customerReviewAttachment.getReviewId().toString();
                            if (customerReviewInsite.getReviewStatus() != null) {
                                if (customerReviewInsite.getReviewStatus().compareTo(1) == 0 && (reviewId.equals(customerReviewInsite.getId().toString()))) {
                                    ok_customerReviewAttachment = customerReviewAttachment;
                                    customerReviewAttachmentMapList.add(customerReviewAttachmentDAO.formatMap(customerReviewAttachment, "", attUseFlag));
                                }
                            }
                        }
                        // Same scene "2" shaping as getByCustomer, including leaving the key out
                        // in scene "2" when no attachment matched.
                        if (customerReviewAttachmentMapList.size() == 1 && scene.compareTo("2") == 0) {
                            customerReviewAttachmentMapList = new ArrayList();
                            customerReviewAttachmentMapList.add(customerReviewAttachmentDAO.formatMap(ok_customerReviewAttachment, "", "6"));
                            map.put("customer_review_insite_attachment", customerReviewAttachmentMapList);
                        } else {
                            if (customerReviewAttachmentMapList.size() > 9 && scene.compareTo("2") == 0) {
                                map.put("customer_review_insite_attachment", customerReviewAttachmentMapList);
                            } else {
                                if (customerReviewAttachmentMapList.size() > 1 && customerReviewAttachmentMapList.size() <= 9 && scene.compareTo("2") == 0) {
                                    map.put("customer_review_insite_attachment", customerReviewAttachmentMapList);
                                } else {
                                    if (scene.compareTo("2") != 0) {
                                        map.put("customer_review_insite_attachment", customerReviewAttachmentMapList);
                                    }

                                }
                            }

                        }
                    }

                    CustomerCollection ok_CustomerCollection = getCustomerCollectionStatus(sessionCustomerCollectionList, customerReviewInsite, sessionCustomerId);
                    map.put("customer_collection", customerCollectionDAO.formatMap(ok_CustomerCollection));

                    CustomerPrefer ok_CustomerPrefer = getCustomerPreferStatus(sessionCustomerPreferList, customerReviewInsite, sessionCustomerId);
                    map.put("customer_prefer", customerPreferDAO.formatMap(ok_CustomerPrefer));


                    CustomerReprint ok_CustomerReprint = getCustomerReprintStatus(sessionCustomerReprintList, customerReviewInsite, sessionCustomerId);
                    map.put("customer_reprint", customerReprintDAO.formatMap(ok_CustomerReprint));


                    respList.add(map);
                }
                return respList;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return respList;
    }


    /**
     * Returns one reply with its parent, authors, attachments, reminders and avatars. An empty id,
     * a missing reply, or a reply without a customer id gives status false with the fixed code and
     * message and an empty data map.
     */
    @Override
    public Map getMapById(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
        Map resultMap = new HashMap();
        String id = StringTool.getMapString(paramMap, "id");
        StringTool.getMapString(paramMap, "useFlag");
        StringTool.getMapString(paramMap, "attUseFlag");
        StringTool.getMapString(paramMap, "logoUseFlag");
        StringTool.getMapString(paramMap, "scene");
        CustomerReviewInsite review = null;

        // Long.valueOf throws on a non-numeric id. Nothing here catches that or anything thrown by
        // getReviewInfo, so such failures leave the method and roll the transaction back.
        if (!StringUtil.isEmpty(id)) {
            review = dao.getById(Long.valueOf(id));
        }
        // A reply without a customer id is treated the same as a missing one.
        if (review == null || review.getCustomerId() == null) {
            responseObject.setResponseCode("9X0004");
            responseObject.setResponseMessage("无数据");
        } else {
            //分别获取CustomerReviewInsite及用户信息、附件信息
            resultMap = getReviewInfo(review, paramMap);
            responseObject.setResponseStatus(true);
        }
        responseObject.setResponseData(resultMap);
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Marks the draft row for this customer and reply as valid (isDraft "1") or invalid ("0"), but
     * only when the reply exists. The returned map is always empty.
     */
    public Map updateCustomerDraft(String customerId, String reviewId, String isDraft, Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        Map map = new HashMap();
        Map draftMap = new HashMap();
        draftMap.put("customerId", customerId);
        draftMap.put("refType", 8);
        draftMap.put("refId", reviewId);
        // Checks that the reply still exists; if not, no draft row is touched.
        if ((!StringUtils.isEmpty(reviewId)) && dao.getById(Long.valueOf(reviewId)) != null) {
            if ("0".equals(isDraft)) {
                draftMap.put("isValid", 0);
                customerDraftDAO.update(draftMap);
            } else if ("1".equals(isDraft)) {
                draftMap.put("isValid", 1);
                customerDraftDAO.update(draftMap);
            }
        }
        return map;
    }

    /**
     * Creates the draft row only for isDraft "1". The returned map is always empty.
     */
    public Map createDraft(String customerId, String reviewId, String isDraft, Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        Map map = new HashMap();
        if ("1".equals(isDraft)) {
            Map draftMap = new HashMap();
            draftMap.put("customerId", customerId);
            draftMap.put("refType", 8);
            draftMap.put("refId", reviewId);
            customerDraftDAO.create(draftMap);
        }
        return map;
    }

    /**
     * Invalidates the draft rows of a reply by refType 8 and refId, with no customer filter.
     */
    public void deleteCustomerDraft(String reviewId) {
        Map draftMap = new HashMap();
        draftMap.put("refType", 8);
        draftMap.put("refId", reviewId);
        draftMap.put("isValid", 0);
        customerDraftDAO.update(draftMap);

    }

    /**
     * 获取review及其父评论的用户、附件、提醒信息
     */
    public Map getReviewInfo(CustomerReviewInsite review, Map paramMap) {
        // The reply's parentId must be set, since it is unboxed in every comparison below. 0 marks
        // a top-level reply, and a positive parentId must point to an existing row because the
        // parent's fields are read without a null check.
        String useFlag = StringTool.getMapString(paramMap, "useFlag");
        String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
        String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
        String scene = StringTool.getMapString(paramMap, "scene");
        List<CustomerAuth> auth_list = null;
        CustomerReviewInsite parentReview = null;
        StringBuffer customerIdList = new StringBuffer("");
        StringBuffer reviewIds = new StringBuffer("");
        Map data = new HashMap();
        if (review == null || review.getCustomerId() == null) {
        } else {
            data.put("customer_review_insite", dao.formatMap(review));

            // Each list holds the reply and, when it has one, its parent, so one auth query covers
            // both authors.
            customerIdList.append(review.getCustomerId());
            customerIdList.append(",");

            reviewIds.append(review.getId());
            reviewIds.append(",");
            if (review.getParentId() > 0) {
                parentReview = dao.getById(review.getParentId());


                data.put("customer_review_insite_parent", dao.formatMap(parentReview));

                customerIdList.append(parentReview.getCustomerId());
                customerIdList.append(",");

                reviewIds.append(parentReview.getId());
                reviewIds.append(",");
            }
            customerIdList = StringTool.splitTail(customerIdList);
            reviewIds = StringTool.splitTail(reviewIds);


            Map authMap = new HashMap();
            // An empty id list is sent as 0 instead, so the query always gets a value.
            if (StringUtils.isEmpty(customerIdList)) {
                authMap.put("customerIdList", 0);
            } else {
                authMap.put("customerIdList", customerIdList);
            }
            auth_list = customerAuthDAO.getList(authMap);
            if (!CollectionUtils.isEmpty(auth_list)) {
                for (CustomerAuth auth : auth_list) {

                    // When the reply and its parent share an author, only customer_auth is filled,
                    // because the else branch never runs for that row.
                    if (auth != null && auth.getCustomerId().compareTo(review.getCustomerId()) == 0) {
                        data.put("customer_auth", customerAuthDAO.formatMap(auth));
                    } else {
                        if (auth != null && review.getParentId() > 0 && auth.getCustomerId().compareTo(parentReview.getCustomerId()) == 0) {
                            data.put("customer_auth_parent", customerAuthDAO.formatMap(auth));
                        }
                    }
                }
            }

            List<Object> obj = new ArrayList();
            List<Object> obj_parent = new ArrayList();
            // 获取review附件
            Map attachment = new HashMap();
            // The same map is reused, with reviewId overwritten to fetch the parent's attachments.
            attachment.put("reviewId", review.getId());
            List<CustomerReviewAttachment> customerReviewAttachment = customerReviewAttachmentDAO.getList(attachment);
            List<CustomerReviewAttachment> customerReviewAttachment_parent = null;
            if (review.getParentId() > 0) {
                attachment.put("reviewId", parentReview.getId());
                customerReviewAttachment_parent = customerReviewAttachmentDAO.getList(attachment);
            }
            if (!CollectionUtils.isEmpty(customerReviewAttachment)) {

                for (int j = 0; j < customerReviewAttachment.size(); j++) {
                    CustomerReviewAttachment reviewAttachment = customerReviewAttachment.get(j);
                    Map reviewMap = customerReviewAttachmentDAO.formatMap(reviewAttachment, useFlag, attUseFlag);
                    // The attachment id is added explicitly to each formatted map.
                    reviewMap.put("id", reviewAttachment.getId());
                    obj.add(reviewMap);
                }
            }

            if (!CollectionUtils.isEmpty(customerReviewAttachment_parent)) {

                for (int j = 0; j < customerReviewAttachment_parent.size(); j++) {
                    CustomerReviewAttachment reviewAttachment = customerReviewAttachment_parent.get(j);
                    Map reviewMap = new HashMap();
                    // Parent attachments in scene "2" are formatted by count: one uses flag "6",
                    // two to nine use attUseFlag, and ten or more use "5". Other scenes use
                    // attUseFlag. Example: twelve attachments in scene "2" each get "5". The
                    // reply's own attachments always use attUseFlag.
                    if (customerReviewAttachment_parent.size() == 1 && scene.equalsIgnoreCase("2")) {
                        reviewMap = customerReviewAttachmentDAO.formatMap(reviewAttachment, useFlag, "6");
                    } else {
                        if (customerReviewAttachment_parent.size() > 1 && customerReviewAttachment_parent.size() <= 9 && scene.equalsIgnoreCase("2")) {
                            reviewMap = customerReviewAttachmentDAO.formatMap(reviewAttachment, useFlag, attUseFlag);

                        } else {
                            if (customerReviewAttachment_parent.size() > 9 && scene.equalsIgnoreCase("2")) {
                                reviewMap = customerReviewAttachmentDAO.formatMap(reviewAttachment, useFlag, "5");

                            } else {
                                reviewMap = customerReviewAttachmentDAO.formatMap(reviewAttachment, useFlag, attUseFlag);
                            }

                        }

                    }
                    reviewMap.put("id", reviewAttachment.getId());
                    obj_parent.add(reviewMap);
                }
            }

            // Both attachment keys are always present, as empty lists when there is nothing to
            // show.
            data.put("customer_review_attachment", obj);
            data.put("customer_review_attachment_parent", obj_parent);
            // author_name names whoever the reply answers. For a top-level reply that is the
            // resource owner create2 stored in refCustomerId, with 0 standing for the customer id
            // constant in ServerConfig. For a nested reply it is the parent's author. Example: a
            // top-level reply whose resource had no owner shows the name of that configured
            // customer.
            if (review.getParentId() == 0 && review.getRefCustomerId() >= 0) {
                CustomerAuth customerAuth = null;
                if (review.getRefCustomerId() == 0) {
                    customerAuth = customerAuthDAO.getById(ServerConfig.ALLIN_CUSTOME_ID);
                } else {
                    customerAuth = customerAuthDAO.getById(review.getRefCustomerId());
                }
                data.put("author_name", customerAuth.getLastName() + customerAuth.getFirstName());

            } else {
                CustomerAuth customerAuth = customerAuthDAO.getById(parentReview.getCustomerId());
                data.put("author_name", customerAuth.getLastName() + customerAuth.getFirstName());
            }


            // author_name_parent applies the same rule one level up: the parent's resource owner,
            // or the grandparent's author when the parent is itself nested.
            if (review.getParentId() > 0) {
                if (parentReview.getParentId() == 0 && parentReview.getRefCustomerId() >= 0) {

                    CustomerAuth customerAuth = null;
                    if (parentReview.getRefCustomerId() == 0) {
                        customerAuth = customerAuthDAO.getById(ServerConfig.ALLIN_CUSTOME_ID);
                    } else {
                        customerAuth = customerAuthDAO.getById(parentReview.getRefCustomerId());
                    }
                    data.put("author_name_parent", customerAuth.getLastName() + customerAuth.getFirstName());

                } else {
                    CustomerReviewInsite parent_Review = dao.getById(parentReview.getParentId());
                    CustomerAuth customerAuth = customerAuthDAO.getById(parent_Review.getCustomerId());

                    data.put("author_name_parent", customerAuth.getLastName() + customerAuth.getFirstName());

                }

            }


            // Reminders of type 8 on this reply list the customers it mentions.
            Map remind_param = new HashMap();
            remind_param.put("refIdList", review.getId());
            remind_param.put("refType", 8);
            remind_param.put("firstResult", 0);
            remind_param.put("maxResult", Long.MAX_VALUE);
            List<CustomerRemind> customer_remind_list = customerRemindDAO.getList(remind_param);
            StringBuffer remindCustomerId = new StringBuffer("");
            if (!CollectionUtils.isEmpty(customer_remind_list)) {
                for (int i = 0; i < customer_remind_list.size(); i++) {
                    CustomerRemind customerRemind = customer_remind_list.get(i);
                    remindCustomerId.append(customerRemind.getRefCustomerId());
                    if (i < customer_remind_list.size() - 1) {
                        remindCustomerId.append(",");
                    }
                }
            }

            Map remind_auth_param = new HashMap();
            // The mentioned customers' auth rows load in one query by the joined id string.
            remind_auth_param.put("customerIdList", remindCustomerId.toString());
            remind_auth_param.put("firstResult", 0);
            remind_auth_param.put("maxResult", Long.MAX_VALUE);
            List<CustomerAuth> remind_CustomerAuthList = customerAuthDAO.getList(remind_auth_param);
            List remind_list = new ArrayList();
            if (!CollectionUtils.isEmpty(customer_remind_list)) {
                for (CustomerRemind customerRemind : customer_remind_list) {
                    if (customerRemind.getRefId() != null && review.getId() != null && customerRemind.getRefType() != null) {
                        // Each reminder is checked again in memory and adds every auth row with
                        // its customer id, so a customer mentioned twice appears twice.
                        if (review.getId().toString().equals(customerRemind.getRefId().toString()) && customerRemind.getRefType().intValue() == 8) {


                            for (CustomerAuth customerAuth1 : remind_CustomerAuthList) {
                                if (customerAuth1.getCustomerId() != null && customerRemind.getRefCustomerId() != null) {
                                    if (customerAuth1.getCustomerId().compareTo(customerRemind.getRefCustomerId()) == 0) {
                                        remind_list.add(customerAuthDAO.formatMap(customerAuth1));
                                    }
                                }
                            }

                        }
                    }
                }
            }
            data.put("review_remind_list", remind_list);


            // Only a nested reply gets customer_att_parent: the parent author's avatar, with the
            // medical title and auth flag taken from the auth rows fetched above.
            if (review.getParentId() > 0) {
                List<CommDataLogoUrl> commDataLogoUrlList = null;
                Map data_logo_param = new HashMap();
                data_logo_param.put("isValid", 1);
                data_logo_param.put("logoUseFlag", logoUseFlag);
                data_logo_param.put("refId", parentReview.getCustomerId());
                data_logo_param.put("firstResult", 0);
                data_logo_param.put("maxResult", 1);
                // Only the first avatar row of the parent author is loaded.
                commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);
                boolean isExist = false;
                CommDataLogoUrl ok_CommDataLogoUrl = null;
                String medicalTitle = "";
                Boolean isCustomerAuth = false;
                if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
                    for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
                        if (commDataLogoUrl.getRefId() != null) {
                            if (commDataLogoUrl.getRefId().compareTo(parentReview.getCustomerId()) == 0) {
                                isExist = true;
                                ok_CommDataLogoUrl = commDataLogoUrl;
                                break;
                            }
                        }
                    }
                    if (!isExist) {
                        ok_CommDataLogoUrl = new CommDataLogoUrl();
                    }
                } else {
                    ok_CommDataLogoUrl = new CommDataLogoUrl();
                }

                if (!CollectionUtils.isEmpty(auth_list)) {
                    for (CustomerAuth auth : auth_list) {
                        if (auth != null && auth.getCustomerId().compareTo(parentReview.getCustomerId()) == 0) {
                            if (auth != null) {
                                if (auth.getMedicalTitle() != null) {
                                    medicalTitle = auth.getMedicalTitle();
                                }
                            }
                            if (auth != null) {
                                if (auth.getState() != null) {
                                    // State 1 or 2 counts as authenticated, as in the other avatar
                                    // blocks.
                                    if (auth.getState() == 1 || auth.getState() == 2) {
                                        isCustomerAuth = true;
                                    }
                                }
                            }
                        }
                    }
                }
                data.put("customer_att_parent", commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth));
            }


        }
        // A null reply, or one without a customer id, returns the empty map.
        return data;
    }


}
