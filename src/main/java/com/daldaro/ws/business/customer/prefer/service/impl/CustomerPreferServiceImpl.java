/*
 * Records, removes and lists customers' likes ("prefer" rows) on resources. It enriches the lists
 * with attachment, avatar, authentication, profile, statistics and follow data. Writes go either
 * through a command picked from UsefulEnum (create) or straight to the prefer DAO, and
 * create2/delete2 also move a per-resource counter in the trends DAO by one. Read paths collect
 * ids from prefer rows into comma-joined strings, batch-load related rows with those strings, then
 * match them back to each prefer row in memory. The Map-returning methods build a
 * BaseResponseObject and convert it with MapUtil.transBean2Map, while the plain readers run with
 * transactions not supported.
 */
package com.daldaro.ws.business.customer.prefer.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.follow.people.dao.CustomerFollowPeopleDAO;
import com.daldaro.ws.business.customer.follow.resource.dao.CustomerFollowResourceDAO;
import com.daldaro.ws.business.customer.message.dao.CustomerMessageDAO;
import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.customer.prefer.service.CustomerPreferService;
import com.daldaro.ws.business.customer.statistics.dao.CustomerStatisticDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.useful.enu.OptEnum;
import com.daldaro.ws.business.useful.enu.UsefulEnum;
import com.daldaro.ws.business.useful.service.CommandService;
import com.comm.model.CmsDocAttachment;
import com.comm.model.CmsVideoAttachment;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerFollowPeople;
import com.comm.model.CustomerPrefer;
import com.comm.model.CustomerStatistic;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.ObjectUtils;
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
 * 客户点赞资源Service实现类
 *
 */
@SuppressWarnings("rawtypes")
@Service("customerPreferService")
@Transactional(rollbackFor = Exception.class)
public class CustomerPreferServiceImpl implements CustomerPreferService {

    /**
     * Used only by the two private message builders, which each create one customer message row.
     */
    @Autowired
    CustomerMessageDAO customerMessageDAO;

    @Autowired
    CustomerFollowResourceDAO customerFollowResourceDAO;

    /**
     * Prefer-row DAO behind almost every method here; several methods hand it the caller's own
     * parameter map, so keys this class adds to that map (such as isValid) reach its queries and
     * stay in the caller's map afterwards.
     */
    @Autowired
    CustomerPreferDAO dao;

    @Autowired
    VideoDAO videoDAO;

    @Autowired
    DocDAO docDAO;

    /**
     * Supplies logo rows for avatars in create2 and the list helpers; its formatMap turns a row
     * plus a medical title and an authenticated flag into the output map.
     */
    @Autowired
    CommDataLogoUrlDAO commDataLogoUrlDAO;

    @Autowired
    CustomerBaseinfoDAO customerBaseinfoDAO;

    @Autowired
    CustomerStatisticDAO customerStatisticDAO;

    /**
     * Auth rows fetched by id or id list; every avatar formatting call below gets its medical
     * title and its authenticated flag (true for state 1 or 2) from one of these rows.
     */
    @Autowired
    CustomerAuthDAO customerAuthDAO;

    @Autowired
    DocAttachmentDAO docAttachmentDAO;

    @Autowired
    VideoAttachmentDAO videoAttachmentDAO;

    /**
     * Follow links that getByRef consults to report each liker's relationship.
     */
    @Autowired
    CustomerFollowPeopleDAO followPeopleDAO;

    /**
     * Resolves the command object that create executes; create performs no write of its own beyond
     * that command.
     */
    @Autowired
    CommandService commandService;

    @Autowired
    CustomerUniteDAO customerUniteDAO;
    
    /**
     * Holds the per-resource statistics that create2 raises by one for a new like and delete2
     * lowers by one when rows are removed.
     */
    @Autowired
    CustomerTrendsDAO customerTrendsDAO;

    /**
     * Likes a resource through the command layer. A missing usefulType returns a failed response
     * whose message names mediaType. Otherwise the command registered for OptEnum.PREFER, the
     * numeric usefulType and 1 is executed with the whole parameter map. It runs when getPrefer
     * finds nothing or when customerId is absent. When getPrefer returns a row and customerId is
     * present, nothing runs and the response stays failed with no message. A non-numeric
     * usefulType makes Integer.valueOf throw, and the exception escapes, so the class-level rule
     * rolls the transaction back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponseObject create(Map mParam) {

        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);

        Object usefulTypeValue = mParam.get("usefulType");
        Object customerId = mParam.get("customerId");
        mParam.get("upDown");

        if (ObjectUtils.isNullOrEmpty(usefulTypeValue)) {
            responseObject.setResponseMessage("参数mediaType不能为空+1");
            return responseObject;
        }

        // getPrefer receives the same map as the command, so whatever keys the caller sent decide
        // which existing row blocks the like.
        CustomerPrefer prefer = this.dao.getPrefer(mParam);
        if (ObjectUtils.isNullOrEmpty(prefer) || ObjectUtils.isNullOrEmpty(customerId)) {
            commandService.getCommand(UsefulEnum.getCommandByType(OptEnum.PREFER, Integer.valueOf(usefulTypeValue.toString()), 1)).execute(mParam);
            responseObject.setResponseStatus(Boolean.TRUE);
            responseObject.setResponseMessage("点赞成功");
        }
        return responseObject;
    }

    /**
     * Passes the map straight to dao.update. An exception is printed and turned into a failed
     * response with "update error" instead of reaching the caller. The finally block blanks the
     * response code on both paths.
     */
    @Override
    public BaseResponseObject update(Map paramMap) {

        BaseResponseObject responseObject = new BaseResponseObject();

        responseObject.setResponseStatus(Boolean.FALSE);

        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception e) {
            e.printStackTrace();
            responseObject.setResponseMessage("update error");
        } finally {

            responseObject.setResponseCode("");
        }

