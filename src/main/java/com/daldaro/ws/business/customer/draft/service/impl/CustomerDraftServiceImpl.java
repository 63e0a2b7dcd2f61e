/*
 * Serves a customer's saved drafts, where each draft row points at a resource through refType and
 * refId, and the service reads, lists, counts, creates, deletes and flags those rows through
 * CustomerDraftDAO. The listing path first loads the customer's valid drafts and groups their
 * refIds by refType (1 video, 2 document, 4 topic, 7 case discussion, 8 customer review). It then
 * fetches each group from its own DAO in one query and walks the drafts again, joining each one
 * with its fetched record, its attachments and, for reviews, a title. Reminder state lives in each
 * draft's isRemind flag: getCount reports counts while reminders are pending, and update clears
 * them or soft-deletes all of a customer's drafts by setting isValid to 0. The Map-returning
 * methods wrap their result in a BaseResponseObject converted to a Map, and the class-level
 * transaction covers writes while the read methods opt out with NOT_SUPPORTED.
 */
package com.daldaro.ws.business.customer.draft.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicAttachmentDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.customer.draft.dao.CustomerDraftDAO;
import com.daldaro.ws.business.customer.draft.service.CustomerDraftService;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewAttachmentDAO;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewInsiteDAO;
import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.comm.model.CaseAttachment;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsDoc;
import com.comm.model.CmsTopic;
import com.comm.model.CmsTopicAttachment;
import com.comm.model.CmsVideo;
import com.comm.model.CustomerDraft;
import com.comm.model.CustomerReviewAttachment;
import com.comm.model.CustomerReviewInsite;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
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

/**
 * @Description 客户草稿相关业务
 */
@Service("customerDraftService")
@Transactional(rollbackFor = Exception.class)
public class CustomerDraftServiceImpl implements CustomerDraftService{


    /**
     * DAO for the draft rows themselves; every method reads or writes drafts through it, and
     * updates identify a draft by its refType and refId.
     */
    @Autowired
    CustomerDraftDAO customerDraftDAO;

