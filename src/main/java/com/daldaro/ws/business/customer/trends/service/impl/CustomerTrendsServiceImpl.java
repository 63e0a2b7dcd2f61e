/*
 * Spring service for customer trend records: create, update, delete and plain queries pass
 * straight to CustomerTrendsDAO, while getMapList builds a formatted feed. getMapList turns
 * dataFlag and customerId into a comma-separated id list: the customer, the people they follow, or
 * both. It loads the matching trends and hands them to getFormatData. getFormatData gathers
 * resource, attachment, review and customer ids from all trends, runs one batched DAO query per
 * kind, and matches the rows back to each trend in memory to build one map per trend. Three
 * private helpers mark the session customer's collect, prefer and reprint state, and getContent
 * builds case text.
 */
package com.daldaro.ws.business.customer.trends.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicAttachmentDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.collection.dao.CustomerCollectionDAO;
import com.daldaro.ws.business.customer.follow.people.dao.CustomerFollowPeopleDAO;
import com.daldaro.ws.business.customer.follow.resource.dao.CustomerFollowResourceDAO;
import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewAttachmentDAO;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewInsiteDAO;
import com.daldaro.ws.business.customer.statistics.dao.CustomerStatisticDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.customer.trends.service.CustomerTrendsService;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.comm.constants.ServerConfig;
import com.comm.model.CaseAttachment;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsDoc;
import com.comm.model.CmsDocAttachment;
import com.comm.model.CmsTopic;
import com.comm.model.CmsTopicAttachment;
import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoAttachment;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerCollection;
import com.comm.model.CustomerFollowPeople;
import com.comm.model.CustomerFollowResource;
import com.comm.model.CustomerPrefer;
import com.comm.model.CustomerReprint;
import com.comm.model.CustomerReviewAttachment;
import com.comm.model.CustomerReviewInsite;
import com.comm.model.CustomerStatistic;
import com.comm.model.CustomerTrends;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in a transaction that rolls back on any Exception unless it overrides
 * this. The read-only delegations below opt out with NOT_SUPPORTED, which runs them without a
 * transaction and suspends any transaction the caller holds.
 */
@Service("customerTrendsService")
@Transactional(rollbackFor=Exception.class)
public class CustomerTrendsServiceImpl implements CustomerTrendsService {

    /**
     * Trend table access. Every write this service makes goes through this DAO: create, update and
     * delete. The other DAOs below are only read, through getList, getById or their formatMap
     * helpers.
     */
    @Autowired
    CustomerTrendsDAO dao;
    
    /**
     * Read two ways: in a batch by id list for the reviews behind type-8 trends, and one row at a
     * time with getById when resolving the replied-to review of opId "2" trends.
     */
    @Autowired
    CustomerReviewInsiteDAO customerReviewInsiteDAO;
    
    /**
     * Source of the follow rows whose refId values getFollowPeopleIdList joins into the
     * followed-customer id list.
     */
    @Autowired
    CustomerFollowPeopleDAO customerFollowPeopleDAO;
    
    /**
     * Queried twice in getFormatData with the same customer id list. One result is matched for
     * parent_customer_auth, the other for the author's customer_auth, and formatMap shapes both
     * for output.
     */
    @Autowired
    CustomerAuthDAO customerAuthDAO;
    
    @Autowired
    CustomerStatisticDAO customerStatisticDAO;
    
    @Autowired
    CustomerBaseinfoDAO customerBaseinfoDAO;
    
    /**
     * Logo rows are matched to customers through refId, not customerId. They are formatted with
     * the caller's logoUseFlag plus the author's medical title and auth state.
     */
    @Autowired
    CommDataLogoUrlDAO commDataLogoUrlDAO;
    
    /**
     * The attachment DAOs for video, doc, topic and case are queried with the id lists built from
     * trendType. The base resource DAOs further down are queried with the lists built from
     * resourceType, so the two kinds of lookup follow different fields of the same trend.
     */
    @Autowired
    VideoAttachmentDAO videoAttachmentDAO;
    
    @Autowired
    DocAttachmentDAO docAttachmentDAO;
    
    @Autowired
    TopicAttachmentDAO topicAttachmentDAO;
    
    @Autowired
    CaseAttachmentDAO caseAttachmentDAO;
    
    /**
     * Base resource rows supply isValid, browse or play counts and refCustomerId for the per-trend
     * validity checks in getFormatData.
     */
    @Autowired
    VideoDAO videoDAO;
    
    @Autowired
    DocDAO docDAO;
    
    @Autowired
    TopicDAO topicDAO;
    
    @Autowired
    CaseBaseinfoDAO caseBaseinfoDAO;
    
    /**
     * Review attachments are loaded for all review ids at once and shown only for reviews whose
     * reviewStatus is 1.
     */
    @Autowired
    CustomerReviewAttachmentDAO reviewAttachmentDAO;
    
    /**
     * This DAO and the three below are queried only when sessionCustomerId is non-empty. Each
     * query uses the shared refIdList built in getFormatData.
     */
    @Autowired
    CustomerFollowResourceDAO customerFollowResourceDAO;
    
    @Autowired
    CustomerCollectionDAO customerCollectionDAO;
    
    @Autowired
    CustomerPreferDAO customerPreferDAO;
    