        return responseObject;
    }

    /**
     * This and the next three readers suspend any current transaction (NOT_SUPPORTED) and return
     * the DAO result unchanged.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CustomerPrefer getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CustomerPrefer> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    /**
     * Lists likes either for one customer (customerId) or for one resource (refId), wrapped with
     * header data, a new-like count and a total. It counts valid rows, drops readPreferTime, loads
     * the list and builds comma-joined id strings. It then delegates to
     * getCustomerBasicMap/getByCustomer or getRefBasicMap/getByRef. An exception is printed and
     * gives a failed response. An empty list also leaves the response failed, with no data set.
     */
    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        List<Map> respList = new ArrayList<Map>();
        try {
            String refId = StringTool.getMapString(paramMap, "refId");
            String customerId = StringTool.getMapString(paramMap, "customerId");
            String useFlag = StringTool.getMapString(paramMap, "useFlag");
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
            String usefulType = StringTool.getMapString(paramMap, "usefulType");
            StringTool.getMapString(paramMap, "visitSiteId");
            int newPreferNum = 0;
            int totalPreferNum = 0;
            //新点赞数

            paramMap.put("isValid", "1");
            // isValid=1 has just been written into the caller's own map. The count is taken while
            // any readPreferTime key is still present, so it can be narrower than the list loaded
            // next.
            newPreferNum = dao.getCount(paramMap);
            // Removing readPreferTime means the list below is not narrowed by it. For example, if
            // the count with readPreferTime is 2 and the list without it has 5 rows, new_num is 2
            // and total_num is 5.
            paramMap.remove("readPreferTime");
            /**获取list**/
            List<CustomerPrefer> customer_prefer_list = dao.getList(paramMap);
            // The buffers collect ids in list order, joined by commas with no trailing comma. For
            // example, customerIds 7, 9, 12 give "7,9,12". Duplicates are kept. These strings
            // become the refIdList/customerIdList batch filters in the helpers.
            StringBuffer customerIdList = new StringBuffer("");
            StringBuffer refIdList = new StringBuffer("");

            Map responseData = null;
            if (!CollectionUtils.isEmpty(customer_prefer_list)) {
                // total_num is the size of the loaded list rather than a second count query.
                totalPreferNum = customer_prefer_list.size();
                for (int i = 0; i < customer_prefer_list.size(); i++) {

                    CustomerPrefer customerPrefer = customer_prefer_list.get(i);
                    customerIdList.append(customerPrefer.getCustomerId());
                    refIdList.append(customerPrefer.getRefId());

                    // 最后一个不需要","
                    if (i < customer_prefer_list.size() - 1) {
                        customerIdList.append(",");
                        refIdList.append(",");
                    }
                }
                //根据customer_id进行查
                if (customerId.length() > 0) {
                    // If both customerId and refId are given, both branches run and the refId
                    // branch overwrites responseData and respList. If neither is given, respList
                    // stays the empty list created above, so the result is "NO DATA" and the null
                    // responseData is never used.
                    responseData = this.getCustomerBasicMap(usefulType, logoUseFlag, customerId);
                    //详情信息
                    respList = this.getByCustomer(customer_prefer_list, usefulType, useFlag, logoUseFlag, refIdList.toString(), customerId);
                }
                //根据资源ID查询点赞该资源的客户
                if (refId.length() > 0) {
                    // getRefBasicMap parses usefulType with Integer.parseInt and, for type 9,
                    // refId with Long.valueOf. A bad value throws into the catch below, which
                    // yields a failed response.
                    responseData = this.getRefBasicMap(usefulType, useFlag, logoUseFlag, refId);
                    //详情信息
                    respList = this.getByRef(customer_prefer_list, usefulType, useFlag, logoUseFlag, customerIdList.toString(), refId);
                }
                // The list keys go into the header map only when detail rows exist. getByCustomer
                // catches its own errors and can return an empty list, which also ends here as "NO
                // DATA".
                if (!CollectionUtils.isEmpty(respList)) {
                    responseData.put("data_list", respList);
                    responseData.put("new_num", newPreferNum);
                    responseData.put("total_num", totalPreferNum);
                    responseObject.setResponseData(responseData);
                    responseObject.setResponseStatus(Boolean.TRUE);
                } else {
                    responseObject.setResponseMessage("NO DATA");
                    responseObject.setResponseStatus(Boolean.FALSE);
                }
            }
        } catch (Exception e) {
            responseObject.setResponseStatus(Boolean.FALSE);
            e.printStackTrace();
        }

        // Every path, the catch included, returns the converted bean, so callers read the outcome
        // from the status entry rather than from an exception.
        return MapUtil.transBean2Map(responseObject);
    }

    /*
     * 取消点赞
     */
    @Override
    public Map update2(Map paramMap) {
        // Cancels a like by handing the caller's map to dao.update, so the caller supplies both
        // the row keys and the new field values. Unlike delete2, no trends counter is adjusted
        // here. A failure is printed and reported as a failed status rather than thrown.
        BaseResponseObject responseObject = new BaseResponseObject();

        responseObject.setResponseStatus(Boolean.FALSE);

        try {
            //更改取消点赞状态
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
            responseObject.setResponseMessage("取消点赞成功");
        } catch (Exception e) {
            responseObject.setResponseStatus(Boolean.FALSE);
            e.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }
    /*
     * 单独为资源进行点赞
     */
    @Override
    public Map create2(Map paramMap) {

        // Adds a like if the customer has no valid one on the resource, then returns up to
        // maxResult distinct likers of that resource with name and avatar. The insert and the
        // counter increment happen only for a new row. An existing valid like returns success with
        // code "exist" and its id, so repeats are not counted twice. Any exception, including a
        // non-numeric maxResult, is printed and reported as failure even when the insert has
        // already run.
        BaseResponseObject responseObject = new BaseResponseObject();

        responseObject.setResponseStatus(Boolean.FALSE);

        Map responseData = new HashMap();
        try {
            String refId = StringTool.getMapString(paramMap, "refId");
            String usefulType = StringTool.getMapString(paramMap, "usefulType");
            String customerId = StringTool.getMapString(paramMap, "customerId");
            String trendsId = StringTool.getMapString(paramMap, "trendsId");
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");

            //先检查是否数据存在
            Map exist_map = new HashMap();
            exist_map.put("customerId", customerId);
            exist_map.put("refId", refId);
            exist_map.put("usefulType", usefulType);
            exist_map.put("isValid", 1);
            exist_map.put("firstResult", 0);
            exist_map.put("maxResult", 1);
            // The probe asks for at most one row (firstResult 0, maxResult 1) matching customer,
            // resource and type with isValid 1. A row whose isValid is anything else does not
            // block a new insert.
            List<CustomerPrefer> list = this.getList(exist_map);
            //进行入库
            if (CollectionUtils.isEmpty(list)) {

                // The whole caller map, after MapUtil.changeVisitSiteId has worked on it, is
                // passed to dao.create. The returned id becomes the response pk.
                MapUtil.changeVisitSiteId(paramMap);
                Long id = dao.create(paramMap);

                responseObject.setResponsePk(id);
                responseObject.setResponseStatus(Boolean.TRUE);
                responseObject.setResponseMessage("点赞成功");

                //进行关于点赞数量的累加
                Map uptrendStatistice = new HashMap();
                uptrendStatistice.put("resourceType", usefulType);
                uptrendStatistice.put("refId", refId);//关注对象
                uptrendStatistice.put("calcFlag", "1");//加1
                uptrendStatistice.put("calcType", 5);//点赞数量
                uptrendStatistice.put("trendsId", trendsId);
                customerTrendsDAO.updateTrendsStatistics(uptrendStatistice);
            } else {
                // The first matching row's id is returned. The status is still success, and only
                // the "exist" code tells this case apart from a new insert.
                CustomerPrefer customerPrefer = list.get(0);
                responseObject.setResponseCode("exist");
                responseObject.setResponsePk(customerPrefer.getId());
                responseObject.setResponseStatus(Boolean.TRUE);
            }

            //根据点赞列表，按maxResult条数返回点赞客户
            List<Map> respList = new ArrayList<Map>();

            List<Long> tempcustomerIdList = new ArrayList<Long>();
            // This liker query has no customer filter and an effectively unbounded page (maxResult
            // Long.MAX_VALUE), so all valid likes on the resource are loaded. The caller's display
            // limit is applied afterwards in memory.
            Map customerPrefer_paramMap = new HashMap();
            customerPrefer_paramMap.put("refId", refId);
            customerPrefer_paramMap.put("usefulType", usefulType);
            customerPrefer_paramMap.put("sortType", 2);  //倒序，最新点赞的客户前面
            customerPrefer_paramMap.put("isValid", 1);
            customerPrefer_paramMap.put("firstResult", 0);
            customerPrefer_paramMap.put("maxResult", Long.MAX_VALUE);
            // The caller's maxResult serves only as a display limit. When it is absent or empty it
            // defaults to "0", which makes the loop below add nothing and leaves data_list out of
            // the response. A non-numeric value throws at parseInt.
            String dismaxResult = StringTool.getMapString(paramMap, "maxResult");
            if (StringUtils.isEmpty(dismaxResult)) {
                dismaxResult = "0";
            }

            List<CustomerPrefer> customerPrefer_list = dao.getList(customerPrefer_paramMap);

            if (!CollectionUtils.isEmpty(customerPrefer_list)) {
                // Removes duplicate customer ids while keeping the newest-first order from the
                // query, and drops null or non-positive ids. For example, likers 5, 8, 5, 0, 11
                // give [5, 8, 11]. Each check uses List.contains, so the cost grows with the
                // square of the number of likes.
                for (CustomerPrefer customerPrefer : customerPrefer_list) {
                    if (!tempcustomerIdList.contains(customerPrefer.getCustomerId())) {
                        if (customerPrefer.getCustomerId() != null && customerPrefer.getCustomerId() > 0) {
                            tempcustomerIdList.add(customerPrefer.getCustomerId());
                        }
                    }
                }

                //根据客户ID查询客户头像，客户昵称等信息-list;取前maxResult条数据
                if (!CollectionUtils.isEmpty(tempcustomerIdList)) {
                    // The limit counts positions in the id list, not entries produced. With
                    // maxResult 2 and ids [5, 8, 11] where 5 has no auth row, only 8 is returned.
                    for (int i = 0; i < tempcustomerIdList.size() && i < Integer.parseInt(dismaxResult); i++) {

                        Map recommendReprint = new HashMap();
                        Long customerId_l = tempcustomerIdList.get(i);
                        System.out.println("==customerId_l==" + customerId_l);
                        //获取头像信息，客户名称信息等
                        CustomerAuth customerAuth = customerAuthDAO.getById(customerId_l);
                        if (customerAuth == null) {
                            continue;
                        }
                        recommendReprint.put("customerId", customerAuth.getCustomerId());
                        // The name is last name followed by first name, with no separator.
                        recommendReprint.put("nickName", customerAuth.getLastName() + customerAuth.getFirstName());

                        String medicalTitle = "";
                        if (customerAuth != null && customerAuth.getMedicalTitle() != null) {
                            medicalTitle = customerAuth.getMedicalTitle();
                        }

                        Boolean isCustomerAuth = Boolean.FALSE;
                        // State 1 or 2 makes the avatar formatting treat the liker as
                        // authenticated. Any other state, or null, leaves the flag false.
                        if (customerAuth != null && customerAuth.getState() != null && (customerAuth.getState() == 1 || customerAuth.getState() == 2)) {
                            isCustomerAuth = Boolean.TRUE;
                        }
                        Map logoParam = new HashMap();
                        logoParam.put("refId", customerAuth.getCustomerId());
                        logoParam.put("logoUseFlag", logoUseFlag);
                        logoParam.put("isValid", 1);
                        logoParam.put("firstResult", 0);
                        logoParam.put("maxResult", Long.MAX_VALUE);
                        // All valid logo rows for this customer and logoUseFlag are loaded, one
                        // query per liker, and only the first is used. When there are none, an
                        // empty CommDataLogoUrl is formatted, so formatMap receives an object
                        // rather than null.
                        List<CommDataLogoUrl> comm_logo_att_list = commDataLogoUrlDAO.getList(logoParam);
                        CommDataLogoUrl commDataLogoUrl = new CommDataLogoUrl();
                        if (!CollectionUtils.isEmpty(comm_logo_att_list)) {
                            commDataLogoUrl = comm_logo_att_list.get(0);
                        }

                        // Only the logoUrl entry of the formatted map is kept, and useFlag is
                        // passed as an empty string.
                        recommendReprint.put("logoUrl", commDataLogoUrlDAO.formatMap(commDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth).get("logoUrl"));
                        respList.add(recommendReprint);
                    }
                }
            }

            // data_list is added only when at least one liker was produced. responseData is
            // attached either way, so the response can carry an empty map.
            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
            }
            responseObject.setResponseData(responseData);

        } catch (Exception e) {
            responseObject.setResponseStatus(Boolean.FALSE);
            e.printStackTrace();
        }

        return MapUtil.transBean2Map(responseObject);
    }
    /**
     * Creates one customer message addressed to refCustomerId, sent by customerId with sendSiteId,
     * carrying refType from usefulType and opType 5. The sender name is last name plus first name,
     * and only when both are non-null; otherwise it is empty. Long.valueOf throws on an empty or
     * non-numeric customerId, so no message is created in that case.
     */
    @SuppressWarnings("unused")
	private void createMyPublishResourceMessage(Map paramMap) {
        String sendSiteId = StringTool.getMapString(paramMap, "sendSiteId");
        String sendCustomerId = StringTool.getMapString(paramMap, "customerId");
        Map message_paramMap = new HashMap();
        message_paramMap.put("sendSiteId", sendSiteId);
        message_paramMap.put("sendCustomerId", sendCustomerId);
        message_paramMap.put("refType", StringTool.getMapString(paramMap, "usefulType"));
        message_paramMap.put("opType", 5);//点赞状态
        CustomerAuth customerAuth = customerAuthDAO.getById(Long.valueOf(sendCustomerId));
        String sendCustomerName = "";
        if (customerAuth != null && customerAuth.getFirstName() != null && customerAuth.getLastName() != null) {
            sendCustomerName = customerAuth.getLastName() + customerAuth.getFirstName();
        }
        message_paramMap.put("sendCustomerName", sendCustomerName);
        message_paramMap.put("messageType", 1);//1表示资源类的消息进行入库
        message_paramMap.put("isRemind", 1);//是否提醒（1：未提醒）
        message_paramMap.put("isValid", 1);

        message_paramMap.put("customerId", StringTool.getMapString(paramMap, "refCustomerId"));
        customerMessageDAO.create(message_paramMap);

    }

    /**
     * Builds the same message as the method above, except that refType comes from the refType key
     * and opType is 0. The recipient is again refCustomerId and the sender customerId.
     */
    @SuppressWarnings("unused")
	private void createMyAttentionResourceMessage(Map paramMap) {
        Map list_map = new HashMap();
        customerFollowResourceDAO.getList(list_map);
        String sendSiteId = StringTool.getMapString(paramMap, "sendSiteId");
        String sendCustomerId = StringTool.getMapString(paramMap, "customerId");
        Map message_paramMap = new HashMap();
        message_paramMap.put("sendSiteId", sendSiteId);
        message_paramMap.put("sendCustomerId", sendCustomerId);
        message_paramMap.put("refType", StringTool.getMapString(paramMap, "refType"));
        message_paramMap.put("opType", 0);
        CustomerAuth customerAuth = customerAuthDAO.getById(Long.valueOf(sendCustomerId));
        String sendCustomerName = "";
        if (customerAuth != null && customerAuth.getFirstName() != null && customerAuth.getLastName() != null) {
            sendCustomerName = customerAuth.getLastName() + customerAuth.getFirstName();
        }
        message_paramMap.put("sendCustomerName", sendCustomerName);
        message_paramMap.put("messageType", 1);//1表示资源类的消息进行入库
        message_paramMap.put("isRemind", 1);//是否提醒（1：未提醒）
        message_paramMap.put("isValid", 1);

        message_paramMap.put("customerId", StringTool.getMapString(paramMap, "refCustomerId"));
        customerMessageDAO.create(message_paramMap);
    }

    /*
     * 根据条件删除点赞
     */
    @Override
    public Map delete(Map paramMap) {
        // Hands the caller's map to dao.delete and reports success if that returns. Unlike
        // delete2, it looks nothing up first and leaves the trends counter alone. An exception is
        // neither printed nor rethrown, only reported as a failed status.
        BaseResponseObject responseObject = new BaseResponseObject();

        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            dao.delete(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception e) {
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * 根据客户ID进行查询，展现基本信息,以及refId具体信息
     *
     * @param customer_prefer_list
     * @return
     */
    @SuppressWarnings({"unused", "deprecation", "unchecked"})
	private List<Map> getByCustomer(List<CustomerPrefer> customer_prefer_list,
                                    String usefulType, String useFlag, String logoUseFlag, String refIdList, String customerId) {
        // Builds one detail map per prefer row of a customer's likes. Each map holds the formatted
        // prefer under customer_prefer plus a bo_attachment when a match is found. Video
        // attachments (type 1), doc attachments (type 2) and logos (type 9) are loaded once with
        // the comma-joined refIdList, then matched to each row by id. Other types yield rows with
        // only customer_prefer. An exception, including a non-numeric usefulType, is printed and
        // the rows built so far are returned.
        List<Map> respList = new ArrayList<Map>();
        try {
            List<CmsVideoAttachment> CmsVideoAttachmentList = null;
            List<CmsDocAttachment> CmsDocAttachmentList = null;
            List<CommDataLogoUrl> CommDataLogoUrlList = null;
            if (!CollectionUtils.isEmpty(customer_prefer_list)) {
                // Case 9 has no break and falls into default, which only breaks, so the flow is
                // the same as if it had one.
                switch (Integer.parseInt(usefulType)) {
                    case 1:
                        Map video_attachment_param = new HashMap();
                        video_attachment_param.put("isValid", 1);
                        video_attachment_param.put("useFlag", useFlag);
                        video_attachment_param.put("refIdList", refIdList);
                        video_attachment_param.put("firstResult", 0);
                        video_attachment_param.put("maxResult", Long.MAX_VALUE);
                        CmsVideoAttachmentList = videoAttachmentDAO.getList(video_attachment_param);
                        break;
                    case 2:
                        Map doc_attachment_param = new HashMap();
                        doc_attachment_param.put("isValid", 1);
                        doc_attachment_param.put("useFlag", useFlag);
                        doc_attachment_param.put("refIdList", refIdList.toString());
                        doc_attachment_param.put("firstResult", 0);
                        doc_attachment_param.put("maxResult", Long.MAX_VALUE);
                        CmsDocAttachmentList = docAttachmentDAO.getList(doc_attachment_param);
                        break;
                    case 9:
                        Map customer_attachment_param = new HashMap();
                        customer_attachment_param.put("isValid", 1);
                        customer_attachment_param.put("logoUseFlag", logoUseFlag);
                        customer_attachment_param.put("refIdList", refIdList.toString());
                        customer_attachment_param.put("firstResult", 0);
                        customer_attachment_param.put("maxResult", Long.MAX_VALUE);
                        CommDataLogoUrlList = commDataLogoUrlDAO.getList(customer_attachment_param);
                    default:
                        break;
                }
                //根据点赞信息进行遍历，查询refId对应资源的具体信息
                for (CustomerPrefer customerPrefer : customer_prefer_list) {
                    // Each prefer row yields exactly one entry, in list order, whether or not an
                    // attachment matched.
                    Map map = new HashMap();
                    //点赞信息
                    map.put("customer_prefer", dao.formatMap(customerPrefer));
                    switch (Integer.parseInt(usefulType)) {

                        case 1:
                            //视频附件信息
                            if (!CollectionUtils.isEmpty(CmsVideoAttachmentList)) {
                                for (CmsVideoAttachment cmsVideoAttachment : CmsVideoAttachmentList) {
                                    // This is a linear scan: the first attachment whose videoId
                                    // equals the row's refId wins, so each row costs a pass over
                                    // the whole attachment list. A null videoId makes compareTo
                                    // throw, and the catch then returns the partial list.
                                    if (cmsVideoAttachment.getVideoId().compareTo(customerPrefer.getRefId()) == 0) {
                                        map.put("bo_attachment", videoAttachmentDAO.formatMap(cmsVideoAttachment, useFlag));
                                        break;
                                    }
                                }
                            }
                            break;
                        case 2:
                            //文档附件信息
                            if (!CollectionUtils.isEmpty(CmsDocAttachmentList)) {
                                if (!CollectionUtils.isEmpty(CmsDocAttachmentList)) {
                                    for (CmsDocAttachment cmsDocAttachment : CmsDocAttachmentList) {
                                        if (cmsDocAttachment.getDocId().compareTo(customerPrefer.getRefId()) == 0) {
                                            map.put("bo_attachment", docAttachmentDAO.formatMap(cmsDocAttachment, useFlag));
                                            break;
                                        }
                                    }
                                }
                            }
                            break;
                        case 9:
                            //客户头像信息
                            CustomerAuth customerAuth = customerAuthDAO.getById(customerPrefer.getRefId());

                            // For type 9, refId is looked up as an auth id, once per prefer row.
                            // The lookup supplies the medical title and the state-1-or-2
                            // authenticated flag that go to formatMap together with useFlag and
                            // logoUseFlag.
                            String medicalTitle = "";
                            if (customerAuth != null && customerAuth.getMedicalTitle() != null) {
                                medicalTitle = customerAuth.getMedicalTitle();
                            }

                            Boolean isCustomerAuth = Boolean.FALSE;
                            if (customerAuth != null && customerAuth.getState() != null && (customerAuth.getState() == 1 || customerAuth.getState() == 2)) {
                                isCustomerAuth = Boolean.TRUE;
                            }

                            if (!CollectionUtils.isEmpty(CommDataLogoUrlList)) {
                                if (!CollectionUtils.isEmpty(CommDataLogoUrlList)) {
                                    for (CommDataLogoUrl cmsDocAttachment : CommDataLogoUrlList) {
                                        if (cmsDocAttachment.getRefId().compareTo(customerPrefer.getRefId()) == 0) {
                                            map.put("bo_attachment", commDataLogoUrlDAO.formatMap(cmsDocAttachment, useFlag, logoUseFlag, medicalTitle, isCustomerAuth));
                                            break;
                                        }
                                    }
                                }
                            }
                        default:
                            break;
                    }
                    respList.add(map);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return respList;
    }

    /**
     * 根据refId进行查询，展现所有点赞refId的客户详细信息
     *
     * @param customer_prefer_list
     * @return
     */
    @SuppressWarnings({"unused", "deprecation", "unchecked"})
	private List<Map> getByRef(List<CustomerPrefer> customer_prefer_list,
                               String collectionType, String useFlag, String logoUseFlag, String customerIdList, String refId) {
        // Builds one detail map per prefer row for the customers who liked a resource. Five batch
        // queries keyed by the comma-joined customerIdList load logos, auth rows, base info,
        // statistics and follow links. Each row then scans those lists for its customer id and
        // falls back to an empty object when nothing matches. As a result every entry carries
        // customer_statistic, customer_relationship, customer_auth, customer_baseinfo and
        // customer_att. Exceptions are not caught here; they reach getMapList's catch.
        List<Map> respList = new ArrayList<Map>();
        if (!CollectionUtils.isEmpty(customer_prefer_list)) {
            List<CustomerAuth> CustomerAuthList = null;
            List<CustomerBaseinfo> CustomerBaseinfoList = null;
            List<CommDataLogoUrl> commDataLogoUrlList = null;
            List<CustomerStatistic> customerStatisticList = null;
            List<CustomerFollowPeople> CustomerFollowPeopleList = null;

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
            CustomerAuthList = customerAuthDAO.getList(auth_param);

            Map baseinfo_param = new HashMap();
            baseinfo_param.put("isValid", 1);
            baseinfo_param.put("customerIdList", customerIdList);
            baseinfo_param.put("firstResult", 0);
            baseinfo_param.put("maxResult", Long.MAX_VALUE);
            CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

            Map data_statistic_param = new HashMap();
            data_statistic_param.put("customerIdList", customerIdList);
            data_statistic_param.put("firstResult", 0);
            data_statistic_param.put("maxResult", Long.MAX_VALUE);
            // Unlike the other batch queries, the statistics query has no isValid filter.
            customerStatisticList = customerStatisticDAO.getList(data_statistic_param);

            Map follow_param = new HashMap();
            follow_param.put("isValid", 1);
            // Follow links are filtered with this method's refId as customerId and the likers as
            // refIdList. Each liker is later matched on the link's refId.
            follow_param.put("customerId", refId);
            follow_param.put("refIdList", customerIdList);
            follow_param.put("firstResult", 0);
            follow_param.put("maxResult", Long.MAX_VALUE);
            CustomerFollowPeopleList = followPeopleDAO.getList(follow_param);

            // isExist is shared by the sections below and reset to false before each search. It
            // only decides whether an empty default object is substituted.
            boolean isExist = Boolean.FALSE;
            //遍历点赞信息，查询点赞客户的具体信息
            for (CustomerPrefer customerPrefer : customer_prefer_list) {
                Map map = new HashMap();
                map.put("customer_prefer", dao.formatMap(customerPrefer));//点赞信息

                //处理客户统计信息
                CustomerStatistic ok_CustomerStatistic = new CustomerStatistic();
                if (!CollectionUtils.isEmpty(customerStatisticList)) {
                    for (CustomerStatistic customerStatistic : customerStatisticList) {
                        if (customerStatistic.getCustomerId().compareTo(customerPrefer.getCustomerId()) == 0) {
                            ok_CustomerStatistic = customerStatistic;
                            break;
                        }
                    }
                }

                map.put("customer_statistic", customerStatisticDAO.formatMap(ok_CustomerStatistic));
                isExist = Boolean.FALSE;
                //不存在关注关系时设为1，即陌生人
                CustomerFollowPeople ok_CustomerFollowPeople = null;
                if (!CollectionUtils.isEmpty(CustomerFollowPeopleList)) {
                    for (CustomerFollowPeople customerFollowPeople : CustomerFollowPeopleList) {
                        if (customerFollowPeople.getRefId().compareTo(customerPrefer.getCustomerId()) == 0) {
                            ok_CustomerFollowPeople = customerFollowPeople;
                            isExist = Boolean.TRUE;
                            break;
                        }
                    }
                    // Relationship 1 is used both when no link matches this liker and when the
                    // follow list is empty.
                    if (!isExist) {
                        ok_CustomerFollowPeople = new CustomerFollowPeople();
                        ok_CustomerFollowPeople.setRelationship(1);
                    }
                } else {
                    ok_CustomerFollowPeople = new CustomerFollowPeople();
                    ok_CustomerFollowPeople.setRelationship(1);
                }

                map.put("customer_relationship", ok_CustomerFollowPeople.getRelationship());//关系1：陌生人
                //处理认证信息
                isExist = Boolean.FALSE;
                CustomerAuth ok_CustomerAuth = null;
                if (!CollectionUtils.isEmpty(CustomerAuthList)) {
                    for (CustomerAuth customerAuthItem : CustomerAuthList) {
                        if (customerAuthItem.getCustomerId().compareTo(customerPrefer.getCustomerId()) == 0) {
                            ok_CustomerAuth = customerAuthItem;
                            isExist = Boolean.TRUE;
                            break;
                        }
                    }
                    if (!isExist) {
                        ok_CustomerAuth = new CustomerAuth();
                    }
                } else {
                    ok_CustomerAuth = new CustomerAuth();
                }
                map.put("customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));//认证信息

                //处理客户信息
                isExist = Boolean.FALSE;
                CustomerBaseinfo ok_CustomerBaseinfo = null;
                if (!CollectionUtils.isEmpty(CustomerBaseinfoList)) {
                    for (CustomerBaseinfo customerBaseinfoItem : CustomerBaseinfoList) {
                        if (customerBaseinfoItem.getCustomerId().compareTo(customerPrefer.getCustomerId()) == 0) {
                            ok_CustomerBaseinfo = customerBaseinfoItem;
                            isExist = Boolean.TRUE;
                            break;
                        }
                    }
                    if (!isExist) {
                        ok_CustomerBaseinfo = new CustomerBaseinfo();
                    }

                } else {
                    ok_CustomerBaseinfo = new CustomerBaseinfo();
                }
                map.put("customer_baseinfo", customerBaseinfoDAO.formatMap(ok_CustomerBaseinfo));//客户基本信息

                //增加医生头衔
                String medicalTitle = "";
                // ok_CustomerAuth is either the matched auth row or a fresh CustomerAuth, so the
                // title and authenticated flag come from whichever of the two it is.
                if (ok_CustomerAuth != null && ok_CustomerAuth.getMedicalTitle() != null) {
                    medicalTitle = ok_CustomerAuth.getMedicalTitle();
                }

                Boolean isCustomerAuth = Boolean.FALSE;
                if (ok_CustomerAuth != null && ok_CustomerAuth.getState() != null && (ok_CustomerAuth.getState() == 1 || ok_CustomerAuth.getState() == 2)) {
                    isCustomerAuth = Boolean.TRUE;
                }

                //处理客户头像信息
                isExist = Boolean.FALSE;
                CommDataLogoUrl ok_commDataLogoUrl = null;
                if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
                    for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
                        // Logo rows with a null refId are skipped here instead of being compared.
                        if (commDataLogoUrl.getRefId() != null && commDataLogoUrl.getRefId().compareTo(customerPrefer.getCustomerId()) == 0) {
                            ok_commDataLogoUrl = commDataLogoUrl;
                            isExist = Boolean.TRUE;
                            break;
                        }
                    }
                    if (!isExist) {
                        ok_commDataLogoUrl = new CommDataLogoUrl();
                    }
                } else {
                    ok_commDataLogoUrl = new CommDataLogoUrl();
                }
                // Both useFlag and logoUseFlag go to formatMap here, whereas create2 and the
                // header builders pass an empty useFlag.
                map.put("customer_att", commDataLogoUrlDAO.formatMap(ok_commDataLogoUrl, useFlag, logoUseFlag, medicalTitle, isCustomerAuth));
                respList.add(map);
            }
        }
        return respList;
    }

    /**
     * 根据refId查找资源附件或客户头像信息
     *
     * @param collectionType
     * @param useFlag
     * @param logoUseFlag
     * @param refId
     * @return
     */
    @SuppressWarnings("unused")
	private Map getRefBasicMap(String collectionType, String useFlag, String logoUseFlag, String refId) {
        // Builds the header map for a resource's like list. For type 1 or 2 it adds the resource's
        // first valid attachment under useFlag, and for type 9 the first avatar of that customer
        // id, formatted with the auth title and flag; each goes under bo_attachment. Other types,
        // or no match, give an empty map, which getMapList still fills with the list keys.
        // Integer.parseInt on the type and, for type 9, Long.valueOf on refId throw on bad input.
        Map returnMap = new HashMap();
        List<CmsVideoAttachment> CmsVideoAttachmentList = null;
        List<CmsDocAttachment> CmsDocAttachmentList = null;
        List<CommDataLogoUrl> CommDataLogoUrlList = null;
        CmsVideoAttachment cmsVideoAttachment = null;
        CmsDocAttachment cmsDocAttachment = null;
        CommDataLogoUrl commDataLogoUrl = null;
        switch (Integer.parseInt(collectionType)) {
            case 1:
                Map video_attachment_param = new HashMap();
                video_attachment_param.put("isValid", 1);
                video_attachment_param.put("useFlag", useFlag);
                video_attachment_param.put("refId", refId);
                video_attachment_param.put("firstResult", 0);
                // maxResult 1 asks for a single row, so at most the first attachment the DAO
                // returns is used.
                video_attachment_param.put("maxResult", 1);
                CmsVideoAttachmentList = videoAttachmentDAO.getList(video_attachment_param);
                if (!CollectionUtils.isEmpty(CmsVideoAttachmentList)) {
                    cmsVideoAttachment = CmsVideoAttachmentList.get(0);
                    returnMap.put("bo_attachment", videoAttachmentDAO.formatMap(cmsVideoAttachment, useFlag));
                }
                break;
            case 2:
                Map doc_attachment_param = new HashMap();
                doc_attachment_param.put("isValid", 1);
                doc_attachment_param.put("useFlag", useFlag);
                doc_attachment_param.put("refId", refId);
                doc_attachment_param.put("firstResult", 0);
                doc_attachment_param.put("maxResult", 1);
                CmsDocAttachmentList = docAttachmentDAO.getList(doc_attachment_param);
                if (!CollectionUtils.isEmpty(CmsDocAttachmentList)) {
                    cmsDocAttachment = CmsDocAttachmentList.get(0);
                    returnMap.put("bo_attachment", docAttachmentDAO.formatMap(cmsDocAttachment, useFlag));
                }
                break;
            case 9:
                CustomerAuth customerAuth = customerAuthDAO.getById(Long.valueOf(refId));

                String medicalTitle = "";
                if (customerAuth != null && customerAuth.getMedicalTitle() != null) {
                    medicalTitle = customerAuth.getMedicalTitle();
                }

                Boolean isCustomerAuth = Boolean.FALSE;
                if (customerAuth != null && customerAuth.getState() != null && (customerAuth.getState() == 1 || customerAuth.getState() == 2)) {
                    isCustomerAuth = Boolean.TRUE;
                }

                Map customer_attachment_param = new HashMap();
                customer_attachment_param.put("isValid", 1);
                customer_attachment_param.put("logoUseFlag", logoUseFlag);
                customer_attachment_param.put("refId", refId);
                customer_attachment_param.put("firstResult", 0);
                customer_attachment_param.put("maxResult", Long.MAX_VALUE);
                // Unlike the attachment cases, this query asks for every matching logo row and
                // keeps only the first.
                CommDataLogoUrlList = commDataLogoUrlDAO.getList(customer_attachment_param);
                if (!CollectionUtils.isEmpty(CommDataLogoUrlList)) {
                    commDataLogoUrl = CommDataLogoUrlList.get(0);
                    // An empty useFlag is passed here, as in create2. Case 9 then falls through to
                    // default's break.
                    returnMap.put("bo_attachment", commDataLogoUrlDAO.formatMap(commDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth));
                }

            default:
                break;
        }
        return returnMap;
    }

    /**
     * 根据客户ID查找客户基本信息
     *
     * @param collectionType
     * @param logoUseFlag
     * @param customerId
     * @return
     */
    @SuppressWarnings({"unused", "unchecked"})
	private Map getCustomerBasicMap(String collectionType, String logoUseFlag, String customerId) {
        // Builds the header map for one customer's like list. The logo, auth and base-info queries
        // are each limited to one row. customer_auth and customer_baseinfo are added only when a
        // row exists. customer_att is always added, and formatMap receives a null logo object when
        // none was found.
        Map returnMap = new HashMap();
        List<CustomerAuth> CustomerAuthList = null;
        List<CustomerBaseinfo> CustomerBaseinfoList = null;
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
        // The single id goes in the customerIdList key, the same key getByRef fills with a
        // comma-joined list, so here it is a one-element list.
        auth_param.put("customerIdList", customerId);
        auth_param.put("firstResult", 0);
        auth_param.put("maxResult", 1);
        CustomerAuthList = customerAuthDAO.getList(auth_param);

        Map baseinfo_param = new HashMap();
        baseinfo_param.put("isValid", 1);
        baseinfo_param.put("customerIdList", customerId);
        baseinfo_param.put("firstResult", 0);
        baseinfo_param.put("maxResult", 1);
        CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

        Boolean isCustomerAuth = Boolean.FALSE;
        String medicalTitle = "";

        CustomerAuth customerAuth = null;
        if (!CollectionUtils.isEmpty(CustomerAuthList)) {
            customerAuth = CustomerAuthList.get(0);
            returnMap.put("customer_auth", customerAuthDAO.formatMap(customerAuth));//认证信息
        }

        if (customerAuth != null && customerAuth.getMedicalTitle() != null) {
            medicalTitle = customerAuth.getMedicalTitle();
        }

        // The authenticated rule here matches the rest of the class: state 1 or 2.
        if (customerAuth != null && customerAuth.getState() != null && (customerAuth.getState() == 1 || customerAuth.getState() == 2)) {
            isCustomerAuth = Boolean.TRUE;
        }

        if (!CollectionUtils.isEmpty(CustomerBaseinfoList)) {
            returnMap.put("customer_baseinfo", customerBaseinfoDAO.formatMap(CustomerBaseinfoList.get(0)));//客户基本信息
        }

        CommDataLogoUrl commDataLogoUrl = null;
        if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
            commDataLogoUrl = commDataLogoUrlList.get(0);
        }
        returnMap.put("customer_att", commDataLogoUrlDAO.formatMap(commDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth));

        return returnMap;
    }

    /*
     * 根据条件删除“我的点赞“
     */
    @Override
    public Map delete2(Map paramMap) {
        // Removes a customer's like rows on one resource and lowers the trends counter once. Up to
        // 10 rows matching customerId, refId and usefulType are loaded with no isValid filter and
        // deleted one by one by id. For example, three matching rows mean three deletes and a
        // single decrement. The response is success even when no row matched, in which case the
        // counter is untouched. Exceptions are swallowed into a failed status.
        BaseResponseObject responseObject = new BaseResponseObject();

        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            //客户ID
            String customerId = StringTool.getMapString(paramMap, "customerId");
            String refId = StringTool.getMapString(paramMap, "refId");
            String usefulType = StringTool.getMapString(paramMap, "usefulType");
            String trendsId = StringTool.getMapString(paramMap, "trendsId");

            Map list_paramMap = new HashMap();
            list_paramMap.put("customerId", customerId);
            list_paramMap.put("refId", refId);
            list_paramMap.put("usefulType", usefulType);
            list_paramMap.put("firstResult", 0);
            list_paramMap.put("maxResult", 10);

            List<CustomerPrefer> list = dao.getList(list_paramMap);

            if (!CollectionUtils.isEmpty(list)) {
                Map delete_param = new HashMap();
                for (CustomerPrefer customerPrefer : list) {
                    // One map is reused for every delete with id overwritten each pass, so each
                    // call sends only the id key.
                    delete_param.put("id", customerPrefer.getId());
                    dao.delete(delete_param);
                }

                //进行关于点赞数量的减少
                Map uptrendStatistice = new HashMap();
                uptrendStatistice.put("resourceType", usefulType);
                uptrendStatistice.put("refId", refId);//关注对象
                uptrendStatistice.put("calcFlag", "2");//减1
                uptrendStatistice.put("calcType", 5);//点赞数量
                uptrendStatistice.put("trendsId", trendsId);
                // The decrement uses the same keys as create2's increment (resourceType, refId,
                // trendsId, calcType 5), differing only in calcFlag.
                customerTrendsDAO.updateTrendsStatistics(uptrendStatistice);
            }

            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception e) {
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map getMapCount(Map paramMap) {
        // Counts valid likes for the caller's filters and returns the count inside data_list as a
        // single map. For example, 4 matches give data_list [{preferNum: 4}]. isValid 1 is written
        // into the caller's own map, replacing any value it held. On exception the response code
        // is set to "exception" along with a failed status.
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            HashMap responseData = new HashMap();
            List<Map> dataList = new ArrayList<Map>();
            paramMap.put("isValid", 1);
            Integer preferNum = 0;
            preferNum = dao.getCount(paramMap);
            Map dataMap = new HashMap();
            dataMap.put("preferNum", preferNum);
            dataList.add(dataMap);
            responseData.put("data_list", dataList);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception e) {
            responseObject.setResponseCode("exception");
            responseObject.setResponseStatus(Boolean.FALSE);
            e.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }
}