    /**
     * The video, document, topic, case and review DAOs resolve the refIds that drafts point at and
     * format the fetched records into response maps.
     */
    @Autowired
    VideoDAO videoDAO;
    @Autowired
    DocDAO docDAO;
    @Autowired
    TopicDAO topicDAO;
    @Autowired
    CaseBaseinfoDAO caseDAO;
    @Autowired
    CustomerReviewInsiteDAO customerReviewDAO;
    /**
     * The attachment DAOs load attachments for topics, cases and reviews; their formatMap receives
     * a flag that getMapList picks from the attachment count and the scene.
     */
    @Autowired
    TopicAttachmentDAO topicAttachmentDAO;
    @Autowired
    CaseAttachmentDAO caseAttachmentDAO;
    @Autowired
    CustomerReviewAttachmentDAO customerReviewAttachmentDAO;

/*
    refType
    1	视频
    2	文档
    3	文档评论访问
    5   回复客户评论
    7 	病例讨论
    4	话题
    8	客户评论
    */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CustomerDraft getById(Long id) {
        // Plain pass-through to the DAO; NOT_SUPPORTED runs it outside any transaction.
        return customerDraftDAO.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CustomerDraft> getList(Map paramMap) {
        // Passes the caller's filter map to the DAO as given, without the isValid and paging
        // defaults that getMapList and getCount add themselves.
        return customerDraftDAO.getList(paramMap);
    }

    /**
     * @Description 获取客户草稿列表
     * @param paramMap	 场景	name:scene
     * 必填    type:string
     * limit:
     * 延期阅读资源的种类 	name:sortType
     * 选填     type:string
     * limit: 		1.有sortType情况下传递的值：
     * 1	文档、视频
     * 2	指定视频全部超链接文档
     * 3	指定文档全部超链接文档
     * 4	评论、话题
     * 50	病例讨论
     * 2.无sortType情况下传递的值：
     * 1	视频
     * 2	文档
     * 3	文档评论
     * 4	话题
     * 5	回复客户评论
     * 6	超链接文档
     * 7	病例讨论
     * 8	客户评论（一级和二级）
     * 客户id	name:customerId
     * 选填     type:long
     * limit:
     * @return 数据列表
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Map getMapList(Map paramMap) {
        // Starts as a failed response; it becomes successful only when the draft list is non-empty
        // and the whole join finishes without throwing.
        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
        try {
            StringTool.getMapString(paramMap, "customerId");
            String useFlag = StringTool.getMapString(paramMap, "sortType");
            StringTool.getMapString(paramMap, "visitSiteId");
            // attUseFlag goes to attachment formatting whenever the size rule below does not pick
            // a fixed flag; useFlag holds the sortType value and goes only to review attachments.
            String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
            StringTool.getMapString(paramMap, "useFlag");
            // scene drives the attachment flag rule: only the value 2, compared ignoring case,
            // switches to the size-based choice.
            String scene = StringTool.getMapString(paramMap, "scene");

            // Restricts the query to valid drafts; this writes into the caller's own map, so the
            // caller sees isValid set to 1 afterwards.
            paramMap.put("isValid", 1);
            List<CustomerDraft> customer_draft_list = customerDraftDAO.getList(paramMap);

            // One comma-separated id list per supported refType, so each resource type is fetched
            // with a single query instead of one query per draft.
            StringBuffer videoIdList = new StringBuffer("");
            StringBuffer docIdList = new StringBuffer("");
            StringBuffer topicIdList = new StringBuffer("");
            StringBuffer caseIdList = new StringBuffer("");
            StringBuffer reviewIdList = new StringBuffer("");

//            1	视频
//            2	文档
//            3	文档评论访问
//            5   回复客户评论
//            7 	病例讨论
//            4	话题
//            8	客户评论
            Map responseData = new HashMap<>();
            if (!CollectionUtils.isEmpty(customer_draft_list)) {
                CustomerDraft customerDraft;
                for (int i = 0; i < customer_draft_list.size(); i++) {
                    customerDraft = customer_draft_list.get(i);
                    // Drafts with a null refType or refId are skipped here and again in the second
                    // pass, so they never reach the output.
                    if (customerDraft != null && !(customerDraft.getRefType() == null) &&
                            StringUtils.isNotEmpty(customerDraft.getRefType().toString()) && !(customerDraft.getRefId() == null) &&
                            StringUtils.isNotEmpty(customerDraft.getRefId().toString())) {
                        // Only refTypes 1, 2, 4, 7 and 8 collect ids; drafts of any other type,
                        // such as 3, 5 or 6, gather nothing and later produce no entry. Example:
                        // drafts (1,10), (2,5), (1,11) and (8,3) give videos "10,11,", documents
                        // "5," and reviews "3,", leaving topics and cases empty.
                        switch (customerDraft.getRefType()) {
                            case 1:
                                videoIdList.append(customerDraft.getRefId());
                                videoIdList.append(",");
                                break;
                            case 2:
                                docIdList.append(customerDraft.getRefId());
                                docIdList.append(",");
                                break;
                            case 4:
                                topicIdList.append(customerDraft.getRefId());
                                topicIdList.append(",");
                                break;
                            case 7:
                                caseIdList.append(customerDraft.getRefId());
                                caseIdList.append(",");
                                break;
                            case 8:
                                reviewIdList.append(customerDraft.getRefId());
                                reviewIdList.append(",");
                                break;
                        }
                    }
                }

            }

            // Each builder ends with a trailing comma after the loop; splitTail is applied to each
            // before it is used as a query value.
            caseIdList = StringTool.splitTail(caseIdList);
            videoIdList = StringTool.splitTail(videoIdList);
            docIdList = StringTool.splitTail(docIdList);
            topicIdList = StringTool.splitTail(topicIdList);
            reviewIdList = StringTool.splitTail(reviewIdList);

            // The five lookup maps share one shape: rows from offset 0 with Long.MAX_VALUE as the
            // limit, isDraft 1, an isValid value per type, and that type's id list.
            Map videoMap = new HashMap<>();
            videoMap.put("isValid", 0);
            videoMap.put("firstResult", 0);
            videoMap.put("maxResult", Long.MAX_VALUE);
            videoMap.put("isDraft", 1);//属于客户草稿内容

            // An empty list is replaced by the number 0, so the id key is always present in the
            // query map and never absent or blank; the same pattern repeats for each type below.
            if(StringUtils.isEmpty(videoIdList)) {
                videoMap.put("videoIdList",0);
            } else {
                videoMap.put("videoIdList", videoIdList);
            }
            List<CmsVideo> cms_video_list = videoDAO.getList(videoMap);

            Map docMap = new HashMap<>();
            docMap.put("isValid", 0);
            docMap.put("firstResult", 0);
            docMap.put("maxResult", Long.MAX_VALUE);
            docMap.put("isDraft", 1);
            if(StringUtils.isEmpty(docIdList)) {
                docMap.put("docIdList",0);
            } else {
                docMap.put("docIdList", docIdList);
            }
            List<CmsDoc> cms_doc_list = docDAO.getList(docMap);

            Map topicMap = new HashMap<>();
            topicMap.put("isValid", 0);
            topicMap.put("firstResult", 0);
            topicMap.put("maxResult", Long.MAX_VALUE);
            topicMap.put("isDraft", 1);
            if(StringUtils.isEmpty(topicIdList)) {
                topicMap.put("topicIdList",0);
            } else {
                topicMap.put("topicIdList", topicIdList);
            }
            List<CmsTopic> cms_topic_list = topicDAO.getList(topicMap);
            //病例讨论
            Map caseMap = new HashMap<>();
            caseMap.put("isValid", 0);
            caseMap.put("firstResult", 0);
            caseMap.put("maxResult", Long.MAX_VALUE);
            caseMap.put("isDraft", 1);
            if(StringUtils.isEmpty(caseIdList)) {
                caseMap.put("caseIdList",0);
            } else {
                caseMap.put("caseIdList", caseIdList);
            }
            List<CaseBaseinfo> case_info_list = caseDAO.getList(caseMap);
            //客户评论/回复评论
            Map reviewMap = new HashMap<>();
            // Reviews are queried with isValid -1, unlike the 0 used for the content types above,
            // so keep the values distinct when editing these maps.
            reviewMap.put("isValid", -1);
            reviewMap.put("firstResult", 0);
            reviewMap.put("maxResult", Long.MAX_VALUE);
            reviewMap.put("isDraft", 1);//属于客户草稿内容
            if(StringUtils.isEmpty(reviewIdList)) {
                reviewMap.put("idList",0);
            } else {
                reviewMap.put("idList", reviewIdList);
            }
            List<CustomerReviewInsite> customer_review_list = customerReviewDAO.getList(reviewMap);

            // Second pass: drafts are walked in the order the DAO returned them, so the output
            // order follows the draft list and not the fetch order of each resource type.
            List<Map> respList = new ArrayList<>();
            // An empty draft list skips all joining and falls to the else branch, which answers NO
            // DATA with a false status even though the five fetches above have already run.
            if (!CollectionUtils.isEmpty(customer_draft_list)) {
                for (int i = 0; i < customer_draft_list.size(); i++) {
                    CustomerDraft draftMap = customer_draft_list.get(i);
                    if (draftMap != null && !(draftMap.getRefType() == null) &&
                            StringUtils.isNotEmpty(draftMap.getRefType().toString()) && !(draftMap.getRefId() == null) &&
                            StringUtils.isNotEmpty(draftMap.getRefId().toString())){
                        // Shared across the cases of one draft; obj is reset for each matched
                        // record, so attachment lists never carry over between entries.
                        Map topic_draftMap;
                        Map obj_atta;
                        Map case_draftMap;
                        Map customerReviewDraftMap;
                        List obj = null;

                        // Each case scans its fetched list linearly for records whose id equals
                        // refId, so cost grows with drafts times records. Every match appends one
                        // entry holding the draft's last_update_time, the formatted record and the
                        // refType, and a draft whose record was not fetched adds nothing.
                        switch (draftMap.getRefType()) {
                            case 1:
                                if (!CollectionUtils.isEmpty(cms_video_list)) {
                                    for (CmsVideo cmsVideo : cms_video_list){
                                        if (cmsVideo.getVideoId().equals(draftMap.getRefId())) {
                                            Map map = new HashMap<>();
                                            map.put("last_update_time", draftMap.getLastUpdateTime());
                                            map.put("cms_video", videoDAO.formatMap(cmsVideo));
                                            map.put("refType", 1);
                                            respList.add(map);
                                        }
                                    }
                                }
                                break;
                            case 2:
                                if (!CollectionUtils.isEmpty(cms_doc_list)) {
                                    for (CmsDoc cmsDoc : cms_doc_list){
                                        if (cmsDoc.getDocId().equals(draftMap.getRefId())) {
                                            Map map = new HashMap<>();
                                            map.put("last_update_time", draftMap.getLastUpdateTime());
                                            map.put("cms_doc", docDAO.formatMap(cmsDoc));
                                            map.put("refType", 2);
                                            respList.add(map);
                                        }
                                    }
                                }
                                break;
                            case 4:
                                if (!CollectionUtils.isEmpty(cms_topic_list)) {
                                    for (CmsTopic cmsTopic : cms_topic_list){
                                        if (cmsTopic.getTopicId().equals(draftMap.getRefId())) {
                                            // Topic entries also carry their valid attachments,
                                            // loaded with a separate query for each matched topic.
                                            topic_draftMap = topicDAO.formatMap(cmsTopic);

                                            obj_atta = new HashMap<>();
                                            obj = new ArrayList<>();
                                            obj_atta.put("topicId", cmsTopic.getTopicId());
                                            obj_atta.put("isValid", 1);
                                            obj_atta.put("firstResult", 0);
                                            obj_atta.put("maxResult", Long.MAX_VALUE);
                                            List<CmsTopicAttachment> cms_topic_attachment_list = topicAttachmentDAO.getList(obj_atta);
                                            if (!CollectionUtils.isEmpty(cms_topic_attachment_list)) {
                                                for (int j = 0; j < cms_topic_attachment_list.size(); j++) {
                                                    CmsTopicAttachment topicAttachmentMap = cms_topic_attachment_list.get(j);
                                                    // Flag rule, shared by topics, cases and reviews:
                                                    // with scene 2, a single attachment gets 6, two to
                                                    // nine get attUseFlag, and ten or more get 5; any
                                                    // other scene always uses attUseFlag. Example: a
                                                    // topic with 12 attachments under scene 2 formats
                                                    // all twelve with 5.
                                                    if (cms_topic_attachment_list.size() == 1 && scene.equalsIgnoreCase("2")) {
                                                        obj.add(topicAttachmentDAO.formatMap(topicAttachmentMap,"6"));
                                                    } else if (cms_topic_attachment_list.size() > 1 && cms_topic_attachment_list.size() <= 9 && scene.equalsIgnoreCase("2")) {
                                                        obj.add(topicAttachmentDAO.formatMap(topicAttachmentMap,attUseFlag));
                                                    } else if ((cms_topic_attachment_list.size() > 9) && scene.equalsIgnoreCase("2")) {
                                                        obj.add(topicAttachmentDAO.formatMap(topicAttachmentMap,"5"));
                                                    }else {
                                                        obj.add(topicAttachmentDAO.formatMap(topicAttachmentMap,attUseFlag));
                                                    }
                                                }
                                            }

                                            Map map = new HashMap<>();
                                            map.put("last_update_time", draftMap.getLastUpdateTime());
                                            map.put("cms_topic", topic_draftMap);
                                            map.put("cms_topic_attachment", obj);
                                            map.put("refType", 4);
                                            respList.add(map);
                                        }
                                    }
                                }
                                break;
                            case 7:
                                if (!CollectionUtils.isEmpty(case_info_list)) {
                                    for (CaseBaseinfo caseBaseinfo : case_info_list){
                                        if (caseBaseinfo.getCaseId().equals(draftMap.getRefId())) {
                                            // Case entries mirror the topic branch, loading
                                            // attachments by caseId and applying the same flag
                                            // rule.
                                            case_draftMap = caseDAO.formatMap(caseBaseinfo);


                                            obj_atta = new HashMap<>();
                                            obj = new ArrayList<>();
                                            obj_atta.put("caseId", caseBaseinfo.getCaseId());
                                            obj_atta.put("isValid", 1);
                                            obj_atta.put("firstResult", 0);
                                            obj_atta.put("maxResult", Long.MAX_VALUE);
                                            List<CaseAttachment> cms_case_attachment_list = caseAttachmentDAO.getList(obj_atta);
                                            if (!CollectionUtils.isEmpty(cms_case_attachment_list)) {
                                                for (int j = 0; j < cms_case_attachment_list.size(); j++) {
                                                    CaseAttachment caseAttachmentMap = cms_case_attachment_list.get(j);
                                                    if (cms_case_attachment_list.size() == 1 && scene.equalsIgnoreCase("2")) {
                                                        obj.add(caseAttachmentDAO.formatMap(caseAttachmentMap,"6"));
                                                    } else if (cms_case_attachment_list.size() > 1 && cms_case_attachment_list.size() <= 9 && scene.equalsIgnoreCase("2")) {
                                                        obj.add(caseAttachmentDAO.formatMap(caseAttachmentMap,attUseFlag));
                                                    } else if ((cms_case_attachment_list.size() > 9) && scene.equalsIgnoreCase("2")) {
                                                        obj.add(caseAttachmentDAO.formatMap(caseAttachmentMap,"5"));
                                                    }else {
                                                        obj.add(caseAttachmentDAO.formatMap(caseAttachmentMap,attUseFlag));
                                                    }
                                                }
                                            }

                                            Map map = new HashMap<>();
                                            map.put("last_update_time", draftMap.getLastUpdateTime());
                                            map.put("case_baseinfo", case_draftMap);
                                            map.put("case_attachment", obj);
                                            map.put("refType", 7);
                                            respList.add(map);
                                        }
                                    }
                                }
                                break;
                            case 8:
                                if (!CollectionUtils.isEmpty(customer_review_list)) {
                                    for (CustomerReviewInsite customerReview : customer_review_list){
                                        if (customerReview.getId().equals(draftMap.getRefId())) {
                                            // The formatted review map is extended below with
                                            // review_title before it is placed in the entry.
                                            customerReviewDraftMap = customerReviewDAO.formatMap(customerReview);

                                            obj_atta = new HashMap<>();
                                            obj = new ArrayList<>();
                                            // parentId 0 marks a first-level review; any other
                                            // value marks a reply, whose parent is loaded by id in
                                            // the else branch.
                                            if (customerReview.getParentId() == 0) {
                                                obj_atta.put("reviewId", customerReview.getId());
                                                obj_atta.put("isValid", 1);
                                                obj_atta.put("firstResult", 0);
                                                obj_atta.put("maxResult", Long.MAX_VALUE);
                                                List<CustomerReviewAttachment> cms_customer_review_attachment_list = customerReviewAttachmentDAO.getList(obj_atta);
                                                if (!CollectionUtils.isEmpty(cms_customer_review_attachment_list)) {
                                                    for (int j = 0; j < cms_customer_review_attachment_list.size(); j++) {
                                                        CustomerReviewAttachment customerReviewAttachment = cms_customer_review_attachment_list.get(j);
                                                        // Review attachments take useFlag, the sortType
                                                        // value, as an extra argument ahead of the chosen
                                                        // flag.
                                                        if (cms_customer_review_attachment_list.size() == 1 && scene.equalsIgnoreCase("2")) {
                                                            obj.add(customerReviewAttachmentDAO.formatMap(customerReviewAttachment,useFlag,"6"));
                                                        } else if (cms_customer_review_attachment_list.size() > 1 && cms_customer_review_attachment_list.size() <= 9 && scene.equalsIgnoreCase("2")) {
                                                            obj.add(customerReviewAttachmentDAO.formatMap(customerReviewAttachment,useFlag,attUseFlag));
                                                        } else if ((cms_customer_review_attachment_list.size() > 9) && scene.equalsIgnoreCase("2")) {
                                                            obj.add(customerReviewAttachmentDAO.formatMap(customerReviewAttachment,useFlag,"5"));
                                                        }else {
                                                            obj.add(customerReviewAttachmentDAO.formatMap(customerReviewAttachment,useFlag,attUseFlag));
                                                        }
                                                    }
                                                }
                                                //对应一级评论情况
                                                switch (Integer.parseInt(customerReview.getReviewType().toString())) {
                                                    case 1:
                                                        Map param_1 = new HashMap<>();
                                                        param_1.put("videoId", customerReview.getRefId());
                                                        param_1.put("firstResult", 0);
                                                        param_1.put("maxResult", 1);
                                                        List<CmsVideo> cmsVideo = videoDAO.getList(param_1);
                                                        if (!CollectionUtils.isEmpty(cmsVideo)) {
                                                            customerReviewDraftMap.put("review_title", cmsVideo.get(0).getVideoName());
                                                        }
                                                        break;
                                                    case 2:
                                                        Map param_2 = new HashMap<>();
                                                        param_2.put("docId", customerReview.getRefId());
                                                        param_2.put("firstResult", 0);
                                                        param_2.put("maxResult", 1);
                                                        List<CmsDoc> cmsDoc = docDAO.getList(param_2);
                                                        if (!CollectionUtils.isEmpty(cmsDoc)) {
                                                            customerReviewDraftMap.put("review_title", cmsDoc.get(0).getDocName());
                                                        }
                                                        break;
                                                    case 4:
                                                        Map param = new HashMap<>();
                                                        param.put("topicId", customerReview.getRefId());
                                                        param.put("firstResult", 0);
                                                        param.put("maxResult", 1);
                                                        List<CmsTopic> cmsTopic = topicDAO.getList(param);
                                                        if (!CollectionUtils.isEmpty(cmsTopic)) {
                                                            customerReviewDraftMap.put("review_title", cmsTopic.get(0).getTopicName());
                                                        }
                                                        break;
                                                    case 7:
                                                        Map param_7 = new HashMap<>();
                                                        param_7.put("caseId", customerReview.getRefId());
                                                        param_7.put("firstResult", 0);
                                                        param_7.put("maxResult", 1);
                                                        List<CaseBaseinfo> case_info = caseDAO.getList(param_7);
                                                        if (!CollectionUtils.isEmpty(case_info)) {
                                                            customerReviewDraftMap.put("review_title", case_info.get(0).getCaseName());
                                                        }
                                                        break;
                                                }
                                            } else {
                                                //对应二级评论情况
                                                CustomerReviewInsite customer_Review = customerReviewDAO.getById(customerReview.getParentId());
                                                customerReviewDraftMap.put("review_title", customer_Review.getReviewContent());

                                                // Attachments of the reply itself are loaded by the
                                                // reply's own id, with the same flag rule as
                                                // first-level reviews.
                                                obj_atta.put("reviewId", customerReview.getId());
                                                obj_atta.put("isValid", 1);
                                                obj_atta.put("firstResult", 0);
                                                obj_atta.put("maxResult", Long.MAX_VALUE);
                                                List<CustomerReviewAttachment> cms_customer_review_attachment_list = customerReviewAttachmentDAO.getList(obj_atta);
                                                if (!CollectionUtils.isEmpty(cms_customer_review_attachment_list)) {
                                                    for (int j = 0; j < cms_customer_review_attachment_list.size(); j++) {
                                                        CustomerReviewAttachment customerReviewAttachment = cms_customer_review_attachment_list.get(j);
                                                        if (cms_customer_review_attachment_list.size() == 1 && scene.equalsIgnoreCase("2")) {
                                                            obj.add(customerReviewAttachmentDAO.formatMap(customerReviewAttachment,useFlag,"6"));
                                                        } else if (cms_customer_review_attachment_list.size() > 1 && cms_customer_review_attachment_list.size() <= 9 && scene.equalsIgnoreCase("2")) {
                                                            obj.add(customerReviewAttachmentDAO.formatMap(customerReviewAttachment,useFlag,attUseFlag));
                                                        } else if ((cms_customer_review_attachment_list.size() > 9) && scene.equalsIgnoreCase("2")) {
                                                            obj.add(customerReviewAttachmentDAO.formatMap(customerReviewAttachment,useFlag,"5"));
                                                        }else {
                                                            obj.add(customerReviewAttachmentDAO.formatMap(customerReviewAttachment,useFlag,attUseFlag));
                                                        }
                                                    }
                                                }

                                            }

                                            Map map = new HashMap<>();
                                            map.put("last_update_time", draftMap.getLastUpdateTime());
                                            map.put("customer_review", customerReviewDraftMap);
                                            map.put("customer_review_attachment", obj);
                                            map.put("refType", 8);
                                            respList.add(map);
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }


            // Only reached on the success path; data_list holds one entry per matched draft and
            // record, and it can be empty when no draft had a supported type or a fetched record.
            responseData.put("data_list", respList);

            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(true);
            }else{
                responseObject.setResponseMessage("NO DATA");
                responseObject.setResponseStatus(false);
            }
        } catch (Exception ex) {
            responseObject.setResponseStatus(false);
            ex.printStackTrace();
        }
        // The response bean is converted to a Map, so callers read the status, message and data by
        // key.
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * @Description 更新客户草稿
     * @param paramMap	 
     * 提醒标识		name:isRemind
     * 选填 	type:int
     * 客户id 	name:customerId
     * 选填 	type:long
     * 引用资源id	name:refId
     * 选填 	type:string
     * 评论类型	name:reviewType
     * 选填 	type:int
     * limit:
     * 根据草稿内容引用的类型 	name:refType
     * 选填 	type:int
     * limit:	
     * 删除的全部草稿内容	name:deleteAll
     * 选填 	type:int
     * @return 操作结果
     */
    @Override
    public Map update(Map paramMap) {
        // Runs at most one of three actions, tested in this order: clear reminders on drafts,
        // clear reminders on review drafts, or soft-delete all drafts. The status is true whenever
        // nothing throws, including when no branch ran or customerId was missing.
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            String isRemind = StringTool.getMapString(paramMap, "isRemind");
            String deleteAll = StringTool.getMapString(paramMap, "deleteAll");
            String customerId = StringTool.getMapString(paramMap, "customerId");
            String refType = StringTool.getMapString(paramMap, "refType");
            String reviewType = StringTool.getMapString(paramMap, "reviewType");
            String refTypeList = StringTool.getMapString(paramMap, "refTypeList");
            String refId = StringTool.getMapString(paramMap, "refId");

            // isRemind only has to be non-empty and its value is never read. With reviewType
            // absent, the customer's valid drafts still flagged isRemind 1, narrowed by refType
            // and refTypeList, each get isRemind set to 0.
            if (!StringUtil.isEmpty(isRemind) && StringUtils.isEmpty(reviewType)) {//清除customerDraft的isRemind标识
                Map map = new HashMap<>();
                if (!StringUtil.isEmpty(customerId)) {
                    map.put("customerId", customerId);
                    map.put("isValid",1);
                    map.put("refType",refType);
                    map.put("refTypeList",refTypeList);
                    map.put("firstResult", 0);
                    map.put("maxResult", Long.MAX_VALUE);
                    map.put("isRemind",1);
                    List<CustomerDraft> customer_draft_list = customerDraftDAO.getList(map);
                    for (CustomerDraft customerDraft : customer_draft_list) {
                        Map update_Map = new HashMap<>();
                        // Each update is keyed by the draft's refType and refId only; customerId
                        // is not part of the update map.
                        update_Map.put("refType",customerDraft.getRefType());
                        update_Map.put("refId",customerDraft.getRefId());
                        update_Map.put("isRemind",0);
                        customerDraftDAO.update(update_Map);
                    }
                    
                }
            } else if (!StringUtil.isEmpty(isRemind) && !StringUtils.isEmpty(reviewType)) {//清除评论的isRemind标识
                // With reviewType present, reminders are cleared on drafts that point at the
                // customer's draft reviews. The matching reviews are found first (isValid -1,
                // isDraft 1, filtered by refId and reviewType), and their ids then select the
                // refType 8 drafts.
                Map map = new HashMap<>();
                if (!StringUtil.isEmpty(customerId)) {
                    map.put("customerId", customerId);
                    map.put("refId", refId);
                    map.put("reviewType", reviewType);
                    map.put("isValid", -1);
                    map.put("isDraft", 1);
                    map.put("firstResult", 0);
                    map.put("maxResult", Long.MAX_VALUE);
                    List<CustomerReviewInsite> customer_review_list = customerReviewDAO.getList(map);
                    StringBuffer refIdList = new StringBuffer("");
                    // No matching reviews means no draft query and no updates, yet the call still
                    // reports success.
                    if (!CollectionUtils.isEmpty(customer_review_list)) {
                        for (CustomerReviewInsite customerReview : customer_review_list) {
                            refIdList.append(customerReview.getId());
                            refIdList.append(",");
                        }
                        refIdList = StringTool.splitTail(refIdList);

                        Map draftMap = new HashMap<>();
                        draftMap.put("refType",8);//固定8
                        draftMap.put("isValid", 1);
                        // refIdList limits the refType 8 drafts to those pointing at the reviews
                        // found above, and only those still flagged isRemind 1 are reset.
                        draftMap.put("refIdList",refIdList.toString());
                        draftMap.put("isRemind",1);
                        draftMap.put("firstResult", 0);
                        draftMap.put("maxResult", Long.MAX_VALUE);
                        List<CustomerDraft> customer_draft_list = customerDraftDAO.getList(draftMap);
                        if (!CollectionUtils.isEmpty(customer_draft_list)) {
                            for (CustomerDraft customerDraft : customer_draft_list) {
                                Map updateMap = new HashMap<>();
                                updateMap.put("refType",8);
                                updateMap.put("refId",customerDraft.getRefId());
                                updateMap.put("isRemind",0);
                                customerDraftDAO.update(updateMap);
                            }
                        }
                    }
                }
            } else if (!StringUtil.isEmpty(deleteAll) && !StringUtil.isEmpty(customerId)) {
                // deleteAll, like isRemind, only has to be non-empty. Every valid draft of the
                // customer gets isValid 0, a soft delete keyed by refId and refType, so those rows
                // drop out of every query here that filters on isValid 1.
                Map param = new HashMap<>();
                param.put("customerId", customerId);
                param.put("isValid", 1);
                param.put("firstResult", 0);
                param.put("maxResult", Long.MAX_VALUE);
                List<CustomerDraft> customer_draft_list = customerDraftDAO.getList(param);
                for (CustomerDraft customerDraft : customer_draft_list) {
                    Map map = new HashMap<>();
                    map.put("refId", customerDraft.getRefId());
                    map.put("refType", customerDraft.getRefType());
                    map.put("isValid", 0);
                    customerDraftDAO.update(map);
                }
            }
            responseObject.setResponseStatus(true);
            responseObject.setResponseMessage("更新成功");
        } catch (Exception ex) {
            // No stack trace is printed here; the false status is the only sign that the update
            // failed.
            responseObject.setResponseStatus(false);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Inserts a draft from the caller's map with isValid forced to 1, written into that same map,
     * and on success returns the DAO's generated id as responsePk.
     */
    @Override
    public Map create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            paramMap.put("isValid",1);

            Long id = customerDraftDAO.create(paramMap);
            responseObject.setResponsePk(id);
            responseObject.setResponseStatus(true);
            responseObject.setResponseMessage("创建草稿成功");
        }catch (Exception ex){
            responseObject.setResponseStatus(false);
            ex.printStackTrace();
        }

        return MapUtil.transBean2Map(responseObject);

    }