    @Autowired
    CustomerReprintDAO customerReprintDAO;
    
    
    /**
     * Inserts one trend and returns its generated key as responsePk. MapUtil.changeVisitSiteId
     * acts on the caller's map first, so the DAO sees its result. A failure is printed and
     * reported as status false with the message "create error".
     */
    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            MapUtil.changeVisitSiteId(paramMap);
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        } finally {
            // Runs on both paths, so the response code is always the empty string whether or not
            // the insert worked.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    /**
     * Same status contract as create, but without the visitSiteId step. No pk is returned, and a
     * failure reports "update error".
     */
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
        } finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    /**
     * The read methods from here to getListTrendsByCustomerId only delegate to the DAO. Because of
     * NOT_SUPPORTED they never join a caller's write transaction.
     */
    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public CustomerTrends getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public List<CustomerTrends> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }
    
    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public List<HashMap> getListTrendsByCustomerId(Map paramMap){
        return dao.getListTrendsByCustomerId(paramMap);
    }

    /**
     * Builds the trend feed for one customer and returns the BaseResponseObject flattened to a Map
     * by MapUtil.transBean2Map. It changes the caller's paramMap: it forces isValid "1", adds
     * isValidNotIn "-1", removes customerId and adds customerIdList or isCustomerId, and
     * dao.getList receives all of these. Status is true only when at least one formatted item
     * comes back. Any exception gives status false with no message.
     */
    @Override
    public Map getMapList(Map paramMap) {
        // The response starts as a failure with empty code and message, so every path that does
        // not reach the success branch reports false.
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, StringUtils.EMPTY, StringUtils.EMPTY);
        try {
            paramMap.put("isValid", "1");
            String useFlag = StringTool.getMapString(paramMap,"useFlag");
            String logoUseFlag =StringTool.getMapString(paramMap,"logoUseFlag");
            String attUseFlag = StringTool.getMapString(paramMap,"attUseFlag");
            // When useFlag is absent, attUseFlag also becomes the flag used for the video and doc
            // attachment queries and for review attachment formatting in getFormatData.
            if(StringUtils.isEmpty(useFlag))
            {
            	useFlag = attUseFlag;
            }
            // scene "2" changes the topic, case and review attachment queries and the
            // attachment-count rules in getFormatData. visitSiteId drives the mobile URL rewrite
            // and the doc placeholders there.
            String scene = StringTool.getMapString(paramMap,"scene");
            
            String dataFlag = StringTool.getMapString(paramMap,"dataFlag");
            String visitSiteId = StringTool.getMapString(paramMap,"visitSiteId");
            String sessionCustomerId = StringTool.getMapString(paramMap,"sessionCustomerId");
            // dataFlag defaults to 3, which combines the customer with the people they follow. A
            // non-numeric value makes Integer.parseInt below throw, and the catch turns that into
            // status false.
            if(StringUtils.isEmpty(dataFlag))dataFlag = "3";
            String customerId = StringTool.getMapString(paramMap,"customerId");
            Map relationParam = new HashMap();
            // Without a customerId, the fixed value 999999999 is used both for the follow lookup
            // and for the id list in cases 1 and 3, so customerId is non-empty from here on.
            if (!StringUtils.isEmpty(customerId)) {
                relationParam.put("customerId", customerId);
            } else {
                customerId = "999999999";
                relationParam.put("customerId", customerId);
            }
            // isPermit 1 is added to the follow query only for dataFlag 3. Case 2 reads the follow
            // rows without that filter.
            if (dataFlag.equalsIgnoreCase("3")) {
                relationParam.put("isPermit", 1);
            }
            // firstResult 0 with maxResult Long.MAX_VALUE asks the DAO for every matching row. The
            // batched lookups in getFormatData use the same pair.
            relationParam.put("firstResult", Integer.valueOf(0));
            relationParam.put("maxResult", Long.MAX_VALUE);
            relationParam.put("isValid", 1);
            // The follow rows are loaded for every dataFlag, even 1 and 4, which never use them.
            List<CustomerFollowPeople> followPeopleList = customerFollowPeopleDAO.getList(relationParam);
            StringBuffer customerIdList = new StringBuffer("");
            String follow_people_list = this.getFollowPeopleIdList(followPeopleList);
            // Chooses whose trends to load. Example: customerId 10 following refIds 20 and 30
            // gives "10" for dataFlag 1, "20,30" for 2 and "10,20,30" for 3. dataFlag 4 sends
            // isCustomerId 10 and no list. Any other number matches no case and leaves the list
            // empty.
            switch (Integer.parseInt(dataFlag)) {
                case 1:
                    paramMap.remove("customerId");
                    customerIdList.append(customerId);
                    break;
                case 2:
                    paramMap.remove("customerId");
                    if(follow_people_list.length()>0){
                        customerIdList.append(follow_people_list);
                    }
                    break;
                case 3:
                    paramMap.remove("customerId");
                    customerIdList.append(customerId);
                    if(follow_people_list.length()>0){
                        customerIdList.append(",");
                        customerIdList.append(follow_people_list);
                    }
                    break;
                case 4:
                    paramMap.remove("customerId");
                    if (!StringUtils.isEmpty(customerId)) {
                        paramMap.put("isCustomerId", customerId);
                    }else{
                        paramMap.put("isCustomerId", "999999999");
                    }

                    break;
            }
            // An empty list, from no follows under dataFlag 2 or from an unmatched dataFlag, falls
            // back to 999999999. dataFlag 4 gets no customerIdList because it filters through
            // isCustomerId instead.
            customerIdList = StringTool.splitTail(customerIdList);
            if (customerIdList.toString().length() > 0) {
                paramMap.put("customerIdList", customerIdList.toString());
            }else{
                if (!dataFlag.equalsIgnoreCase("4")){
                    paramMap.put("customerIdList", "999999999");
                }
            }
           
            paramMap.put("isValidNotIn", "-1");		
            // The trend query receives the mutated paramMap, including any paging keys the caller
            // supplied.
            List<CustomerTrends> customer_trends_list = dao.getList(paramMap);

            HashMap responseData = new HashMap();
            List<Map> respList = null;
            // getFormatData is skipped for an empty result. respList then stays null and lands in
            // the NO DATA branch below.
            if (!CollectionUtils.isEmpty(customer_trends_list)) {
                respList = this.getFormatData(customer_trends_list, logoUseFlag, attUseFlag, useFlag,scene,sessionCustomerId,visitSiteId);
            }
            // getFormatData can return an empty list after an internal failure, which is also
            // reported here as NO DATA.
            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
                responseObject.setResponseData(responseData);
                responseObject.setResponseStatus(Boolean.TRUE);
            }else{
                responseObject.setResponseStatus(Boolean.FALSE);
                responseObject.setResponseMessage("NO DATA");
            }
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);

    }

    /**
     * Joins each follow row's refId into one comma-separated string. Example: refIds 20 and 30
     * give "20,30," before StringTool.splitTail, which the code relies on to drop the trailing
     * comma. A null or empty list yields an empty string, and callers test that with length().
     */
    private String getFollowPeopleIdList(List<CustomerFollowPeople> followPeopleList){
        StringBuffer customerIdList = new StringBuffer("");
        if (!CollectionUtils.isEmpty(followPeopleList)) {
            CustomerFollowPeople customerFollowPeople;
            for (int i = 0; i < followPeopleList.size(); i++) {
                customerFollowPeople = followPeopleList.get(i);
                customerIdList.append(customerFollowPeople.getRefId());
                customerIdList.append(",");
            }
            System.out.println("customerIdList=" + customerIdList.toString());
        }
        customerIdList = StringTool.splitTail(customerIdList);
        return customerIdList.toString();
    }




    /**
     * Runs the same update as update(), but returns the response as a Map with a fixed success
     * message whatever the update changed. A failure gives status false and no message.
     */
    @Override
    public Map update2(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
            responseObject.setResponseMessage("取消点赞成功");
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Insert counterpart of update2. It runs the visitSiteId step, stores the new key as
     * responsePk and returns a Map that carries a fixed success message.
     */
    @Override
    public Map create2(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            MapUtil.changeVisitSiteId(paramMap);
            Long id = dao.create(paramMap);
            responseObject.setResponsePk(id);
            responseObject.setResponseStatus(Boolean.TRUE);
            responseObject.setResponseMessage("点赞成功");
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Turns loaded trends into output maps in three phases. It collects id lists from all trends,
     * runs one batched query per kind of related row, then matches those rows to each trend in
     * memory and fills one map per trend. The trend objects are changed along the way (content,
     * isValid, parentCustomerId, resourceUrl), and the changed object goes out under
     * customer_trends.
     */
    public List<Map> getFormatData(List<CustomerTrends> customer_trends_list, String logoUseFlag, String attUseFlag, String useFlag,String scene,String sessionCustomerId,String visitSiteId) {
        System.out.println("customer_trends_list=" + customer_trends_list.size());
        List<Map> respList = new ArrayList<>();
        // One parameter map per query. Each stays null when its id list is empty and its query is
        // skipped.
        Map parent_customer_param = null;
        Map video_attachment_param = null;
        Map video_param = null;
        Map doc_attachment_param = null;
        Map doc_param = null;
        Map topic_attachment_param = null;
        Map topic_param = null;
        Map case_attachment_param = null;
        Map case_param = null;
        Map review_param = null;
        Map parent_review_param = null;
        Map review_attachment_param = null;
        Map data_logo_param = null;
        Map baseinfo_param = null;
        Map auth_param = null;
        Map statistic_param = null;
        Map Collection_param = null;
        Map prefer_param = null;
        Map reprint_param = null;
        Map followResource_param = null;
        
        try {
            // Query results stay null when a query is skipped. Every later match loop checks
            // CollectionUtils.isEmpty first, so a skipped query behaves like an empty result.
            List<CmsVideoAttachment> CmsVideoAttachmentList = null;
            List<CmsDocAttachment> CmsDocAttachmentList = null;
            List<CmsTopicAttachment> CmsTopicAttachmentList = null;
            List<CaseAttachment> CaseAttachmentList = null;
            List<CmsVideo> CmsVideoList = null;
            List<CmsDoc> CmsDocList = null;
            List<CmsTopic> CmsTopicList = null;
            List<CaseBaseinfo> CaseBaseinfoList = null;

            List<CustomerReviewAttachment> ReviewAttachmentList = null;
            List<CustomerFollowResource> CustomerFollowResourceList = null;
            List<CustomerCollection> sessionCustomerCollectionList = null;
            List<CustomerPrefer> sessionCustomerPreferList = null;
            List<CustomerReprint> sessionCustomerReprintList = null;
            List<CustomerAuth> parentCustomerAuthList = null;

            // The lists built from trendType select attachments and reviews. The valid* lists
            // below are built from resourceType and select base resource rows for the validity
            // checks.
            StringBuffer videoIdList = new StringBuffer("");
            StringBuffer docIdList = new StringBuffer("");
            StringBuffer topicIdList = new StringBuffer("");
            StringBuffer caseIdList = new StringBuffer("");
            StringBuffer reviewIdList = new StringBuffer("");
            StringBuffer parentReviewIdList = new StringBuffer("");
            
            StringBuffer validVideoIdList = new StringBuffer("");
            StringBuffer validDocIdList = new StringBuffer("");
            StringBuffer validTopicIdList = new StringBuffer("");
            StringBuffer validCaseIdList = new StringBuffer("");

            // Collects the parentCustomerId and customerId of every trend plus
            // ServerConfig.ALLIN_CUSTOME_ID. It feeds the auth, logo, base info and statistic
            // lookups.
            StringBuffer parent_customerIdList = new StringBuffer("");


            CustomerTrends customerTrends;
            String resourceType = "";
            // The first pass over the trends only gathers customer ids and sets default text.
            // Attachment and resource ids are gathered in a second pass once the parent auth rows
            // are loaded.
            if (!CollectionUtils.isEmpty(customer_trends_list)) {
                for (int i = 0; i < customer_trends_list.size(); i++) {
                    customerTrends = customer_trends_list.get(i);
                    parent_customerIdList.append(customerTrends.getParentCustomerId());
                    parent_customerIdList.append(",");
                    parent_customerIdList.append(customerTrends.getCustomerId());
                    parent_customerIdList.append(",");

                    // Default text for hidden trends: isValid 2 gets a notice that an
                    // administrator blocked the post, and 3 a notice that the author deleted the
                    // comment. Later steps may overwrite it. Switching on the boxed isValid throws
                    // for null, and the outer catch then returns an empty list.
                    switch (customerTrends.getIsValid()) {
                        case 2:
                            customerTrends.setTrendContent("该用户发言已被管理员屏蔽！");
                            break;
                        case 3:
                            customerTrends.setTrendContent("该条评论已被作者删除");
                            break;
                    }
                }
            }
            
            // Appending the constant always leaves at least one id, so the list is never empty
            // after the last comma is cut and the customer lookups below always run. Example:
            // trends (parent 0, customer 10) and (parent 10, customer 20) give "0,10,10,20," then
            // the constant and a comma.
            parent_customerIdList.append(ServerConfig.ALLIN_CUSTOME_ID);//主站头像
            parent_customerIdList.append(",");
            if (parent_customerIdList.toString().length() > 0) {
                // Cuts only the final comma. Ids repeated across trends, like 10 in the example
                // above, are not removed.
                parent_customerIdList.deleteCharAt(parent_customerIdList.length() - 1);//去除最后一个逗号
            }
            
            //父级个人信息
            if (parent_customerIdList.toString().length() > 0) {
            	parent_customer_param = new HashMap<>();
                parent_customer_param.put("customerIdList", parent_customerIdList.toString());
                parent_customer_param.put("firstResult", Integer.valueOf(0));
                parent_customer_param.put("maxResult", Long.MAX_VALUE);
            	// Uses the same id list as CustomerAuthList further down. The two results are
            	// matched on different trend fields.
            	parentCustomerAuthList = customerAuthDAO.getList(parent_customer_param);
            }
            // Second pass. From here to the end, the work runs only when trends were passed in, so
            // an empty input returns an empty list.
            if (!CollectionUtils.isEmpty(customer_trends_list)) {
                for (int i = 0; i < customer_trends_list.size(); i++) {
                    customerTrends = customer_trends_list.get(i);
                    // trendType picks the attachment lists: 1 video, 2 doc, 4 topic and 7 case
                    // collect resourceId, while 8 collects citeId and, when it is positive,
                    // parentCiteId. Other types add nothing. Each list puts a comma before every
                    // id but the first, so it never ends with one.
                    switch (customerTrends.getTrendType()) {
                        case 1:
                            //视频
                            if (videoIdList.length() > 0) {
                                videoIdList.append(",");
                            }
                            videoIdList.append(customerTrends.getResourceId());
                            break;
                        case 2:
                            //文档
                            if (docIdList.length() > 0) {
                                docIdList.append(",");
                            }
                            docIdList.append(customerTrends.getResourceId());
                            break;
                        case 4:
                            //话题
                            if (topicIdList.length() > 0) {
                                topicIdList.append(",");
                            }
                            topicIdList.append(customerTrends.getResourceId());
                            break;
                        case 7:
                            //病例
                            if (caseIdList.length() > 0) {
                                caseIdList.append(",");
                            }
                            caseIdList.append(customerTrends.getResourceId());
                            break;
                        case 8:
                            //评论点赞
                            if (reviewIdList.length() > 0) {
                                reviewIdList.append(",");
                            }
                            reviewIdList.append(customerTrends.getCiteId());
                            // parentCiteId is added only when it is set and positive, so top-level
                            // reviews add nothing to the parent review lookup.
                            if(customerTrends.getParentCiteId() != null 
                            		&& customerTrends.getParentCiteId()>0)
                            {
                            	if(parentReviewIdList != null && parentReviewIdList.length() > 0) {
                            		parentReviewIdList.append(",");
                            	}
                            	parentReviewIdList.append(customerTrends.getParentCiteId());
                            }
                            break;
                    }
                    
                    // resourceType fills the separate valid* lists that load base resource rows. A
                    // type-8 trend still lands here when its resourceType is 1, 2, 4 or 7.
                    switch (customerTrends.getResourceType()) {
	                    case 1:
	                        //视频
	                        if (validVideoIdList.length() > 0) {
	                        	validVideoIdList.append(",");
	                        }
	                        validVideoIdList.append(customerTrends.getResourceId());
	                        break;
	                    case 2:
	                        //文档
	                        if (validDocIdList.length() > 0) {
	                        	validDocIdList.append(",");
	                        }
	                        validDocIdList.append(customerTrends.getResourceId());
	                        break;
	                    case 4:
	                        //话题
	                        if (validTopicIdList.length() > 0) {
	                        	validTopicIdList.append(",");
	                        }
	                        validTopicIdList.append(customerTrends.getResourceId());
	                        break;
	                    case 7:
	                        //病例
	                        if (validCaseIdList.length() > 0) {
	                        	validCaseIdList.append(",");
	                        }
	                        validCaseIdList.append(customerTrends.getResourceId());
	                        break;
                    }
                }

                //去除逗号
                videoIdList = StringTool.splitTail(videoIdList);
                docIdList = StringTool.splitTail(docIdList);
                caseIdList = StringTool.splitTail(caseIdList);
                topicIdList = StringTool.splitTail(topicIdList);
                reviewIdList = StringTool.splitTail(reviewIdList);
                parentReviewIdList = StringTool.splitTail(parentReviewIdList);
                
                validVideoIdList = StringTool.splitTail(validVideoIdList);
                validDocIdList = StringTool.splitTail(validDocIdList);
                validCaseIdList = StringTool.splitTail(validCaseIdList);
                validTopicIdList = StringTool.splitTail(validTopicIdList);

                //获取附件
                if (videoIdList.toString().length() > 0) {
                    // The video and doc attachment queries filter on isValid 1 and on useFlag,
                    // which getMapList may have replaced with attUseFlag. The topic, case and
                    // review queries use attUseFlag or scene instead.
                    video_attachment_param = new HashMap();
                    video_attachment_param.put("isValid", 1);
                    video_attachment_param.put("useFlag", useFlag);
                    video_attachment_param.put("videoIdList", videoIdList.toString());
                    video_attachment_param.put("firstResult", Integer.valueOf(0));
                    video_attachment_param.put("maxResult", Long.MAX_VALUE);
                    CmsVideoAttachmentList = videoAttachmentDAO.getList(video_attachment_param);
                }
                
                // The base resource queries have no isValid filter. Blocked and deleted resources
                // come back too, and the per-trend checks can tell them apart from missing ones.
                if (validVideoIdList.toString().length() > 0) {
                    video_param = new HashMap();
                    video_param.put("videoIdList", validVideoIdList.toString());
                    video_param.put("firstResult", Integer.valueOf(0));
                    video_param.put("maxResult", Long.MAX_VALUE);
                    CmsVideoList = videoDAO.getList(video_param);
                }
                
                // Same query shape as the video attachments, keyed by docIdList.
                if (docIdList.toString().length() > 0) {
                    doc_attachment_param = new HashMap();
                    doc_attachment_param.put("isValid", 1);
                    doc_attachment_param.put("useFlag", useFlag);
                    doc_attachment_param.put("docIdList", docIdList.toString());
                    doc_attachment_param.put("firstResult", Integer.valueOf(0));
                    doc_attachment_param.put("maxResult", Long.MAX_VALUE);
                    CmsDocAttachmentList = docAttachmentDAO.getList(doc_attachment_param);
                    
                }

                if (validDocIdList.toString().length() > 0) {
                	doc_param = new HashMap();
                	doc_param.put("docIdList", validDocIdList.toString());
                	doc_param.put("firstResult", Integer.valueOf(0));
                	doc_param.put("maxResult", Long.MAX_VALUE);
                	CmsDocList = docDAO.getList(doc_param);
                }
                
                // Topic attachments follow the scene rule at the branch below, and the case and
                // review attachment queries repeat it.
                if (topicIdList.toString().length() > 0) {
                    topic_attachment_param = new HashMap();
                    topic_attachment_param.put("isValid", 1);
                    // Scene "2" forces attUseFlag 1 and passes scene to the query. Other scenes
                    // pass the caller's attUseFlag.
                    if(scene.equalsIgnoreCase("2"))
                    {
                    	topic_attachment_param.put("attUseFlag", 1);
                    	topic_attachment_param.put("scene", scene);
                    }
                    else
                    {
                    	topic_attachment_param.put("attUseFlag", attUseFlag);
                    }                        
                    topic_attachment_param.put("topicIdList", topicIdList.toString());
                    topic_attachment_param.put("firstResult", Integer.valueOf(0));
                    topic_attachment_param.put("maxResult", Long.MAX_VALUE);
                    CmsTopicAttachmentList = topicAttachmentDAO.getList(topic_attachment_param);
                }
                
                // Base topic rows are keyed by the resourceType list, not topicIdList.
                if (validTopicIdList.toString().length() > 0) {
                	topic_param = new HashMap();
                	topic_param.put("topicIdList", validTopicIdList.toString());
                	topic_param.put("firstResult", Integer.valueOf(0));
                	topic_param.put("maxResult", Long.MAX_VALUE);
                	CmsTopicList = topicDAO.getList(topic_param);
                }
                
                if (caseIdList.toString().length() > 0) {
                    case_attachment_param = new HashMap();
                    case_attachment_param.put("isValid", 1);
                    if(scene.equalsIgnoreCase("2"))
                    {
                    	case_attachment_param.put("attUseFlag", 1);
                    	case_attachment_param.put("scene", scene);
                    }
                    else
                    {
                    	case_attachment_param.put("attUseFlag", attUseFlag);
                    }                        
                    case_attachment_param.put("caseIdList", caseIdList.toString());
                    case_attachment_param.put("firstResult", Integer.valueOf(0));
                    case_attachment_param.put("maxResult", Long.MAX_VALUE);
                    CaseAttachmentList = caseAttachmentDAO.getList(case_attachment_param);
                }
                
                if (validCaseIdList.toString().length() > 0) {
                	case_param = new HashMap();
                	case_param.put("caseIdList", validCaseIdList.toString());
                	case_param.put("firstResult", Integer.valueOf(0));
                	case_param.put("maxResult", Long.MAX_VALUE);
                	CaseBaseinfoList = caseBaseinfoDAO.getList(case_param);
                }
                
                // Stays null when there are no type-8 trends. The type-8 branch later then leaves
                // customer_review out of the map.
                List<CustomerReviewInsite> src_ReviewList = null;
                if (reviewIdList.toString().length() > 0) {
                    review_attachment_param = new HashMap();                   
                    review_attachment_param.put("isValid", 1);
                    if(scene.equalsIgnoreCase("2"))
                    {
                    	review_attachment_param.put("attUseFlag", 1);
                    	review_attachment_param.put("scene", scene);
                    }
                    else
                    {
                    	review_attachment_param.put("attUseFlag", attUseFlag);
                    }   
                    review_attachment_param.put("reviewIdList", reviewIdList.toString());
                    review_attachment_param.put("firstResult", Integer.valueOf(0));
                    review_attachment_param.put("maxResult", Long.MAX_VALUE);
                    // Attachments for all reviews are loaded in one query here. They are sorted to
                    // their reviews by reviewId later, one trend at a time.
                    ReviewAttachmentList = reviewAttachmentDAO.getList(review_attachment_param);

                    //获取所有的review信息
                    review_param = new HashMap();
                    // Reviews are fetched by id without a validity filter, so blocked or deleted
                    // reviews (reviewStatus 2 or 3) can still be reported with a notice.
                    review_param.put("idList", reviewIdList.toString());
                    review_param.put("firstResult", Integer.valueOf(0));
                    review_param.put("maxResult", Long.MAX_VALUE);
                    src_ReviewList = customerReviewInsiteDAO.getList(review_param);
                    System.out.println("src_ReviewList===========" + src_ReviewList.size());
                }
                //获取所有被回复评论的信息
                List<CustomerReviewInsite> parent_src_ReviewList = null;
                // Filled only from positive parentCiteId values of type-8 trends, and read only
                // for trends whose opId is "1".
                if(parentReviewIdList.toString().length() > 0)
                {
                	parent_review_param = new HashMap();
                	parent_review_param.put("idList", parentReviewIdList.toString());
                	parent_review_param.put("firstResult", Integer.valueOf(0));
                	parent_review_param.put("maxResult", 20);
                	parent_src_ReviewList = customerReviewInsiteDAO.getList(parent_review_param);
                	System.out.println("parent_src_ReviewList===========" + parent_src_ReviewList.size());
                }              
                //头像信息
                List<CommDataLogoUrl> commDataLogoUrlList = null;
                //父级的个人信息内容
                List<CustomerBaseinfo> CustomerBaseinfoList = null;
                List<CustomerAuth> CustomerAuthList = null;
                List<CustomerStatistic> CustomerStatisticList = null;
                
                // Logos filter on isValid 1 and the caller's logoUseFlag and are keyed by
                // refIdList. The base info, auth and statistic queries are keyed by
                // customerIdList.
                if (parent_customerIdList.toString().length() > 0) {
                	data_logo_param = new HashMap();
                	data_logo_param.put("isValid", 1);
                	data_logo_param.put("logoUseFlag", logoUseFlag);
                	data_logo_param.put("refIdList", parent_customerIdList.toString());
                	data_logo_param.put("firstResult", Integer.valueOf(0));
                	data_logo_param.put("maxResult", Long.MAX_VALUE);
                	// Only the first matching logo per customer is used later, so extra rows
                	// returned for one customer are ignored.
                	commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);
                	
                	baseinfo_param = new HashMap();
                    baseinfo_param.put("customerIdList", parent_customerIdList.toString());
                    baseinfo_param.put("firstResult", Integer.valueOf(0));
                    baseinfo_param.put("maxResult", Long.MAX_VALUE);
                    CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);
                    
                    auth_param = new HashMap();
                    auth_param.put("customerIdList", parent_customerIdList.toString());
                    auth_param.put("firstResult", Integer.valueOf(0));
                    auth_param.put("maxResult", Long.MAX_VALUE);
                    CustomerAuthList = customerAuthDAO.getList(auth_param);
                    
                    statistic_param = new HashMap();
                    statistic_param.put("customerIdList", parent_customerIdList.toString());
                    statistic_param.put("firstResult", Integer.valueOf(0));
                    statistic_param.put("maxResult", Long.MAX_VALUE);
                    CustomerStatisticList = customerStatisticDAO.getList(baseinfo_param);
                }
                
                //所涉猎到的所有目标id
				StringBuffer refIdList = new StringBuffer("");
				// Merges doc, video, case, topic and review ids into one list. Example: docs "5",
				// videos "9" and reviews "55" give "5,9,55". The session lookups below filter on
				// it. Ids of different types share the list, so the status helpers also compare
				// the type.
				if (docIdList.length() > 0) {
					refIdList.append(docIdList);
					refIdList.append(",");
				}
				if (videoIdList.length() > 0) {
					refIdList.append(videoIdList);
					refIdList.append(",");
				}
				if (caseIdList.length() > 0) {
					refIdList.append(caseIdList);
					refIdList.append(",");
				}
				if (topicIdList.length() > 0) {
					refIdList.append(topicIdList);
					refIdList.append(",");
				}
				if (reviewIdList.length() > 0) {
					refIdList.append(reviewIdList);
					refIdList.append(",");
				}
				// When no ids were gathered, refIdList is empty but is still passed to the session
				// queries.
				refIdList = StringTool.splitTail(refIdList);
				
				//sessionCustomerId 是否已经关注该资源、收藏、赞过，转载过
				if (sessionCustomerId.length() > 0) {
					followResource_param = new HashMap();
					followResource_param.put("customerId", sessionCustomerId);
					followResource_param.put("refIdList", refIdList.toString());
					followResource_param.put("firstResult", Integer.valueOf(0));
	                followResource_param.put("maxResult", Long.MAX_VALUE);
					CustomerFollowResourceList = customerFollowResourceDAO.getList(followResource_param);
				}
				
				if (sessionCustomerId.length() > 0) {
					Collection_param = new HashMap();
					Collection_param.put("customerId", sessionCustomerId);
					Collection_param.put("refIdList", refIdList.toString());
					Collection_param.put("firstResult", Integer.valueOf(0));
					Collection_param.put("maxResult", Long.MAX_VALUE);
					sessionCustomerCollectionList = customerCollectionDAO.getList(Collection_param);
				}
				
				if (sessionCustomerId.length() > 0) {
					prefer_param = new HashMap();
					prefer_param.put("customerId", sessionCustomerId);
					prefer_param.put("refIdList", refIdList.toString());
					prefer_param.put("firstResult", Integer.valueOf(0));
					prefer_param.put("maxResult", Long.MAX_VALUE);
					sessionCustomerPreferList = customerPreferDAO.getList(prefer_param);
				}
				
				if (sessionCustomerId.length() > 0) {
					reprint_param = new HashMap();
					reprint_param.put("customerId", sessionCustomerId);
					reprint_param.put("refIdList", refIdList.toString());
					reprint_param.put("firstResult", Integer.valueOf(0));
					reprint_param.put("maxResult", Long.MAX_VALUE);
					sessionCustomerReprintList = customerReprintDAO.getList(reprint_param);
				}
				 
                if (!CollectionUtils.isEmpty(customer_trends_list)) {
                    Map map;
                    // Builds one output map per trend, in the order dao.getList returned them.
                    for (CustomerTrends customerTrends1 : customer_trends_list) {
                        boolean isExist = Boolean.FALSE;
                        CustomerTrends trend;
                        map = new HashMap();
                        //获取文档等的有效性
                        trend = customerTrends1;
                        
                        // For visitSiteId "2", every "/html/" in resourceUrl becomes "/html/m/".
                        // For example, "/html/video/1.html" turns into "/html/m/video/1.html". The
                        // changed URL is written back onto the trend object.
                        if(visitSiteId.equalsIgnoreCase("2"))//如果是M站 修改默认地址
                		{
                        	trend.setResourceUrl(trend.getResourceUrl().replace("/html/","/html/m/"));
                		}
                        
                        // resource_valid starts as the string "0". Its resourceValid and counts
                        // are replaced only when a matching base row is found.
                        Map resourceValid = new HashMap<>();
                        resourceValid.put("resourceValid", "0");
                        // Display label used by the blocked and deleted notices near the end of
                        // this loop. It is reset for each trend, and resource types other than 1,
                        // 2, 4 and 7 keep this generic label.
                        resourceType = "资源";
                        // Validity by resourceType. A matching base row with isValid 0 or 2 marks
                        // the trend 2, one with 3 marks it 3, and any other value keeps the
                        // trend's own isValid. No matching row, or a skipped query, marks it 3.
                        // Example: a video whose row has isValid 2 gives trend isValid 2 and
                        // resourceValid 2.
                        switch (trend.getResourceType()) {
                            case 1:
                            	resourceType = "视频";
                                //视频
                                if (!CollectionUtils.isEmpty(CmsVideoList)) {
                                    CmsVideo video;
                                    for (Iterator iterator = CmsVideoList.iterator(); iterator.hasNext();) {
                                        video = (CmsVideo) iterator.next();
                                        if(video != null
                                        		&& video.getVideoId() != null 
                                        		&& trend.getResourceId() != null 
                                        		&& video.getIsValid() != null
                                        		&&(trend.getResourceId()).compareTo(video.getVideoId()) == 0) {
                                        	// For a video with refCustomerId 0 on an opId "2"
                                        	// trend whose parentCustomerId is 0, the parent
                                        	// becomes ServerConfig.ALLIN_CUSTOME_ID. That id is in
                                        	// the customer id list, so the later opId "2" lookups
                                        	// by parentCustomerId find its auth, logo and base
                                        	// info.
                                        	if(video.getRefCustomerId() != null 
                                        			&& trend.getParentCustomerId() != null 
                                        			&& video.getRefCustomerId().compareTo(Long.valueOf(0)) == 0
                                        			&& trend.getParentCustomerId().compareTo(Long.valueOf(0)) == 0
                                        			&& trend.getOpId() != null
                                        			&& trend.getOpId().compareTo("2") == 0)
                                        	{
                                        		trend.setParentCustomerId(ServerConfig.ALLIN_CUSTOME_ID);
	                                        }
                                        	// isValid 0 and 2 are both treated as blocked. Any
                                        	// other value besides 3 leaves the trend's isValid
                                        	// unchanged.
                                        	if (video.getIsValid().compareTo(Integer.valueOf(0)) == 0
                                                    || video.getIsValid().compareTo(Integer.valueOf(2)) == 0
                                                    )
                                            {
                                            	trend.setIsValid(2);
                                            }

                                            if (video.getIsValid().compareTo(Integer.valueOf(3)) == 0)
                                            {
                                            	trend.setIsValid(3);
                                            }
                                            // Only a found row replaces the string "0" default.
                                            // The value stored is the row's own Integer isValid.
                                            resourceValid.put("resourceValid", video.getIsValid());
                                            resourceValid.put("browseNum", video.getPlayNum());
                                            resourceValid.put("playTime", video.getPlayTime());
                                            isExist = Boolean.TRUE;
                                            break;
                                        }
                                    }
                                }
                                // Also reached when CmsVideoList is null or empty, so every video
                                // trend is marked deleted when no video rows came back.
                                if (!isExist) {
                                    //视频已被删除
                                	trend.setIsValid(3);
                                    
                                }
                                break;
                            case 2:
                            	resourceType = "文库";
                                //文档
                                if (!CollectionUtils.isEmpty(CmsDocList)) {
                                    CmsDoc doc;
                                    for (Iterator iterator = CmsDocList.iterator(); iterator.hasNext();) {
                                    	doc = (CmsDoc) iterator.next();
                                        if(doc != null
                                        		&& doc.getDocId() != null 
                                        		&& trend.getResourceId() != null 
                                        		&& doc.getIsValid() != null
                                        		&& (trend.getResourceId()).compareTo(doc.getDocId()) == 0) {
                                        	// Same parent substitution rule as for videos. Topics
                                        	// and cases do not apply it.
                                        	if(doc.getRefCustomerId() != null 
                                        			&& trend.getParentCustomerId() != null 
                                        			&& doc.getRefCustomerId().compareTo(Long.valueOf(0)) == 0
                                        			&& trend.getParentCustomerId().compareTo(Long.valueOf(0)) == 0
                                        			&& trend.getOpId() != null
                                        			&& trend.getOpId().compareTo("2") == 0)
                                        	{
                                        		trend.setParentCustomerId(ServerConfig.ALLIN_CUSTOME_ID);
	                                        }
                                        	if (doc.getIsValid().compareTo(Integer.valueOf(0)) == 0
                                                    || doc.getIsValid().compareTo(Integer.valueOf(2)) == 0
                                                    )
                                            {
                                            	trend.setIsValid(2);
                                            }

                                            if (doc.getIsValid().compareTo(Integer.valueOf(3)) == 0)
                                            {
                                            	trend.setIsValid(3);
                                            }
                                            resourceValid.put("resourceValid", doc.getIsValid());
                                            // Docs add tpl_Path to resource_valid. Videos add
                                            // playTime instead, and topics and cases add only
                                            // browseNum.
                                            resourceValid.put("tpl_Path", doc.getTplPath());
                                            resourceValid.put("browseNum", doc.getBrowseNum());
                                            isExist = Boolean.TRUE;
                                            break;
                                        }
                                    }
                                }
                                // A doc trend with no matching row, including when the doc query
                                // was skipped, is treated as deleted.
                                if (!isExist) {
                                    //文档已被删除
                                	trend.setIsValid(3);
                                   
                                }
                                break;
                            case 4:
                            	resourceType = "话题";
                                //话题
                                if (!CollectionUtils.isEmpty(CmsTopicList)) {
                                    CmsTopic topic;
                                    for (Iterator iterator = CmsTopicList.iterator(); iterator.hasNext();) {
                                    	topic = (CmsTopic) iterator.next();
                                        if(topic != null
                                        		&& topic.getTopicId() != null 
                                        		&& trend.getResourceId() != null
                                        		&& topic.getIsValid() != null 
                                        		&& (trend.getResourceId()).compareTo(topic.getTopicId()) == 0) {
                                            // Topics use the same mapping from row isValid to
                                            // trend isValid, with no parent substitution.
                                            if (topic.getIsValid().compareTo(Integer.valueOf(0)) == 0
                                                    || topic.getIsValid().compareTo(Integer.valueOf(2)) == 0
                                                    )
                                            {
                                            	trend.setIsValid(2);
                                            }

                                            if (topic.getIsValid().compareTo(Integer.valueOf(3)) == 0)
                                            {
                                            	trend.setIsValid(3);
                                            }
                                            resourceValid.put("resourceValid", topic.getIsValid());
                                            resourceValid.put("browseNum", topic.getBrowseNum());
                                            isExist = Boolean.TRUE;
                                            break;
                                        }
                                    }
                                }
                                if (!isExist) {
                                    //话题已被删除
                                	trend.setIsValid(3);
                                    
                                }
                                break;
                            case 7:
                            	resourceType = "病例";
                                //病例
                                if (!CollectionUtils.isEmpty(CaseBaseinfoList)) {
                                    CaseBaseinfo baseinfo;
                                    for (Iterator iterator = CaseBaseinfoList.iterator(); iterator.hasNext();) {
                                    	baseinfo = (CaseBaseinfo) iterator.next();
                                        if(baseinfo != null
                                        		&& baseinfo.getCaseId() != null
                                        		&& trend.getResourceId() != null
                                        		&& baseinfo.getIsValid() != null
                                        		&&(trend.getResourceId()).compareTo(baseinfo.getCaseId()) == 0) {
                                            // Cases use the same mapping from row isValid to trend
                                            // isValid and can also rewrite the content below.
                                            if (baseinfo.getIsValid().compareTo(Integer.valueOf(0)) == 0
                                                    || baseinfo.getIsValid().compareTo(Integer.valueOf(2)) == 0
                                                    )
                                            {
                                            	trend.setIsValid(2);
                                            }

                                            if (baseinfo.getIsValid().compareTo(Integer.valueOf(3)) == 0)
                                            {
                                            	trend.setIsValid(3);
                                            }
                                            resourceValid.put("resourceValid", baseinfo.getIsValid());
                                            resourceValid.put("browseNum", baseinfo.getBrowseNum());
                                            //病例有效时，由病例的基本信息组建内容，而不是其自带的内容。
                                            if(trend.getOpId() != null 
                                            		&& trend.getIsValid() != null
                                            		&&(
                                            			trend.getOpId().compareTo("2") == 0
                                            			||trend.getOpId().compareTo("0") == 0
                                        			)
                                            		&& trend.getIsValid().compareTo(Integer.valueOf(1)) == 0
                                            		&& trend.getTrendType().compareTo(Integer.valueOf(8)) != 0)
                                        		{
                                            		trend.setTrendContent(getContent(baseinfo));
                                        		}                                            
                                            isExist = Boolean.TRUE;
                                            break;
                                        }
                                    }
                                }
                                // A missing case row marks the trend deleted, so the case text
                                // rule above never applies to it.
                                if (!isExist) {
                                    //病例已被删除
                                	trend.setIsValid(3);
                                    
                                }
                                break;
                        }
                        map.put("customer_trends_type",customerTrends1.getTrendType());

                        //获取父级用户权限
                        isExist = Boolean.FALSE;
                        // parent_customer_auth first matches the trend's customerId in
                        // parentCustomerAuthList. A miss or an empty list gives a blank
                        // CustomerAuth, so the key is always present. Type-8 trends with opId "1"
                        // replace it later with the entry for parentCustomerId.
                        CustomerAuth ok_parantCustomerAuth = null;
                        if (!CollectionUtils.isEmpty(parentCustomerAuthList)) {
                            for (CustomerAuth parent_CustomerAuth : parentCustomerAuthList) {
                                if (parent_CustomerAuth.getCustomerId().compareTo(customerTrends1.getCustomerId()) == 0) {
                                    isExist = Boolean.TRUE;
                                    ok_parantCustomerAuth = parent_CustomerAuth;
                                    break;
                                }
                            }
                            if (!isExist) {
                                ok_parantCustomerAuth = new CustomerAuth();
                            }
                        }else{
                            ok_parantCustomerAuth = new CustomerAuth();
                        }
                        
                        // formatMap receives a blank object rather than null whenever the search
                        // above found nothing.
                        map.put("parent_customer_auth", customerAuthDAO.formatMap(ok_parantCustomerAuth));

                        
                        String medicalTitle = "";

                        CustomerAuth ok_CustomerAuth = null;
                        
                        // For opId "2" the author's auth is looked up by parentCustomerId, and
                        // otherwise by customerId. The statistic, base info and logo lookups below
                        // follow the same rule, so an opId "2" trend shows the parent customer as
                        // its author.
                        if (!CollectionUtils.isEmpty(CustomerAuthList)) {
                        	for (CustomerAuth CustomerAuth1 : CustomerAuthList) {
                        		if("2".equals(customerTrends1.getOpId()))//系统管理员取父集
                        		{
                        			if (CustomerAuth1.getCustomerId().compareTo(customerTrends1.getParentCustomerId()) == 0) {
                                        isExist = Boolean.TRUE;
                                        ok_CustomerAuth = CustomerAuth1;
                                        break;
                                    }
                        		}
                        		else
                        		{
                        			if (CustomerAuth1.getCustomerId().compareTo(customerTrends1.getCustomerId()) == 0) {
                                        isExist = Boolean.TRUE;
                                        ok_CustomerAuth = CustomerAuth1;
                                        break;
                                    }
                        		}
                            }
                            if (!isExist) {
                            	ok_CustomerAuth = new CustomerAuth();
                            }
                        }else{
                        	ok_CustomerAuth = new CustomerAuth();
                        }
                        
                        // The auth found here also supplies the medical title and the auth flag
                        // that are passed into the logo formatting.
                        map.put("customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
                        
                        if(ok_CustomerAuth != null && ok_CustomerAuth.getMedicalTitle() != null){
                            medicalTitle = ok_CustomerAuth.getMedicalTitle();
                        }
                        
                        //判断个人真实性
                        Boolean isCustomerAuth = Boolean.FALSE;
                        // The author counts as authenticated when the auth state is 1 or 2. This
                        // flag and medicalTitle are used only in the customer_att map.
                        if(ok_CustomerAuth != null && ok_CustomerAuth.getState()!=null &&(ok_CustomerAuth.getState().intValue() == 1 || ok_CustomerAuth.getState().intValue() == 2)){
                        	isCustomerAuth = Boolean.TRUE;
                        }

                        CustomerStatistic ok_CustomerStatistic = null;
                        if (!CollectionUtils.isEmpty(CustomerStatisticList)) {
                            for (CustomerStatistic CustomerStatistic1 : CustomerStatisticList) {
                            	if("2".equals(customerTrends1.getOpId()))//系统管理员取父集
                        		{
                            		if (CustomerStatistic1.getCustomerId().compareTo(customerTrends1.getParentCustomerId()) == 0) {
	                                    isExist = Boolean.TRUE;
	                                    ok_CustomerStatistic = CustomerStatistic1;
	                                    break;
	                                }
                        		}
                            	else
                        		{
	                                if (CustomerStatistic1.getCustomerId().compareTo(customerTrends1.getCustomerId()) == 0) {
	                                    isExist = Boolean.TRUE;
	                                    ok_CustomerStatistic = CustomerStatistic1;
	                                    break;
	                                }
                        		}
                            }
                            if (!isExist) {
                            	ok_CustomerStatistic = new CustomerStatistic();
                            }
                        }else{
                        	ok_CustomerStatistic = new CustomerStatistic();
                        }
                        
                        // Statistics are matched with the same opId rule, and a miss gives a blank
                        // CustomerStatistic.
                        map.put("customer_statistic", customerStatisticDAO.formatMap(ok_CustomerStatistic));


                        isExist = Boolean.FALSE;
                        CustomerBaseinfo ok_CustomerBaseinfo = null;
                        if (!CollectionUtils.isEmpty(CustomerBaseinfoList)) {
                            for (CustomerBaseinfo CustomerBaseinfo1 : CustomerBaseinfoList) {
                            	if("2".equals(customerTrends1.getOpId()))//系统管理员取父集
                        		{
                            		if (CustomerBaseinfo1.getCustomerId().compareTo(customerTrends1.getParentCustomerId()) == 0) {
	                                    isExist = Boolean.TRUE;
	                                    ok_CustomerBaseinfo = CustomerBaseinfo1;
	                                    break;
	                                }
                        		}
                            	else
                        		{
	                                if (CustomerBaseinfo1.getCustomerId().compareTo(customerTrends1.getCustomerId()) == 0) {
	                                    isExist = Boolean.TRUE;
	                                    ok_CustomerBaseinfo = CustomerBaseinfo1;
	                                    break;
	                                }
                        		}
                            }
                            if (!isExist) {
                            	ok_CustomerBaseinfo = new CustomerBaseinfo();
                            }
                        }else{
                        	ok_CustomerBaseinfo = new CustomerBaseinfo();
                        }
                        
                        // Base info is matched with the same opId rule, and a miss gives a blank
                        // CustomerBaseinfo.
                        map.put("customer_baseinfo", customerBaseinfoDAO.formatMap(ok_CustomerBaseinfo));
                        
                        //获取logo
                        isExist = Boolean.FALSE;
                        CommDataLogoUrl ok_CommDataLogoUrl = null;
                        if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
                            for (CommDataLogoUrl CommDataLogoUrl1 : commDataLogoUrlList) {
                                if("2".equals(customerTrends1.getOpId()))//系统管理员取父集
                        		{
                                	// Logos carry the customer in refId, so refId is compared with
                                	// parentCustomerId or customerId here.
                                	if (CommDataLogoUrl1.getRefId().compareTo(customerTrends1.getParentCustomerId()) == 0) {
	                                    isExist = Boolean.TRUE;
	                                    ok_CommDataLogoUrl = CommDataLogoUrl1;
	                                    break;
	                                }
                        		}
                                else
                        		{
	                                if (CommDataLogoUrl1.getRefId().compareTo(customerTrends1.getCustomerId()) == 0) {
	                                    isExist = Boolean.TRUE;
	                                    ok_CommDataLogoUrl = CommDataLogoUrl1;
	                                    break;
	                                }
                        		}
                            }
                            if (!isExist) {
                            	ok_CommDataLogoUrl = new CommDataLogoUrl();
                            }
                        }else{
                        	ok_CommDataLogoUrl = new CommDataLogoUrl();
                        }
                        System.out.println("logoUseFlag=" + logoUseFlag);
                        System.out.println("medicalTitle=" + medicalTitle);
                        System.out.println("isCustomerAuth=" + isCustomerAuth);
                        // The logo map receives an empty second argument, the caller's
                        // logoUseFlag, the medical title (empty when unknown) and the auth flag.
                        map.put("customer_att", commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth));                        
                        
                        //根据动态类型填入相应数据
                        isExist = Boolean.FALSE;
                        CmsVideoAttachment ok_CmsVideoAttachment = null;
                        List<Map> OK_CmsVideoAttachmentList = null;
                        CmsDocAttachment ok_CmsDocAttachment = null;
                        List<Map> OK_CmsDocAttachmentList = null;
                        CmsTopicAttachment ok_CmsTopicAttachment = null;
                        List<Map> OK_CmsTopicAttachmentList = null;
                        List<Map> OK_CmsTopicAttachmentListMax = null;
                        CaseAttachment ok_CaseAttachment = null;
                        List<Map> OK_CaseAttachmentList = null;
                        List<Map> OK_CaseAttachmentListMax = null;
                        CustomerReviewInsite ok_customerReviewInsite = null;
                        CustomerReviewAttachment ok_CustomerReviewAttachment = null;
                        List<Map> OK_ReviewAttachmentList = null;
                        List<Map> OK_ReviewAttachmentListMax = null;
                        // Attachment output by trendType. Video and doc keep the first matching
                        // attachment; topic, case and review collect every match. For the first
                        // four, attachments match only while the trend's isValid is 1, so a
                        // blocked or deleted resource shows one blank placeholder entry instead.
                        switch (customerTrends1.getTrendType()) {
                            case 1:
                                //视频
                            	OK_CmsVideoAttachmentList = new ArrayList<>();
                                // The list always gets exactly one entry: the first match, or a
                                // blank CmsVideoAttachment formatted with attUseFlag.
                                if (!CollectionUtils.isEmpty(CmsVideoAttachmentList)) {
                                    for (CmsVideoAttachment cmsVideoAttachment : CmsVideoAttachmentList) {
                                        if (customerTrends1.getIsValid() != null && //视频已删除，就不显示对应的图片等资源
                                        		customerTrends1.getIsValid().compareTo(Integer.valueOf(1)) == 0 && 
                                        		cmsVideoAttachment.getVideoId().compareTo(customerTrends1.getResourceId()) == 0) {
                                            isExist = Boolean.TRUE;
                                            ok_CmsVideoAttachment = cmsVideoAttachment;
                                            OK_CmsVideoAttachmentList.add(videoAttachmentDAO.formatMap(ok_CmsVideoAttachment,attUseFlag));
                                            break;
                                        }
                                    }
                                    // Reached when the trend is not valid or no attachment belongs
                                    // to its resourceId.
                                    if (!isExist) {
                                        ok_CmsVideoAttachment = new CmsVideoAttachment();
                                        OK_CmsVideoAttachmentList.add(videoAttachmentDAO.formatMap(ok_CmsVideoAttachment,attUseFlag));
                                    }
                                }else{
                                    ok_CmsVideoAttachment = new CmsVideoAttachment();
                                    OK_CmsVideoAttachmentList.add(videoAttachmentDAO.formatMap(ok_CmsVideoAttachment,attUseFlag));
                                }
                                
                                // Video trends always carry cms_video_attachment, even when it
                                // holds only the placeholder.
                                map.put("cms_video_attachment", OK_CmsVideoAttachmentList);
                                break;
                            case 2:
                                //文档
                            	OK_CmsDocAttachmentList = new ArrayList<>();
                                if (!CollectionUtils.isEmpty(CmsDocAttachmentList)) {
                                    for (CmsDocAttachment cmsDocAttachment : CmsDocAttachmentList) {
                                        if (customerTrends1.getIsValid() != null && //文档已删除，就不显示对应的图片等资源
                                        		customerTrends1.getIsValid().compareTo(Integer.valueOf(1)) == 0 && 
                                        		cmsDocAttachment.getDocId().compareTo(customerTrends1.getResourceId()) == 0) {
                                            isExist = Boolean.TRUE;
                                            ok_CmsDocAttachment = cmsDocAttachment;
                                            OK_CmsDocAttachmentList.add(docAttachmentDAO.formatMap(ok_CmsDocAttachment,attUseFlag));
                                            break;
                                        }
                                    }
                                    // When no doc attachment matched, visitSiteId "1" formats the
                                    // blank with flag "9999" and other sites use attUseFlag. The
                                    // visitSiteId "6" default only applies in the branch below,
                                    // when the attachment query returned nothing.
                                    if (!isExist) {
                                        ok_CmsDocAttachment = new CmsDocAttachment();
                                        if(visitSiteId.equalsIgnoreCase("1"))
                                		{
                                        	OK_CmsDocAttachmentList.add(docAttachmentDAO.formatMap(ok_CmsDocAttachment,"9999"));
	                                	}
	                                    else
	                                    {
	                                    	OK_CmsDocAttachmentList.add(docAttachmentDAO.formatMap(ok_CmsDocAttachment,attUseFlag));
	                                    }  
                                    }
                                }else{
                                    ok_CmsDocAttachment = new CmsDocAttachment();
                                    if(visitSiteId.equalsIgnoreCase("1"))
                            		{
                                    	OK_CmsDocAttachmentList.add(docAttachmentDAO.formatMap(ok_CmsDocAttachment,"9999"));
                                	}
                                    else if( visitSiteId.equalsIgnoreCase("6") && "2".equalsIgnoreCase(scene) ){
                                        // For visitSiteId "6" in scene "2", the entry is a map
                                        // holding only docAttUrl with a fixed default image
                                        // address, not a formatted attachment.
                                        Map returnCmsDocAttachment = new HashMap<>();
                                        returnCmsDocAttachment.put("docAttUrl", "http://static.example/default/loading/doc_default_300_200.jpg");
                                        OK_CmsDocAttachmentList.add(returnCmsDocAttachment);
                                    }
                                    else
                                    {
                                    	OK_CmsDocAttachmentList.add(docAttachmentDAO.formatMap(ok_CmsDocAttachment,attUseFlag));
                                    }  
                                }
                                
                                // Doc trends always carry cms_doc_attachment with exactly one
                                // entry.
                                map.put("cms_doc_attachment", OK_CmsDocAttachmentList);
                                break;
                            case 4:
                                //话题
                            	OK_CmsTopicAttachmentList = new ArrayList<>();
                            	OK_CmsTopicAttachmentListMax = new ArrayList<>();
                                // Unlike video and doc there is no break, so every attachment of
                                // the topic is collected.
                                if (!CollectionUtils.isEmpty(CmsTopicAttachmentList)) {
                                	CmsTopicAttachment vo;
                                    for (Iterator iterator = CmsTopicAttachmentList.iterator(); iterator.hasNext();) {
                                    	vo = (CmsTopicAttachment) iterator.next();                                        
                                        if (customerTrends1.getIsValid() != null && //话题已删除，就不显示对应的图片等资源
                                        		customerTrends1.getIsValid().compareTo(Integer.valueOf(1)) == 0 && 
                                        		vo.getTopicId().compareTo(customerTrends1.getResourceId()) == 0) {
                                            isExist = Boolean.TRUE;
                                            ok_CmsTopicAttachment = vo;
                                            // Each match is formatted twice: with attUseFlag for
                                            // the normal list and with flag "5" for the Max list.
                                            // Scene "2" shows the Max list when there are more
                                            // than nine.
                                            OK_CmsTopicAttachmentList.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachment,attUseFlag));
                                            OK_CmsTopicAttachmentListMax.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachment,"5"));
                                        }
                                    }
                                    // The placeholder goes only into the normal list, so the Max
                                    // list stays empty when nothing matched.
                                    if (!isExist) {
                                        ok_CmsTopicAttachment = new CmsTopicAttachment();
                                        OK_CmsTopicAttachmentList.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachment,attUseFlag));
                                    }
                                }else{
                                    ok_CmsTopicAttachment = new CmsTopicAttachment();
                                    OK_CmsTopicAttachmentList.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachment,attUseFlag));
                                } 
                                // Scene "2" size rules. One entry (a single match or the
                                // placeholder) is reformatted with flag "6", more than nine
                                // switches to the Max list, and two to nine keep the normal list.
                                // Example: 12 matches in scene "2" output 12 entries formatted
                                // with "5". Outside scene "2" the normal list always goes out.
                                if(OK_CmsTopicAttachmentList.size() == 1 && scene.equalsIgnoreCase("2"))//如果没Attachment,显示默认图
                                {
                                	OK_CmsTopicAttachmentList = new ArrayList<>();
                                    OK_CmsTopicAttachmentList.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachment,"6"));
                                    map.put("cms_topic_attachment", OK_CmsTopicAttachmentList);
                                }
                                else if(OK_CmsTopicAttachmentList.size() > 9 && scene.equalsIgnoreCase("2"))
                                {
                                    map.put("cms_topic_attachment", OK_CmsTopicAttachmentListMax);
                                }       
                                else if(OK_CmsTopicAttachmentList.size() > 1 && OK_CmsTopicAttachmentList.size() <= 9 && scene.equalsIgnoreCase("2"))//如果只有9张内显示9
                                {
                                	map.put("cms_topic_attachment", OK_CmsTopicAttachmentList);
                                }  
                                else if(!scene.equalsIgnoreCase("2"))
                                {
                                	map.put("cms_topic_attachment", OK_CmsTopicAttachmentList);
                                }                              
                                break;                                
                            case 7:
                                //病例
                            	OK_CaseAttachmentList = new ArrayList<>();
                            	OK_CaseAttachmentListMax = new ArrayList<>();
                                // Case attachments follow the topic pattern: every match is
                                // collected twice, and the placeholder is added only when nothing
                                // matched.
                                if (!CollectionUtils.isEmpty(CaseAttachmentList)) {
                                	CaseAttachment vo;
                                    for (Iterator iterator = CaseAttachmentList.iterator(); iterator.hasNext();) {
                                    	vo = (CaseAttachment) iterator.next();                                        
                                        if (customerTrends1.getIsValid() != null && //病例已删除，就不显示对应的图片等资源
                                        		customerTrends1.getIsValid().compareTo(Integer.valueOf(1)) == 0 && 
                                        		vo.getCaseId().compareTo(customerTrends1.getResourceId()) == 0) {
                                            isExist = Boolean.TRUE;
                                            ok_CaseAttachment = vo;
                                            OK_CaseAttachmentList.add(caseAttachmentDAO.formatMap(ok_CaseAttachment,attUseFlag));
                                            OK_CaseAttachmentListMax.add(caseAttachmentDAO.formatMap(ok_CaseAttachment,"5"));
                                        }
                                    }
                                    if (!isExist) {
                                        ok_CaseAttachment = new CaseAttachment();
                                        OK_CaseAttachmentList.add(caseAttachmentDAO.formatMap(ok_CaseAttachment,attUseFlag));
                                    }
                                }else{
                                    ok_CaseAttachment = new CaseAttachment();
                                    OK_CaseAttachmentList.add(caseAttachmentDAO.formatMap(ok_CaseAttachment,attUseFlag));
                                } 
                           
                                // Same scene "2" size rules as for topics, under the key
                                // case_attachment_list.
                                if(OK_CaseAttachmentList.size() == 1 && scene.equalsIgnoreCase("2"))//如果没AttachmentCase,显示默认图
                                {
                                	OK_CaseAttachmentList = new ArrayList<>();
                                    OK_CaseAttachmentList.add(caseAttachmentDAO.formatMap(ok_CaseAttachment,"6"));
                                    map.put("case_attachment_list", OK_CaseAttachmentList);
                                }
                                else if(OK_CaseAttachmentList.size() > 9 && scene.equalsIgnoreCase("2"))
                                {
                                    map.put("case_attachment_list", OK_CaseAttachmentListMax);
                                }         
                                else if(OK_CaseAttachmentList.size() > 1 && OK_CaseAttachmentList.size() <= 9 && scene.equalsIgnoreCase("2"))//如果只有9张内显示9
                                {
                                	map.put("case_attachment_list", OK_CaseAttachmentList);
                                }  
                                else if(!scene.equalsIgnoreCase("2"))
                                {
                                	map.put("case_attachment_list", OK_CaseAttachmentList);
                                }    
                                break;
                            case 8:
                                //评论点赞
                                isExist = Boolean.FALSE;
                                // Reset for each trend, so the review notices further down only
                                // see a review found for this trend.
                                ok_customerReviewInsite = null;
                                //取上次评论信息
                                if (!CollectionUtils.isEmpty(src_ReviewList)) {
                                	CustomerReviewInsite customerReviewInsite;
                                    for (Iterator iterator = src_ReviewList.iterator(); iterator.hasNext();) {
                                    	customerReviewInsite = (CustomerReviewInsite) iterator.next();
                                        // The review row must have the trend's citeId, the same id
                                        // that went into reviewIdList.
                                        if (customerReviewInsite.getId().compareTo(customerTrends1.getCiteId()) == 0) {
                                            isExist = Boolean.TRUE;
                                            ok_customerReviewInsite = customerReviewInsite;
                                            break;
                                        }
                                    }
                                    // customer_review is added whenever src_ReviewList has rows,
                                    // even if none matched this citeId. In that case the key holds
                                    // null.
                                    map.put("customer_review", ok_customerReviewInsite);
                                }
                                //取被回复人的信息
                                CustomerReviewInsite parentReviewInsite = null;
                                // opId "1" takes the replied-to review from the batched parent
                                // list by parentCiteId. opId "2" reads the review and then its
                                // parent from the DAO one at a time, so each such trend costs up
                                // to two extra queries. Other opIds leave parent_customer_review
                                // null.
                                if("1".equals(customerTrends1.getOpId()))
                            	{
                            		// 如果是回复
                            		//取上上次评论即parent_CiteId
                            		if (!CollectionUtils.isEmpty(parent_src_ReviewList)) {
                                		CustomerReviewInsite customerReviewInsite;
                                        for (Iterator iterator = parent_src_ReviewList.iterator(); iterator.hasNext();) {
                                        	customerReviewInsite = (CustomerReviewInsite) iterator.next();
                                            // Only parent reviews that came back from the batched
                                            // lookup can match here.
                                            if (customerReviewInsite.getId().compareTo(customerTrends1.getParentCiteId()) == 0) {
                                                isExist = Boolean.TRUE;
                                                parentReviewInsite = customerReviewInsite;
                                                break;
                                            }
                                        }
                                    }                            		
                            	}
                                else if("2".equals(customerTrends1.getOpId()))
                            	{
                                	//由id查出对应的评论
                                	CustomerReviewInsite cReviewInsite = customerReviewInsiteDAO.getById(customerTrends1.getCiteId());
                            		// Only a positive parentId triggers the second read, so a
                            		// top-level review leaves parent_customer_review null.
                            		if(cReviewInsite.getParentId() != null && cReviewInsite.getParentId() > 0)
                            		{
                            			parentReviewInsite = customerReviewInsiteDAO.getById(cReviewInsite.getParentId());
                            		}
                            	}
                                // Always put for type-8 trends, with null when no replied-to
                                // review was found.
                                map.put("parent_customer_review", parentReviewInsite);
                                //取评论图
                                if(ok_customerReviewInsite != null 
                                		&& ok_customerReviewInsite.getReviewStatus() != null 
                                		&& ok_customerReviewInsite.getReviewStatus().compareTo(Integer.valueOf(1)) == 0) {
                                	// Review images are handled only for reviews with reviewStatus
                                	// 1. Each match is formatted with useFlag and attUseFlag, and
                                	// again with "5" for the Max list.
                                	ok_CustomerReviewAttachment = null;
                                    OK_ReviewAttachmentList = new ArrayList<>();
                                    OK_ReviewAttachmentListMax = new ArrayList<>();
	                                if (!CollectionUtils.isEmpty(ReviewAttachmentList)) {
	                                	CustomerReviewAttachment vo;
	                                    for (Iterator iterator = ReviewAttachmentList.iterator(); iterator.hasNext();) {
	                                    	vo = (CustomerReviewAttachment) iterator.next();
	                                        // Attachments are sorted to the review by reviewId
	                                        // against the trend's citeId, and all matches are
	                                        // kept.
	                                        if (vo.getReviewId().compareTo(customerTrends1.getCiteId()) == 0) {
	                                            isExist = Boolean.TRUE;
	                                            ok_CustomerReviewAttachment = vo;
	                                            OK_ReviewAttachmentList.add(reviewAttachmentDAO.formatMap(ok_CustomerReviewAttachment,useFlag,attUseFlag));
                                                OK_ReviewAttachmentListMax.add(reviewAttachmentDAO.formatMap(ok_CustomerReviewAttachment,useFlag,"5"));
	                                        }
	                                    }
	                                    // The blank placeholder goes only into the normal list,
	                                    // formatted with the same flags.
	                                    if (!isExist) {
	                                    	ok_CustomerReviewAttachment = new CustomerReviewAttachment();
	                                    	OK_ReviewAttachmentList.add(reviewAttachmentDAO.formatMap(ok_CustomerReviewAttachment,useFlag,attUseFlag));
	                                    }
	                                }else{
	                                	ok_CustomerReviewAttachment = new CustomerReviewAttachment();
	                                	OK_ReviewAttachmentList.add(reviewAttachmentDAO.formatMap(ok_CustomerReviewAttachment,useFlag,attUseFlag));
	                                }
	                                // The list is added only when isExist is true, and then
	                                // follows the same scene "2" size rules as topics. Otherwise
	                                // customer_review_attachment_list is left out of the map.
	                                if(isExist && OK_ReviewAttachmentList.size() > 0)//如果有信息显示MAP
	                                {
	                                	if(OK_ReviewAttachmentList.size() == 1 && scene.equalsIgnoreCase("2"))//如果没AttachmentCustomerReview,显示默认图
	                                    {
	                                		OK_ReviewAttachmentList = new ArrayList<>();
	                                		OK_ReviewAttachmentList.add(reviewAttachmentDAO.formatMap(ok_CustomerReviewAttachment,useFlag,"6"));
	                                        map.put("customer_review_attachment_list", OK_ReviewAttachmentList);
	                                    }
	                                    else if(OK_ReviewAttachmentList.size() > 9 && scene.equalsIgnoreCase("2"))
	                                    {
	                                        map.put("customer_review_attachment_list", OK_ReviewAttachmentListMax);
	                                    }
	                                    else if(OK_ReviewAttachmentList.size() > 1 
	                                    		&& OK_ReviewAttachmentList.size() <= 9 && scene.equalsIgnoreCase("2"))
	                                    {
	                                    	map.put("customer_review_attachment_list", OK_ReviewAttachmentList);
	                                    }  
	                                    else if(!scene.equalsIgnoreCase("2"))
	                                    {
	                                    	map.put("customer_review_attachment_list", OK_ReviewAttachmentList);
	                                    }  
	                                }
                                }
                                
                                // For reply trends (opId "1"), the parent auth is looked up again
                                // by parentCustomerId and replaces the value set earlier from
                                // customerId.
                                if("1".equals(customerTrends1.getOpId()))
                            	{
                                  //父级个人信息审核状态       		
                                    ok_parantCustomerAuth = null;
                                    if (!CollectionUtils.isEmpty(parentCustomerAuthList)) {
                                        for (CustomerAuth parent_CustomerAuth : parentCustomerAuthList) {
                                            if (parent_CustomerAuth.getCustomerId().compareTo(customerTrends1.getParentCustomerId()) == 0) {
                                                isExist = Boolean.TRUE;
                                                ok_parantCustomerAuth = parent_CustomerAuth;
                                                break;
                                            }
                                        }
                                        if (!isExist) {
                                            ok_parantCustomerAuth = new CustomerAuth();
                                        } 
                                    }else{
                                        ok_parantCustomerAuth = new CustomerAuth();
                                    }
                                    
                                    map.put("parent_customer_auth", customerAuthDAO.formatMap(ok_parantCustomerAuth));
                            	}
                                break;
                        }

                        //添加状态信息
                        String opFiled ="";
                        // Final wording for opId "2" trends other than type 8. isValid 2 gives a
                        // notice that the labelled resource was blocked by an administrator, and 3
                        // that the author deleted it. Example: a deleted doc gets the library
                        // label. This overwrites the default text set in the first pass.
                        if(customerTrends1.getIsValid() != null)
                        {
                        	switch (customerTrends1.getIsValid()) {  
                        	
                            	case 2:
                            		// Trends with other opIds keep whatever text they already
                            		// have, including the defaults from the first pass.
                            		if(customerTrends1.getOpId() != null && customerTrends1.getOpId().compareTo("2") == 0
                            				&& customerTrends1.getTrendType().compareTo(Integer.valueOf(8)) != 0)
                            		{
                            			opFiled = "管理员"; 
                            			customerTrends1.setTrendContent("该" + resourceType + "已被" + opFiled + "屏蔽");
                            		}
                            		                                  
                            		break;
                            	case 3:
                            		// The label comes from resourceType, so a trend whose resource
                            		// type matched no case gets the generic label.
                            		if(customerTrends1.getOpId() != null && customerTrends1.getOpId().compareTo("2") == 0
                            				&& customerTrends1.getTrendType().compareTo(Integer.valueOf(8)) != 0)
                            		{
                            			opFiled = "作者"; 
                            			customerTrends1.setTrendContent("该" + resourceType + "已被" + opFiled + "删除");
                            		}    
                                    
                                    break;
                            }
                        }
                        
                        // Type-8 counterpart, keyed on the review itself: reviewStatus 2 or 3 on
                        // an opId "2" trend gives a review notice, blocked by an administrator or
                        // deleted by the author. ok_customerReviewInsite is set only in the type-8
                        // branch, so other trends skip this.
                        if(ok_customerReviewInsite != null && ok_customerReviewInsite.getReviewStatus() != null)
                        {
                        	switch (ok_customerReviewInsite.getReviewStatus()) {  
                        	
                            	case 2:
                            		if(customerTrends1.getOpId() != null && customerTrends1.getOpId().compareTo("2") == 0
                            				&& customerTrends1.getTrendType().compareTo(Integer.valueOf(8)) == 0)
                            		{                           			
                            			customerTrends1.setTrendContent("该评论已被" + "管理员" + "屏蔽");
                            		}                                  
                            		break;
                            	case 3:
                            		if(customerTrends1.getOpId() != null && customerTrends1.getOpId().compareTo("2") == 0
                            				&& customerTrends1.getTrendType().compareTo(Integer.valueOf(8)) == 0)
                            		{                        			
                            			customerTrends1.setTrendContent("该评论已被" + "作者" + "删除");
                            		}    
                                    
                                    break;
                            }
                        }
                        // The trend goes out after all the changes above, next to resource_valid.
                        map.put("customer_trends",  customerTrends1);
                        map.put("resource_valid", resourceValid);
                        
                        //判断收藏
                        CustomerCollection ok_CustomerCollection = this.getCustomerCollectionStatus(sessionCustomerCollectionList, customerTrends1,sessionCustomerId);
                        map.put("customer_collection",  customerCollectionDAO.formatMap(ok_CustomerCollection));
                        
                        //判断赞赏
                        CustomerPrefer ok_CustomerPrefer = this.getCustomerPreferStatus(sessionCustomerPreferList, customerTrends1,sessionCustomerId);
                        map.put("customer_prefer",  customerPreferDAO.formatMap(ok_CustomerPrefer));
                        
                        //判断转载
                        CustomerReprint ok_CustomerReprint = this.getCustomerReprintStatus(sessionCustomerReprintList, customerTrends1,sessionCustomerId);
                        map.put("customer_reprint", customerReprintDAO.formatMap(ok_CustomerReprint));
                        
                        System.out.println("map" + map);
                        // The map is added only after every key above is set. An exception
                        // part-way through a trend drops that trend and every later one.
                        respList.add(map);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A failure returns the maps built so far. An empty list makes getMapList report NO DATA.
        return respList;

    }

    /**
     * Finds the session customer's collection of this trend: same customerId, collectionType equal
     * to trendType, and refId equal to either resourceId or citeId. A null or non-positive
     * resourceId or citeId becomes 0. Example: a type-8 trend with citeId 55 matches a type-8
     * collection with refId 55. A hit returns the list's own record with isValid set to 1, so the
     * list element is changed. A miss returns a new record with isValid 0.
     */
    private CustomerCollection getCustomerCollectionStatus(List<CustomerCollection> sessionCustomerCollectionList, CustomerTrends customerTrends,String sessoionCustomerId){
        CustomerCollection ok_CustomerCollection = new CustomerCollection();
        Boolean isExist = Boolean.FALSE;
        //判断用户之前是否有点过对应的资源
        Long citeId = 0L;
        // citeId and resourceId are compared against the same refId, so either one can identify
        // the collected item.
        if(customerTrends.getCiteId() != null && customerTrends.getCiteId() > 0)
        {
        	citeId = customerTrends.getCiteId();
        }
        Long resourceId = 0L;
        if(customerTrends.getResourceId() != null && customerTrends.getResourceId() > 0)
        {
        	resourceId = customerTrends.getResourceId();
        }
        
        // Long.valueOf on the session id runs only when the list has rows, and it throws for a
        // non-numeric id.
        if (!CollectionUtils.isEmpty(sessionCustomerCollectionList)) {
            for (CustomerCollection CustomerCollection1 : sessionCustomerCollectionList) {
            if (CustomerCollection1.getCustomerId().compareTo(Long.valueOf(sessoionCustomerId)) == 0 
                		&& CustomerCollection1.getCollectionType().compareTo(customerTrends.getTrendType()) == 0
                        
                        //根据resourceId或citeId区分是话题还是评论
                		&&(CustomerCollection1.getRefId().compareTo(resourceId) == 0 
                		|| CustomerCollection1.getRefId().compareTo(citeId) == 0)
                		) {
                    isExist = Boolean.TRUE;
                    
                    ok_CustomerCollection = new CustomerCollection();
                    ok_CustomerCollection = CustomerCollection1;
                    ok_CustomerCollection.setIsValid(1);
                    break;
                }
            }
            // A new record, not the list's, carries isValid 0, so no row in the session list is
            // changed on a miss.
            if (!isExist) {
            	ok_CustomerCollection = new CustomerCollection();
            	ok_CustomerCollection.setIsValid(0);//有数据，但没收藏过
            }
            return ok_CustomerCollection;
        }else{
        	ok_CustomerCollection = new CustomerCollection();
        	ok_CustomerCollection.setIsValid(0);//无数据，
        }
        return ok_CustomerCollection;
    }
    
//    赞赏
    private CustomerPrefer getCustomerPreferStatus(List<CustomerPrefer> sessionCustomerPreferList, CustomerTrends customerTrends,String sessoionCustomerId){
        // Same rule as the collection helper, with usefulType in place of collectionType. Rows
        // with a null customerId or usefulType are skipped by the checks in the condition.
        CustomerPrefer ok_CustomerPrefer = new CustomerPrefer();
        Boolean isExist = Boolean.FALSE;
        //判断用户之前是否有点过对应的资源
        Long citeId = 0L;
        if(customerTrends.getCiteId() != null && customerTrends.getCiteId() > 0)
        {
        	citeId = customerTrends.getCiteId();
        }
        Long resourceId = 0L;
        if(customerTrends.getResourceId() != null && customerTrends.getResourceId() > 0)
        {
        	resourceId = customerTrends.getResourceId();
        }
        
        // Example: a type-1 trend with resourceId 9 matches a prefer row with usefulType 1 and
        // refId 9 for the same customer.
        if (!CollectionUtils.isEmpty(sessionCustomerPreferList)) {
            for (CustomerPrefer CustomerPrefer1 : sessionCustomerPreferList) {
                if (CustomerPrefer1.getCustomerId() != null 
                		&& CustomerPrefer1.getCustomerId().compareTo(Long.valueOf(sessoionCustomerId)) == 0 
                		&& CustomerPrefer1.getUsefulType() != null 
                		&& CustomerPrefer1.getUsefulType().compareTo(customerTrends.getTrendType()) == 0
                        
                        //根据resourceId或citeId区分是话题还是评论
                		&&(CustomerPrefer1.getRefId().compareTo(resourceId) == 0 
                		|| CustomerPrefer1.getRefId().compareTo(citeId) == 0)
                		) {
                    isExist = Boolean.TRUE;
                    
                    ok_CustomerPrefer = new CustomerPrefer();
                    ok_CustomerPrefer = CustomerPrefer1;
                    ok_CustomerPrefer.setIsValid(1);
                    break;
                }
            }
            if (!isExist) {
            	ok_CustomerPrefer = new CustomerPrefer();
            	ok_CustomerPrefer.setIsValid(0);//有数据，但没赞赏过
            }
            return ok_CustomerPrefer;
        }else{
        	ok_CustomerPrefer = new CustomerPrefer();
        	ok_CustomerPrefer.setIsValid(0);//无数据，
        }
        return ok_CustomerPrefer;
    }
    