    /**
     * Passes the caller's map straight to the DAO delete, unlike update's deleteAll branch, which
     * only sets isValid to 0; the keys the caller supplies decide which rows are affected.
     */
    @Override
    public Map delete(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            customerDraftDAO.delete(paramMap);
            responseObject.setResponseStatus(true);
            responseObject.setResponseMessage("删除成功");
        }catch (Exception ex){
            responseObject.setResponseStatus(false);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }


    //获取客户草稿数量
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Map getCount(Map paramMap) {
        // Starts failed and turns successful only when a count is found; there is no catch here,
        // so DAO errors reach the caller as exceptions.
        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
        String customerId = StringTool.getMapString(paramMap, "customerId");
        String operateType = StringTool.getMapString(paramMap, "operateType");
        String reviewType = StringTool.getMapString(paramMap, "reviewType");
        String refType = StringTool.getMapString(paramMap, "refType");
        String refTypeList = StringTool.getMapString(paramMap, "refTypeList");
        String refId = StringTool.getMapString(paramMap, "refId");

        // Without customerId nothing is queried, and the response stays false with no data.
        if (!StringUtil.isEmpty(customerId)) {
            // This branch runs when refType or refTypeList is given; reviewType is only consulted
            // when both are empty.
            if (!(StringUtil.isEmpty(refTypeList) && StringUtil.isEmpty(refType))) {
                Map map = new HashMap<>();
                map.put("customerId", customerId);
                map.put("isValid", 1);
                map.put("refType", refType);
                map.put("refTypeList", refTypeList);
                map.put("firstResult", 0);
                map.put("maxResult", Long.MAX_VALUE);
                List<CustomerDraft> customer_draft_list = customerDraftDAO.getList(map);
                if (!CollectionUtils.isEmpty(customer_draft_list)) {
                    for (CustomerDraft customerDraft : customer_draft_list) {
                        // A count is reported only when operateType is 1 and at least one draft is
                        // still flagged isRemind 1, and it is the size of the whole list, not of
                        // the flagged drafts. Example: three valid drafts with one flagged give
                        // count 3; with none flagged the status stays false. The loop does not
                        // stop early and rebuilds the same result for each flagged draft.
                        if ("1".equals(operateType) && customerDraft.getIsRemind() == 1) {//列表中有一项isRemind==1时，返回整个列表的数量
                            Map resultMap = new HashMap<>();
                            resultMap.put("count",customer_draft_list.size());
                            responseObject.setResponseStatus(true);
                            responseObject.setResponseData(resultMap);
                        }
                    }
                }
            } else if (!(StringUtil.isEmpty(reviewType)) && !StringUtil.isEmpty(customerId)) {
                // Review path, matching the one in update: the customer's draft reviews for refId
                // and reviewType give the ids of the refType 8 drafts, which here are not filtered
                // on isRemind.
                Map map = new HashMap<>();
                map.put("customerId", customerId);
                map.put("refId", refId);
                map.put("reviewType", reviewType);
                map.put("isValid", -1);
                map.put("isDraft", 1);
                map.put("firstResult", 0);
                map.put("maxResult", Long.MAX_VALUE);
                List<CustomerReviewInsite> customer_review_list = customerReviewDAO.getList(map);
                StringBuffer refIdList = new StringBuffer("");
                if (!CollectionUtils.isEmpty(customer_review_list)) {
                    for (CustomerReviewInsite customerReview : customer_review_list) {
                        refIdList.append(customerReview.getId());
                        refIdList.append(",");
                    }
                    refIdList = StringTool.splitTail(refIdList);
                    Map draftMap = new HashMap<>();
                    draftMap.put("refType",8);//固定8
                    draftMap.put("isValid", 1);
                    draftMap.put("refIdList",refIdList.toString());
                    draftMap.put("firstResult", 0);
                    draftMap.put("maxResult", Long.MAX_VALUE);
                    List<CustomerDraft> customer_draft_list = customerDraftDAO.getList(draftMap);
                    if (!CollectionUtils.isEmpty(customer_draft_list)) {
                        for (CustomerDraft customerDraft : customer_draft_list) {
                            if ("1".equals(operateType) && customerDraft.getIsRemind() == 1) {//列表中有一项isRemind==1时，返回整个列表的数量
                                Map resultMap = new HashMap<>();
                                resultMap.put("count", customer_draft_list.size());
                                // With exactly one matching draft, its refId, the id of the review
                                // it points at, is returned as id alongside the count.
                                if (customer_draft_list.size() ==1) {
                                    resultMap.put("id", customerDraft.getRefId());
                                }
                                responseObject.setResponseStatus(true);
                                responseObject.setResponseData(resultMap);
                            }
                        }
                    }
                }
            }
        }
        // Converted to a Map like the other responses; a false status means no customerId, no
        // matching drafts, or no draft with a pending reminder.
        return MapUtil.transBean2Map(responseObject);
    }


}