//    转载
    private CustomerReprint getCustomerReprintStatus(List<CustomerReprint> sessionCustomerReprintList, CustomerTrends customerTrends,String sessoionCustomerId){
        // Same matching as the collection helper, with reprintType as the type field. A hit also
        // sets isValid 1 on the list's own record.
        CustomerReprint ok_CustomerReprint = new CustomerReprint();
        Boolean isExist = Boolean.FALSE;
        //判断用户之前是否有点过对应的资源
        Long citeId = 0L;
        if(customerTrends.getCiteId() != null && customerTrends.getCiteId() > 0)
        {
        	citeId = customerTrends.getCiteId();
        }
        Long resourceId = 0L;
        if(customerTrends.getResourceId() != null && customerTrends.getResourceId() > 0)
        {
        	resourceId = customerTrends.getResourceId();
        }
        
        // With no session rows, the result is a fresh record with isValid 0, which formatMap then
        // shapes into customer_reprint.
        if (!CollectionUtils.isEmpty(sessionCustomerReprintList)) {
            for (CustomerReprint CustomerReprint1 : sessionCustomerReprintList) {
            if (CustomerReprint1.getCustomerId().compareTo(Long.valueOf(sessoionCustomerId)) == 0 
                		&& CustomerReprint1.getReprintType().compareTo(customerTrends.getTrendType()) == 0
                        
                        //根据resourceId或citeId区分是话题还是评论
                		&&(CustomerReprint1.getRefId().compareTo(resourceId) == 0 
                		|| CustomerReprint1.getRefId().compareTo(citeId) == 0)
                		) {
                    isExist = Boolean.TRUE;
                    
                    ok_CustomerReprint = new CustomerReprint();
                    ok_CustomerReprint = CustomerReprint1;
                    ok_CustomerReprint.setIsValid(1);
                    break;
                }
            }
            if (!isExist) {
            	ok_CustomerReprint = new CustomerReprint();
            	ok_CustomerReprint.setIsValid(0);//有数据，但没转载过
            }
            return ok_CustomerReprint;
        }else{
        	ok_CustomerReprint = new CustomerReprint();
        	ok_CustomerReprint.setIsValid(0);//无数据，
        }
        return ok_CustomerReprint;
    }
    
    
    /**
     * Deletes by id only. The DAO gets a fresh map holding just id, so other keys in paramMap are
     * ignored. A missing or empty id skips the delete yet still reports success. Exceptions give
     * status false.
     */
    @Override
    public BaseResponseObject delete(Map paramMap) {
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
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return responseObject;
    }
    
    /**
     * 由病例 组合成内容
     */
    public String getContent( CaseBaseinfo CaseBaseinfo1){
    	// Builds the display text from the case's sex, age parts and main narrative, each part
    	// optional. Example: sexId 2, age "3", ageMonth "0", ageDay "5" and mainNarrate "fever"
    	// give "患者信息：女 3岁 5天 主诉：fever". With nothing set, the result is empty.
    	String returnString="";
    	String sex = "";
		String age = "";
		// sexId 1 and 2 map to the male and female labels, any other non-null value maps to the
		// undisclosed label, and null leaves sex out.
		if(CaseBaseinfo1.getSexId() != null)
		{
			if(CaseBaseinfo1.getSexId().compareTo(Integer.valueOf(1)) == 0)
			{
				sex = "男";
			}
			else if(CaseBaseinfo1.getSexId().compareTo(Integer.valueOf(2)) == 0)
			{
				sex = "女";
			}
			else
			{
				sex = "保密";
			}
		}
		// Years, months and days are each skipped when null, empty or "0". They are joined with
		// single spaces in that order, so age "" with ageMonth "2" gives "2月".
		if(CaseBaseinfo1.getAge() != null && 
				!StringUtils.isEmpty(CaseBaseinfo1.getAge()) && 
				!CaseBaseinfo1.getAge().equalsIgnoreCase("0"))
		{
			age = CaseBaseinfo1.getAge() + "岁";
		}
		if(CaseBaseinfo1.getAgeMonth() != null && 
				!StringUtils.isEmpty(CaseBaseinfo1.getAgeMonth()) && 
				!CaseBaseinfo1.getAgeMonth().equalsIgnoreCase("0"))
		{
			if(StringUtils.isNotEmpty(age))
			{
				// A month part after an existing year part is separated by one space, as is a day
				// part after either.
				age = age+" "+CaseBaseinfo1.getAgeMonth() + "月";
			}
			else
			{
				age = CaseBaseinfo1.getAgeMonth() + "月";
			}
			
		}
		if(CaseBaseinfo1.getAgeDay() != null && 
				!StringUtils.isEmpty(CaseBaseinfo1.getAgeDay()) && 
				!CaseBaseinfo1.getAgeDay().equalsIgnoreCase("0"))
		{
			if(StringUtils.isNotEmpty(age))
			{
				age = age+" "+CaseBaseinfo1.getAgeDay() + "天";
			}
			else
			{
				age = CaseBaseinfo1.getAgeDay() + "天";
			}
			
		}
		if(!StringUtils.isEmpty(sex) || !StringUtils.isEmpty(age))
		{
			if(StringUtils.isNotEmpty(sex))
			{
				// When sex is set, the text joins sex and age with a space, so a sex with no age
				// ends in a trailing space.
				returnString = "患者信息：" + sex + " " + age;
			}
			else
			{
				returnString = "患者信息：" + age;
			}
			
		}	
		// The narrative follows the patient info after a space, or stands alone when there is no
		// patient info.
		if(CaseBaseinfo1.getMainNarrate() != null 
				&& StringUtils.isNotEmpty(CaseBaseinfo1.getMainNarrate()))
		{
			if(StringUtils.isNotEmpty(returnString))
			{
				returnString = returnString + " " + "主诉：" + CaseBaseinfo1.getMainNarrate();
			}
			else
			{
				returnString = "主诉：" + CaseBaseinfo1.getMainNarrate();
			}
		}
		
        // Returns the empty string when the case has no sex, no non-zero age part and no
        // narrative.
        return returnString;
    }
    
}
