/*
 * Manages a customer's follow records for content resources and builds the map-shaped responses
 * that list them. followType selects the resource kind: 1 video, 2 doc, 4 topic, 6 tag and 7 case,
 * as the DAO calls in getRefName show. Creation goes through createObj, and delete2 pairs each
 * delete with a counter decrement, so a resource's follower count moves with its follow rows
 * through updateFollowNum. The query methods fetch follow rows from the main DAO and join their
 * ids into comma lists. They then batch-load the related content, author, logo and session-user
 * records and match them in memory by id. Map-returning methods wrap their result in a
 * BaseResponseObject, converted with MapUtil.transBean2Map, with rows under "data_list"; callers
 * pass one mutable parameter Map that these methods both read and modify.
 */
package com.daldaro.ws.business.customer.follow.resource.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicAttachmentDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.comm.data.tag.dao.CommDataTagDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.collection.dao.CustomerCollectionDAO;
import com.daldaro.ws.business.customer.follow.people.dao.CustomerFollowPeopleDAO;
import com.daldaro.ws.business.customer.follow.resource.dao.CustomerFollowResourceDAO;
import com.daldaro.ws.business.customer.follow.resource.service.CustomerFollowResourceService;
import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.comm.model.CaseAttachment;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsDoc;
import com.comm.model.CmsDocAttachment;
import com.comm.model.CmsTopic;
import com.comm.model.CmsTopicAttachment;
import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoAttachment;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CommDataTag;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerCollection;
import com.comm.model.CustomerFollowPeople;
import com.comm.model.CustomerFollowResource;
import com.comm.model.CustomerPrefer;
import com.comm.model.CustomerReprint;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.PinYin2Abbreviation;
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
 * 关注资源 业务服务实现
 */
@Service("customerFollowResourceService")
@Transactional(rollbackFor = Exception.class)
public class CustomerFollowResourceServiceImpl implements
                                              CustomerFollowResourceService {
     
    @Autowired
    TopicDAO topicDAO;
    
    @Autowired
    CaseBaseinfoDAO caseBaseinfoDAO;
    
    @Autowired
    VideoDAO videoDAO;
    
    @Autowired
    DocDAO docDAO;
    @Autowired
    CommDataLogoUrlDAO commDataLogoUrlDAO;
    @Autowired
    CustomerBaseinfoDAO customerBaseinfoDAO;
    @Autowired
    CustomerAuthDAO customerAuthDAO;
    @Autowired
    DocAttachmentDAO docAttachmentDAO;   
    @Autowired
    VideoAttachmentDAO videoAttachmentDAO;    
    @Autowired
    TopicAttachmentDAO topicAttachmentDAO;
    @Autowired
    CaseAttachmentDAO caseAttachmentDAO;
    /**
     * Main DAO for follow rows; every public method reads or writes through it, and its formatMap
     * renders a follow row under the customer_follow_resource key.
     */
    @Autowired
    CustomerFollowResourceDAO dao;
    @Autowired
    CustomerCollectionDAO customerCollectionDAO;
    @Autowired
    CustomerPreferDAO customerPreferDAO;
    @Autowired
    CustomerReprintDAO customerReprintDAO;
    /**
     * Read only in getByRelatePeople, to find the session user's existing relationship with each
     * listed person.
     */
    @Autowired
    CustomerFollowPeopleDAO followPeopleDAO;
    /**
     * Used only by getRefName for followType 6; updateFollowNum has no branch for that type, so
     * tag follows never change a counter here.
     */
    @Autowired
    CommDataTagDAO tagDAO;
    /**
     * Deletes by the "id" entry, which may hold one id or a comma-separated list. For a list, each
     * id is written back into the same map and deleted in turn, so after the call mParam holds the
     * last id. Unlike delete2 it leaves the resources' follower counters untouched. A missing id
     * becomes the text "null" through String.valueOf, which has no comma, so the map goes to
     * dao.delete as it is.
     */
    @Override
    public void delete(Map mParam) {
        String ids = String.valueOf(mParam.get("id"));
        if (StringUtils.isNotEmpty(ids) && ids.indexOf(",")>-1) {
            String[] items = ids.split(",");
            if (items != null && items.length > 0) {
                    for (int i = 0; i < items.length; i++) {
                        // Overwriting "id" reuses the caller's other filters for every single
                        // delete; for example "4,9" issues dao.delete with id 4 and then with id
                        // 9.
                        mParam.put("id", items[i]);
                        dao.delete(mParam);
                    }
            }  
        }else {
            dao.delete(mParam);
        }
    }

    /**
     * Creates or reactivates follow rows for one customer, and writes nothing unless both refId
     * and customerId are present. A comma-separated refId such as "11,12" is split, and each id
     * goes through createObj. refName is split in parallel, so the i-th name goes with the i-th
     * id. responsePk ends up holding the key of the last id handled. Any exception leaves status
     * FALSE with the message "create error".
     */
    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            String refId = "" ;
            String refName = "";
            if (paramMap.get("refId") != null && paramMap.get("customerId") != null) {
               refId = String.valueOf(paramMap.get("refId"));
               refName = StringTool.getMapString(paramMap, "refName");
               // followTime is set to 1 before any row is built, so it travels into every insert
               // and update that createObj issues for this request.
               paramMap.put("followTime", 1);
             if(refId.indexOf(",")>-1){
                 String[] items = refId.split(",");
                 String[] refNames = (StringUtils.isNotEmpty(refName))?refName.split(","):null;
                 if (items != null && items.length > 0 ) {
                     for (int i = 0; i < items.length; i++) {
                         // createObj writes "id" into the map when it reactivates an existing row;
                         // removing it before each item keeps that key from reaching the next
                         // item's insert or update.
                         paramMap.remove("id");
                         paramMap.remove("refId");
                         paramMap.put("refId", items[i]);
                         if (refNames != null && refNames.length > 0) {
                             paramMap.put("refName", refNames[i]);  
                        }
                         responseObject.setResponsePk(createObj(paramMap));
                     }
                 }
            }else{
                responseObject.setResponsePk(createObj(paramMap));
            } 
            }
            // Reached whenever nothing throws, including when refId or customerId was missing and
            // no row was written.
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseCode("");
            responseObject.setResponseMessage("create error"); 
            ex.printStackTrace();
        }
        return responseObject;
    }
    
    /**
     * Upserts one follow row keyed by customerId, followType and refId. If a row already exists,
     * its id is put back into paramMap and it is updated with isValid 1, which leaves the
     * resource's follower counter alone. Otherwise MapUtil.changeVisitSiteId adjusts the map,
     * dao.create inserts, and updateFollowNum adds one to the counter. If any of the three keys is
     * empty nothing is written and 0 is returned. The method is synchronized on the service
     * instance, so the look-up-then-insert sequence runs one call at a time within this bean.
     */
    private synchronized Long createObj(Map paramMap){
            Long pk =0L; 
            String customerId = "";
            String followType = "";
            String refId = "";
            String refName = "";
            Map exMap =new HashMap(); 
            customerId = StringTool.getMapString(paramMap, "customerId");
            followType = StringTool.getMapString(paramMap, "followType");
            refId = StringTool.getMapString(paramMap, "refId");
            refName = StringTool.getMapString(paramMap, "refName");
            // When no name is supplied it is fetched from the resource by type through getRefName.
            // That fetched name feeds only sortRefName below; paramMap's own refName entry is left
            // as the caller gave it.
            if(StringUtils.isEmpty(refName)){
               refName =getRefName(refId, followType, refName);
            }
            if(StringUtils.isNotEmpty(refName)){
                // sortRefName is the PinYin2Abbreviation.cn2fpy form of the name, upper-cased. It
                // is set only when a name is known, so with no name the map keeps whatever
                // sortRefName the caller put there, if any.
                String  sortRefName = PinYin2Abbreviation.cn2fpy(refName).toUpperCase();
                paramMap.put("sortRefName", sortRefName);
            }
            CustomerFollowResource re = null; 
            if (StringUtils.isNotEmpty(customerId) && StringUtils.isNotEmpty(followType) && StringUtils.isNotEmpty(refId)){
               exMap.put("customerId", customerId);
               exMap.put("followType", followType);
               exMap.put("refId", refId);
               // getByParam returns only the first row that dao.getList yields. With duplicates,
               // that row is the one reused. The filter carries no isValid entry, and the branch
               // below sets isValid to 1 on whatever row it finds.
               re = getByParam(exMap);
               if(re != null && re.getId()>0){
                  pk = re.getId();
                  if (pk != null && pk > 0) {
                      paramMap.put("id", pk);
                      paramMap.put("isValid", 1);
                      dao.update(paramMap);
                  }  
              } else {
                  // changeVisitSiteId runs only on the insert path, not before the update of an
                  // existing row.
                  MapUtil.changeVisitSiteId(paramMap);
                  pk = dao.create(paramMap);
                  // The counter moves only when a new row is inserted, so repeating a follow for
                  // the same customer, type and resource does not count it twice.
                  updateFollowNum(paramMap, "add");
              }
            } 
            return pk; 
    }

    /**
     * Passes the map straight to dao.update with no key checks. Status becomes TRUE only if the
     * call returns without throwing, and the response code is set to an empty string in either
     * case.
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
     * Read-only pass-through; NOT_SUPPORTED runs it outside any transaction, as with the other
     * plain getters.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CustomerFollowResource getById(Long id) {

        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    /**
     * Also used by delete2 to find the rows to delete. It returns whatever dao.getList gives for
     * the caller's map, with its filters and paging.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CustomerFollowResource> getList(Map paramMap) {
            return dao.getList(paramMap);
    }

     /**
      * Returns the first row dao.getList yields for the filter, or null when there is none. No
      * paging keys are added, so whatever paging the map already carries applies.
      */
     public CustomerFollowResource getByParam(Map paramMap){
         List<CustomerFollowResource>list = dao.getList(paramMap);
         if (!CollectionUtils.isEmpty(list)) {
              return list.get(0);
         }
         return null;
    } 
     
   
    /**
     * Counts rows for the same kind of filter map the list queries take; getCount2 wraps this
     * count in the response envelope.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    /**
     * Wraps dao.getCount in the standard envelope: data_list holds a single map with the key
     * "count", for example [{count=3}]. On an exception the code becomes "exception" and status
     * stays FALSE.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Map getCount2(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            Map responseData = new HashMap();
            List<Map> dataList = new ArrayList<Map>();
            Map dataMap = new HashMap();
            dataMap.put("count", dao.getCount(paramMap));
            dataList.add(dataMap);
            responseData.put("data_list", dataList);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseCode("exception");
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Lists active follow rows and decorates them from one of two directions. When customerId is
     * given, getByCustomer attaches the followed videos or docs; otherwise, when refId is given,
     * getByRef attaches profile data for each follower. If no rows match, the envelope is returned
     * with status FALSE and no message. If rows exist but decoration yields nothing, including
     * when neither key is set, the message is "NO DATA".
     */
    @Override
    public Map getMapList(Map paramMap) {
        
            BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
            List<Map> respList = new ArrayList<Map>();
            try {                
                String refId = StringTool.getMapString(paramMap, "refId");
                String customerId = StringTool.getMapString(paramMap, "customerId");
                String sessionCustomerId = StringTool.getMapString(paramMap, "sessionCustomerId");
                String useFlag = StringTool.getMapString(paramMap, "useFlag");
                String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
                String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
                String followType = StringTool.getMapString(paramMap, "followType");
                // isValid is forced to 1 in the caller's own map before the query, so only active
                // follow rows are decorated and the caller sees the changed map.
                paramMap.put("isValid", 1);
                List<CustomerFollowResource> customer_follow_resource_list = dao.getList(paramMap);
                // Both lists are built in one pass over the rows in the same order, comma-joined
                // with no trailing separator: rows (customer 5, ref 9) and (customer 6, ref 12)
                // give "5,6" and "9,12".
                StringBuffer customerIdList = new StringBuffer("");
                StringBuffer refIdList = new StringBuffer("");
                Map responseData = null;
                if(!CollectionUtils.isEmpty(customer_follow_resource_list)){
                    for(int i=0;i<customer_follow_resource_list.size();i++){
                        CustomerFollowResource CustomerFollowResource = (CustomerFollowResource)customer_follow_resource_list.get(i);
                        customerIdList.append(CustomerFollowResource.getCustomerId());
                        refIdList.append(CustomerFollowResource.getRefId());
                        if(i<customer_follow_resource_list.size()-1){
                            customerIdList.append(",");
                            refIdList.append(",");
                        } 
                    }
                    // customerId takes priority, so when both keys are present only the
                    // per-customer view is built.
                    if(customerId.length()>0){
                        respList = getByCustomer(customer_follow_resource_list, followType, useFlag,refIdList.toString(),customerId,sessionCustomerId);
                    }else if(refId.length()>0){
                        respList = getByRef(customer_follow_resource_list, followType, useFlag,customerIdList.toString(),refId, sessionCustomerId,logoUseFlag);
                    }
                    
                    // data_list is set only for a non-empty result; an empty decoration leaves
                    // responseData null.
                    if (!CollectionUtils.isEmpty(respList)) {
                        if(responseData == null){
                            responseData = new HashMap();
                        } 
                        responseData.put("data_list", respList);
                        responseObject.setResponseData(responseData);
                        responseObject.setResponseStatus(Boolean.TRUE);
                    }else{
                        responseObject.setResponseMessage("NO DATA");
                        responseObject.setResponseStatus(Boolean.FALSE);
                    }
                } 
            } catch (Exception ex) {
                responseObject.setResponseStatus(Boolean.FALSE);
                ex.printStackTrace();
            } 
            return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Updates one follow row, either by explicit id or, when id is absent, by finding the first
     * row for the customerId, refId and followType triple and using its id. If the triple lookup
     * finds nothing, no write happens and status stays FALSE with no message. If neither id nor
     * the full triple is given, the code is "ERROR_ParamMap".
     */
    @Override
    public Map update2(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            String customerId = StringTool.getMapString(paramMap, "customerId");
            String refId = StringTool.getMapString(paramMap, "refId");
            String followType = StringTool.getMapString(paramMap, "followType");
            String id = StringTool.getMapString(paramMap, "id");
            if (!StringUtils.isEmpty(id)) {
                dao.update(paramMap);
                responseObject.setResponseStatus(Boolean.TRUE);
                responseObject.setResponseMessage("成功");
            }else if (!StringUtils.isEmpty(customerId)&&!StringUtils.isEmpty(refId)&&!StringUtils.isEmpty(followType)) {
                Map getParamMap = new HashMap();
                getParamMap.put("customerId",customerId);
                getParamMap.put("refId",refId);
                getParamMap.put("followType",followType);
                // Paging to a single row is enough because only the first match is used.
                getParamMap.put("firstResult", 0);
                getParamMap.put("maxResult", 1);
                List<CustomerFollowResource> customerFollowResourceList =dao.getList(getParamMap);
                if(!CollectionUtils.isEmpty(customerFollowResourceList)){
                    CustomerFollowResource re = null;
                    re = customerFollowResourceList.get(0);
                    // The found id is written into the caller's map, so dao.update applies all the
                    // caller's other entries to that row.
                    paramMap.put("id", re.getId());
                    dao.update(paramMap);
                    responseObject.setResponseStatus(Boolean.TRUE);
                    responseObject.setResponseMessage("成功");
                }
            }else{
                responseObject.setResponseCode("ERROR_ParamMap");
                responseObject.setResponseMessage("参数错误！"); 
            }
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Variant of create that returns a map envelope and cuts each supplied refName to its first 30
     * characters; a 45-character name, for example, is stored as its first 30. It does not check
     * customerId itself, but createObj writes nothing without it and returns key 0. Status becomes
     * TRUE with message "成功" whenever refId is present and nothing throws. With no refId it stays
     * FALSE with no message.
     */
    @Override
    public Map create2(Map paramMap) {    
            BaseResponseObject responseObject = new BaseResponseObject();
            responseObject.setResponseStatus(Boolean.FALSE);
            try {
                String refId = "" ;
                String refName = "";
                if (paramMap.get("refId") != null) {
                   refId = String.valueOf(paramMap.get("refId"));
                   refName = StringTool.getMapString(paramMap, "refName");
                   paramMap.put("followTime", 1);
                if(refId.indexOf(",")>-1){
                    String[] items = refId.split(",");
                    String[] refNames = (StringUtils.isNotEmpty(refName))?refName.split(","):null;
                    if (items != null && items.length > 0 ) {
                        for (int i = 0; i < items.length; i++) {
                            paramMap.remove("id");
                            paramMap.remove("refId");
                            paramMap.put("refId", items[i]);
                            if (refNames != null && refNames.length > 0) {
                                // Only supplied names are truncated. A name that createObj fetches
                                // through getRefName can reach 99 characters, but it is used only
                                // for sortRefName.
                                if(refNames[i].length()>30){
                                  refNames[i] = refNames[i].substring(0, 30);
                                }
                                paramMap.put("refName", refNames[i]);  
                            }
                            responseObject.setResponsePk(createObj(paramMap));
                         }
                     }
                }else{
                    if(refName.length()>30){
                        refName = refName.substring(0, 30);
                    }
                    // An absent refName becomes an empty string here, which still makes createObj
                    // fetch a name for sortRefName.
                    paramMap.put("refName", refName);
                    responseObject.setResponsePk(createObj(paramMap));
                } 
               responseObject.setResponseStatus(Boolean.TRUE);
               responseObject.setResponseMessage("成功");
             }
            } catch (Exception ex) {
                responseObject.setResponseStatus(Boolean.FALSE);
                ex.printStackTrace();
            }
            return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Deletes follow rows and decrements the resource's follower counter once per delete. When the
     * customerId, refId and followType triple is complete, the active matching rows are looked up
     * and their ids, comma-joined, replace "id". A comma list of refIds is sent in as refIds for
     * that lookup. If nothing matches, or the triple is incomplete, the caller's own "id" entry is
     * used as it stands.
     */
    @Override
    public Map delete2(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            String customerId = StringTool.getMapString(paramMap, "customerId");
            String refId = StringTool.getMapString(paramMap, "refId");
            String followType = StringTool.getMapString(paramMap, "followType");
            if (StringUtils.isNotEmpty(customerId)&&StringUtils.isNotEmpty(refId)&&StringUtils.isNotEmpty(followType)) {
                // Only active rows are targeted; the flag also stays in the map that is later
                // handed to dao.delete.
                paramMap.put("isValid", 1);
                if(StringUtils.isNotEmpty(refId)){
                    if(refId.indexOf(",")>-1){
                        paramMap.remove("refId");
                        paramMap.put("refIds", refId); 
                    }
                }
                // Goes through this class's getList, a pass-through to dao.getList. The same map,
                // now carrying isValid 1 and possibly refIds, is reused for every dao.delete call
                // below.
                List<CustomerFollowResource> customerFollowResourceList = getList(paramMap);
                if(!CollectionUtils.isEmpty(customerFollowResourceList)){
                    StringBuffer idlist = new StringBuffer("");
                    for(int i=0;i<customerFollowResourceList.size();i++){
                        CustomerFollowResource re = customerFollowResourceList.get(i);
                        idlist.append(re.getId());
                        if(i<customerFollowResourceList.size()-1){
                            idlist.append(",");
                        } 
                    }
                   // Example: matching rows 21 and 34 give id "21,34", which the split below
                   // deletes one at a time.
                   paramMap.put("id",idlist.toString());
                   
                }
            }
            String ids = String.valueOf(paramMap.get("id"));
            if (StringUtils.isNotEmpty(ids) && ids.indexOf(",")>-1) {
                String[] items = ids.split(",");
                if (items != null && items.length > 0) {
                        for (int i = 0; i < items.length; i++) {
                            // Each pass overwrites "id" but leaves refId as it came in, so
                            // updateFollowNum decrements the resource named by refId. When refId
                            // was a comma list it was moved to refIds, so the refId key is gone
                            // and no counter changes.
                            paramMap.put("id", items[i]);
                            dao.delete(paramMap);
                            updateFollowNum(paramMap , "sub");
                        }
                }  
            }else {
                // A single id, or none, takes this path. The decrement still runs once, and
                // updateFollowNum writes nothing when the counter would drop below zero.
                dao.delete(paramMap);
                updateFollowNum(paramMap , "sub");
            }
            responseObject.setResponseStatus(Boolean.TRUE);
            responseObject.setResponseMessage("成功");
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Returns the follow state between one customer and one resource. The query is limited to
     * active rows and a single result, and is decorated by getByRef with just the requested
     * customerId as the profile list. useFlag defaults to "0". When nothing matches, a placeholder
     * follow record with isValid 0 is put in data_list instead of an empty list, so a successful
     * call always carries one entry.
     */
    @Override
    public Map getMapById(Map paramMap) {
             BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
             try {                 
                 // These three entries overwrite any the caller sent, limiting the lookup to the
                 // first active row.
                 paramMap.put("isValid", 1);
                 paramMap.put("firstResult", 0);
                 paramMap.put("maxResult", 1);
                 String refId = StringTool.getMapString(paramMap, "refId");
                 String customerId = StringTool.getMapString(paramMap, "customerId");
                 String sessionCustomerId = StringTool.getMapString(paramMap, "sessionCustomerId");
                 String useFlag = StringTool.getMapString(paramMap, "useFlag");
                 String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
                 if(useFlag.length()==0){
                     useFlag = "0";
                 }
                 String followType = StringTool.getMapString(paramMap, "followType");
                 String customerIdList = customerId;
                 List<CustomerFollowResource> resource_list = dao.getList(paramMap);
                 Map responseData = new HashMap();
                 // customerIdList is just the requested customerId, so the profile joins in
                 // getByRef consider that single customer.
                 List<Map>respList = getByRef(resource_list, followType, useFlag,customerIdList,refId, sessionCustomerId,logoUseFlag);
                 CustomerFollowResource customerFollowPeople = null;
                 if(CollectionUtils.isEmpty(respList)){
                     customerFollowPeople = new CustomerFollowResource();
                     // Long.valueOf throws on an empty or non-numeric customerId or refId; the
                     // catch then returns the envelope with status FALSE.
                     customerFollowPeople.setCustomerId(Long.valueOf(StringTool.getMapString(paramMap, "customerId")));
                     customerFollowPeople.setRefId(Long.valueOf(StringTool.getMapString(paramMap, "refId")));
                     customerFollowPeople.setIsValid(0);
                    Map map = new HashMap();
                    map.put("customer_follow_resource", MapUtil.transBean2Map(customerFollowPeople));
                    // relationShip here is the number 0, whereas rows built by getByRef carry the
                    // string "1".
                    map.put("relationShip",0);
                    respList.add(map);
                 } 
                responseData.put("data_list", respList);  
                responseObject.setResponseData(responseData);
                responseObject.setResponseStatus(Boolean.TRUE);
             } catch (Exception ex) {
                ex.printStackTrace();
            }
            return MapUtil.transBean2Map(responseObject);
        }
    /**
     * Builds one map per follow row for the customer-side view, for followType 1 and 2. The
     * related content and its attachments are loaded in one batch each from refIdList. Each row is
     * then paired with the first entry whose id equals its refId. A miss is formatted from a new,
     * empty object, so every row still carries the cms_* keys. Other followTypes yield maps
     * holding only customer_follow_resource. A non-numeric followType throws from the first
     * parseInt, and the catch here returns an empty list.
     */
    private List<Map> getByCustomer(List<CustomerFollowResource> customer_collection_list,String followType,String useFlag,String refIdList,String customerId,String sessionCustomerId){
        List<Map> respList = new ArrayList<Map>();
        
        try {
        List<CmsVideoAttachment> CmsVideoAttachmentList = null;
        List<CmsDocAttachment> CmsDocAttachmentList =null;
        List<CmsVideo> CmsVideoList = null;
        List<CmsDoc> CmsDocList= null;
        if(!CollectionUtils.isEmpty(customer_collection_list)){
            switch (Integer.parseInt(followType)) {
                case 1://视频
                    Map video_attachment_param = new HashMap();
                      video_attachment_param.put("isValid", 1);
                      video_attachment_param.put("useFlag", useFlag);
                      video_attachment_param.put("refIdList", refIdList);
                      video_attachment_param.put("firstResult", 0);
                      // Attachments are fetched without a row cap, while the content query below
                      // is capped at the number of follow rows, one per followed id.
                      video_attachment_param.put("maxResult", Integer.MAX_VALUE);
                    CmsVideoAttachmentList = videoAttachmentDAO.getList(video_attachment_param);
                    Map video_param = new HashMap(); 
                      video_param.put("isValid", 1);
                      video_param.put("useFlag", useFlag);
                      video_param.put("videoIdList", refIdList);
                      video_param.put("firstResult", 0);
                      video_param.put("maxResult", customer_collection_list.size());
                    CmsVideoList= videoDAO.getList(video_param);   
                    break;
                case 2://文章
                    Map doc_attachment_param = new HashMap();
                      doc_attachment_param.put("isValid", 1);
                      doc_attachment_param.put("useFlag", useFlag);
                      doc_attachment_param.put("refIdList", refIdList.toString()); 
                      doc_attachment_param.put("firstResult", 0);
                      doc_attachment_param.put("maxResult", Integer.MAX_VALUE);
                    CmsDocAttachmentList = docAttachmentDAO.getList(doc_attachment_param);   
                    Map doc_param = new HashMap();
                      doc_param.put("isValid", 1);
                      doc_param.put("docIdList", refIdList);
                      doc_param.put("firstResult", 0);
                      doc_param.put("maxResult", customer_collection_list.size());
                    CmsDocList= docDAO.getList(doc_param); 
                    break;
            }   
            // Maps are emitted in the follow-row order from dao.getList, not in the order the
            // content queries returned.
            for (CustomerFollowResource customerCollection : customer_collection_list) {
                Map map = new HashMap();
                map.put("customer_follow_resource", dao.formatMap(customerCollection));
                boolean isExist = Boolean.FALSE;
                switch (Integer.parseInt(followType)) {
                    case 1:
                        CmsVideoAttachment ok_CmsVideoAttachment = null;
                        if(!CollectionUtils.isEmpty(CmsVideoAttachmentList)){
                             for (CmsVideoAttachment cmsVideoAttachment : CmsVideoAttachmentList) {
                                // compareTo compares the Long ids by value, so equal ids match
                                // even when they are different Long objects.
                                if(cmsVideoAttachment.getVideoId().compareTo(customerCollection.getRefId())==0){
                                    isExist = Boolean.TRUE;
                                    ok_CmsVideoAttachment = cmsVideoAttachment;
                                    break;
                                }
                             }
                             if(!isExist){
                             ok_CmsVideoAttachment = new CmsVideoAttachment();
                             }
                        }else{
                            ok_CmsVideoAttachment = new CmsVideoAttachment();
                        }
                        map.put("cms_video_attachment", videoAttachmentDAO.formatMap(ok_CmsVideoAttachment,useFlag));
                        // The flag is reset so the content search below starts from not-found.
                        isExist = Boolean.FALSE;
                        CmsVideo ok_CmsVideo = null;
                        if(!CollectionUtils.isEmpty(CmsVideoList)){
                             for (CmsVideo cmsVideo : CmsVideoList) {
                                if(cmsVideo.getVideoId().compareTo(customerCollection.getRefId())==0){
                                    isExist = Boolean.TRUE;
                                    ok_CmsVideo = cmsVideo;
                                    break;
                                }
                             }
                             if(!isExist){
                             ok_CmsVideo = new CmsVideo();
                             }
                        }else{
                            ok_CmsVideo = new CmsVideo();
                        }
                        map.put("cms_video", videoDAO.formatMap(ok_CmsVideo));               
                        break;
                    case 2:
                        CmsDocAttachment ok_CmsDocAttachment = null;  
                        if(!CollectionUtils.isEmpty(CmsDocAttachmentList)){
                             for (CmsDocAttachment cmsDocAttachment : CmsDocAttachmentList) {
                               if(cmsDocAttachment.getDocId().compareTo(customerCollection.getRefId())==0){
                                   isExist = Boolean.TRUE;
                                   ok_CmsDocAttachment = cmsDocAttachment;
                                   break;
                               }
                            }
                            if(!isExist){
                                ok_CmsDocAttachment = new CmsDocAttachment();
                            }
                       }else{
                           ok_CmsDocAttachment = new CmsDocAttachment();
                       }
                        // Attachments are formatted with the caller's useFlag; a doc with no
                        // attachment row still gets a cms_doc_attachment entry, built from an
                        // empty CmsDocAttachment.
                        map.put("cms_doc_attachment", docAttachmentDAO.formatMap(ok_CmsDocAttachment,useFlag));
                        isExist = Boolean.FALSE;   
                        CmsDoc ok_CmsDoc = null; 
                        if(!CollectionUtils.isEmpty(CmsDocList)){
                             for (CmsDoc cmsDoc : CmsDocList) {
                                if(cmsDoc.getDocId().compareTo(customerCollection.getRefId())==0){
                                    isExist = Boolean.TRUE;
                                    ok_CmsDoc = cmsDoc;
                                    break;
                                }
                             }
                             if(!isExist){
                             ok_CmsDoc = new CmsDoc();
                             }
                        }else{
                            ok_CmsDoc = new CmsDoc();
                        }  
                        map.put("cms_doc", docDAO.formatMap(ok_CmsDoc));    
                        break;
                }
                respList.add(map);
            }
            return respList;    
          }
        }catch(Exception ex){
           ex.printStackTrace();
        }
        return respList;
    }
    /**
     * Builds one map per follow row for the resource-side view, attaching the follower's
     * certification, base profile and logo. The three profile tables are each queried once for the
     * whole customerIdList and then scanned per row. When customerIdList is empty those queries
     * are skipped, and rows carry only customer_follow_resource and relationShip "1". The keys
     * customer_auth, customer_baseinfo and customer_att appear only when a match is found.
     */
    private List<Map> getByRef(List<CustomerFollowResource> customer_follow_resource_list,String followType,String useFlag,String customerIdList,String refId,String sessionCustomerId,String logoUseFlag){
        List<Map> respList = new ArrayList<Map>();
        
        if(!CollectionUtils.isEmpty(customer_follow_resource_list)){
            List<CustomerAuth> CustomerAuthList = null;
            List<CustomerBaseinfo> CustomerBaseinfoList = null;
            List<CommDataLogoUrl>commDataLogoUrlList = null ; 
            if(customerIdList.length()>0){
                  Map data_logo_param= new HashMap();
                      data_logo_param.put("isValid", 1);
                      data_logo_param.put("useFlag", useFlag);
                      data_logo_param.put("refIdList", customerIdList);
                      data_logo_param.put("firstResult", 0);
                      // maxResult is Long.MAX_VALUE so the batch is not cut short by paging.
                      data_logo_param.put("maxResult", Long.MAX_VALUE);
                    commDataLogoUrlList =commDataLogoUrlDAO.getList(data_logo_param);
                  Map auth_param= new HashMap();
                      auth_param.put("isValid", 1);
                      auth_param.put("customerIdList", customerIdList);
                      auth_param.put("firstResult", 0);
                      auth_param.put("maxResult", Long.MAX_VALUE);
                    CustomerAuthList = customerAuthDAO.getList(auth_param);  
                  Map baseinfo_param= new HashMap();
                      baseinfo_param.put("isValid", 1);
                      baseinfo_param.put("customerIdList", customerIdList);
                      baseinfo_param.put("firstResult", 0);
                      baseinfo_param.put("maxResult", Long.MAX_VALUE);
                    CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param); 
            }            
            // Output order follows the follow rows. A follower with several rows gets one map per
            // row, each joined to the same profile records.
            for (CustomerFollowResource customerFollowResource : customer_follow_resource_list) {
                Map map = new HashMap();
                map.put("relationShip","1");
                map.put("customer_follow_resource", dao.formatMap(customerFollowResource));
                String medicalTitle ="";
                //判断是否已认证
                Boolean isCustomerAuth =  Boolean.FALSE;
                // The auth scan must run before the logo scan, because it sets medicalTitle and
                // the certified flag (state 1 or 2) that commDataLogoUrlDAO.formatMap receives
                // below.
                if(!CollectionUtils.isEmpty(CustomerAuthList)){
                    for (CustomerAuth customerAuth : CustomerAuthList) {
                         if(customerAuth.getCustomerId().compareTo(customerFollowResource.getCustomerId())==0){
                             map.put("customer_auth", customerAuthDAO.formatMap(customerAuth));  
                             if(customerAuth!=null&&customerAuth.getMedicalTitle()!=null){
                                 medicalTitle = customerAuth.getMedicalTitle();
                             }
                             if(customerAuth!=null&&customerAuth.getState()!=null&&(customerAuth.getState().intValue()==1||customerAuth.getState().intValue()==2)){
                                isCustomerAuth = Boolean.TRUE;
                             }
                             break;
                         }
                      }
                }
                if(!CollectionUtils.isEmpty(CustomerBaseinfoList)){
                    for (CustomerBaseinfo CustomerBaseinfo : CustomerBaseinfoList) {
                         if(CustomerBaseinfo.getCustomerId().compareTo(customerFollowResource.getCustomerId())==0){
                             map.put("customer_baseinfo", customerBaseinfoDAO.formatMap(CustomerBaseinfo)); 
                             break;
                         }
                    }
                }
                if(!CollectionUtils.isEmpty(commDataLogoUrlList)){
                    for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
                        //设置头像资源
                        if(commDataLogoUrl.getRefId() != null && commDataLogoUrl.getRefId().compareTo(customerFollowResource.getCustomerId())==0){
                            // Reached only for a logo entry with a non-null refId equal to the
                            // row's customerId; the first such entry wins.
                            Map customer_att = commDataLogoUrlDAO.formatMap(commDataLogoUrl,useFlag,logoUseFlag,medicalTitle,isCustomerAuth);
                            map.put("customer_att", customer_att);
                            break;
                        }
                    }
                }    
                respList.add(map);
            }
            return respList; 
        }
        return respList;
    }
    /**
     * Lists the people behind the follow rows matched by paramMap, with their profiles and the
     * session user's relationship to each. The rows' customer ids are joined, leaving out
     * sessionCustomerId when one is given, and passed to getByRelatePeople. No rows, or no people
     * left to show, both end with "NO DATA".
     */
    @Override
    public Map getRelatePeople(Map paramMap) {
            BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
            List<Map> respList = new ArrayList<Map>();
            try {                
                String refId = StringTool.getMapString(paramMap, "refId");
                String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
                String followType = StringTool.getMapString(paramMap, "followType");
                String sessionCustomerId = StringTool.getMapString(paramMap, "sessionCustomerId");
                List<CustomerFollowResource> customer_follow_resource_list = dao.getList(paramMap);
                StringBuffer customerIdList = new StringBuffer("");
                //去掉自己
                for(int i=0;i<customer_follow_resource_list.size();i++){
                    CustomerFollowResource CustomerFollowResource1 = (CustomerFollowResource)customer_follow_resource_list.get(i);
                    if(!StringUtils.isEmpty(sessionCustomerId)){
                      // Long.valueOf on a non-numeric sessionCustomerId throws, and the catch
                      // turns that into status FALSE.
                      if(CustomerFollowResource1.getCustomerId().compareTo(Long.valueOf(sessionCustomerId))!=0){
                        customerIdList.append(CustomerFollowResource1.getCustomerId());
                        customerIdList.append(",");  
                      }  
                    }else{
                        customerIdList.append(CustomerFollowResource1.getCustomerId());
                        customerIdList.append(",");  
                    } 
                }
                // Every id was followed by a comma, so the last one is dropped: customers 3, 7 and
                // 9 with session user 7 give "3,9". A customer with several rows appears once per
                // row.
                if(customerIdList.length()>0){  
                    customerIdList.deleteCharAt(customerIdList.length()-1);
                }
                Map responseData = null;
                // The check is on the follow rows, not on the joined id list. A list emptied by
                // excluding oneself still reaches getByRelatePeople, which then returns nothing.
                if (!CollectionUtils.isEmpty(customer_follow_resource_list)) {
                    respList = getByRelatePeople(customerIdList.toString(), sessionCustomerId,logoUseFlag);
                    if (!CollectionUtils.isEmpty(respList)) {
                        if(responseData == null){
                            responseData = new HashMap();
                        }
                        responseData.put("data_list", respList);
                        responseObject.setResponseData(responseData);
                        responseObject.setResponseStatus(Boolean.TRUE);
                    }else{
                        responseObject.setResponseMessage("NO DATA");
                        responseObject.setResponseStatus(Boolean.FALSE);
                    }
                }else{
                    responseObject.setResponseMessage("NO DATA");
                    responseObject.setResponseStatus(Boolean.FALSE);
                }
            } catch (Exception ex) {
                responseObject.setResponseStatus(Boolean.FALSE);
                ex.printStackTrace();
            } 
            return MapUtil.transBean2Map(responseObject);
    }
    
    /**
     * Builds one profile map per id in customerIdList, in list order and including repeats. Logo,
     * certification and base-info tables are queried once for the whole list, and the session
     * user's follow-people rows are fetched only when sessionCustomerId is non-empty. Each id gets
     * customer_auth, customer_att and customer_baseinfo, each formatted from a new empty object
     * when no record matches. It also gets relationShip. The three batch queries run even when the
     * list is empty, after which no maps are built.
     */
    private List<Map> getByRelatePeople(String customerIdList,String sessionCustomerId,String logoUseFlag){
        List<Map> respList = new ArrayList<Map>();
        List<CustomerAuth> CustomerAuthList = null;
        List<CustomerBaseinfo> CustomerBaseinfoList = null;
        List<CommDataLogoUrl>commDataLogoUrlList = null ; 
        List<CustomerFollowPeople> customerFollowPeopleList = null;
                  Map data_logo_param= new HashMap();
                      data_logo_param.put("isValid", 1);
                      data_logo_param.put("logoUseFlag", logoUseFlag);
                      data_logo_param.put("refIdList", customerIdList);
                      data_logo_param.put("firstResult", 0);
                      data_logo_param.put("maxResult", Long.MAX_VALUE);
                    commDataLogoUrlList =commDataLogoUrlDAO.getList(data_logo_param);
                  Map auth_param= new HashMap();
                      auth_param.put("isValid", 1);
                      auth_param.put("customerIdList", customerIdList);
                      auth_param.put("firstResult", 0);
                      auth_param.put("maxResult", Long.MAX_VALUE);
                    CustomerAuthList = customerAuthDAO.getList(auth_param);  
                  Map baseinfo_param= new HashMap();
                      baseinfo_param.put("isValid", 1);
                      baseinfo_param.put("customerIdList", customerIdList);
                      baseinfo_param.put("firstResult", 0);
                      baseinfo_param.put("maxResult", Long.MAX_VALUE);
                    CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);    
                  if(sessionCustomerId.length()>0){
                      Map follow_param =  new HashMap();
                      follow_param.put("isValid", 1);
                      follow_param.put("customerId", sessionCustomerId);
                      // The session user's follow-people rows are filtered by the same id list, so
                      // each listed person can be checked for an existing relationship below.
                      follow_param.put("refIdList",customerIdList);
                      baseinfo_param.put("firstResult", 0);
                      baseinfo_param.put("maxResult", Long.MAX_VALUE);
                      customerFollowPeopleList = followPeopleDAO.getList(follow_param); 
                  }    
       if(customerIdList.length()>0){
           String[] idArray = customerIdList.split(",");
           for(String customerId:idArray){
               Map map = new HashMap();
               CustomerAuth ok_CustomerAuth = new CustomerAuth();
               if(!CollectionUtils.isEmpty(CustomerAuthList)){
                    for (CustomerAuth customerAuth : CustomerAuthList) {
                         if(customerAuth.getCustomerId().compareTo(Long.valueOf(customerId))==0){
                             ok_CustomerAuth = customerAuth;
                             break;
                         }
                      }
               }
               map.put("customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth) );
               Boolean isCustomerAuth =  Boolean.FALSE;
               if(ok_CustomerAuth!=null&&ok_CustomerAuth.getState()!=null&&(ok_CustomerAuth.getState().intValue()==1||ok_CustomerAuth.getState().intValue()==2)){
                  isCustomerAuth = Boolean.TRUE; 
               }
               String medicalTitle = "";
               if(ok_CustomerAuth!=null&&ok_CustomerAuth.getMedicalTitle()!=null){
                 medicalTitle = ok_CustomerAuth.getMedicalTitle();
               }
               CommDataLogoUrl ok_CommDataLogoUrl = new CommDataLogoUrl();
               if(!CollectionUtils.isEmpty(commDataLogoUrlList)){
                    for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
                         if(commDataLogoUrl.getRefId().compareTo(Long.valueOf(customerId))==0){
                             ok_CommDataLogoUrl = commDataLogoUrl;
                             break;
                         }
                      }
               }
               // The logo is formatted with an empty useFlag and the caller's logoUseFlag,
               // together with the title and certified flag derived just above from the same id's
               // auth record.
               map.put("customer_att",commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl,"",logoUseFlag,medicalTitle,isCustomerAuth) );
               CustomerBaseinfo ok_CustomerBaseinfo = new CustomerBaseinfo();
               if(!CollectionUtils.isEmpty(CustomerBaseinfoList)){
                for (CustomerBaseinfo customerBaseinfo : CustomerBaseinfoList) {
                     if(customerBaseinfo.getCustomerId().compareTo(Long.valueOf(customerId))==0){
                        ok_CustomerBaseinfo = customerBaseinfo;
                         break;   
                     }
                  }
               }
               map.put("customer_baseinfo", customerBaseinfoDAO.formatMap(ok_CustomerBaseinfo));
               String relationShip ="1";
               if(!CollectionUtils.isEmpty(customerFollowPeopleList)){
                   for (CustomerFollowPeople customerFollowPeople : customerFollowPeopleList) {
                       if(customerFollowPeople.getRefId().compareTo(Long.valueOf(customerId))==0){
                           // relationShip stays "1" unless a session follow row for this id
                           // exists; then the first such row's relationship value, converted with
                           // toString, is used.
                           relationShip = customerFollowPeople.getRelationship().toString(); 
                           break;  
                       }
                   }
               }
               map.put("relationShip",relationShip);
               respList.add(map);
           }
       } 
       
       return respList;
    }
    /**
     * Finds resources followed by the customers of the rows matched by paramMap. The first query
     * collects those customers' ids. The second asks for their active follow rows with
     * followTypeList "4,7" and sortType 2, excludes refId when it is given, and pages by
     * firstResult and maxResult. getByRelateResource then joins content, publisher and
     * session-user data. An empty result at either step gives "NO DATA".
     */
    @Override
    public Map getRelateResource(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
        List<Map> respList = new ArrayList<Map>();
        try {                
            String refId = StringTool.getMapString(paramMap, "refId");
            String scene = StringTool.getMapString(paramMap, "scene");
            String useFlag = StringTool.getMapString(paramMap, "useFlag");
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
            String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
            String followType = StringTool.getMapString(paramMap, "followType");
            String sessionCustomerId = StringTool.getMapString(paramMap, "sessionCustomerId");
            // The fallbacks "0" and "5" apply only when StringTool.getMapString returns null for
            // those keys; the chosen values are passed on as strings.
            String firstResult = ((StringTool.getMapString(paramMap, "firstResult"))!=null)?StringTool.getMapString(paramMap, "firstResult"):"0";
            String maxResult = ((StringTool.getMapString(paramMap, "maxResult"))!=null)?StringTool.getMapString(paramMap, "maxResult"):"5";
            // This first query uses the caller's map unchanged, including any paging it carries.
            List<CustomerFollowResource> customer_follow_resource_list = dao.getList(paramMap);
            StringBuffer customerIdList = new StringBuffer("");
            // Customer ids are comma-joined without a trailing comma, for example "3,7"; a
            // customer with several matched rows appears once per row.
            for(int i=0;i<customer_follow_resource_list.size();i++){
                CustomerFollowResource CustomerFollowResource1 = (CustomerFollowResource)customer_follow_resource_list.get(i);
                customerIdList.append(CustomerFollowResource1.getCustomerId());
                if(i!=customer_follow_resource_list.size()-1){
                    customerIdList.append(",");
                } 
            }
            Map responseData = null;
            if (!CollectionUtils.isEmpty(customer_follow_resource_list)) {
                List<CustomerFollowResource> relation_resource_list = null;
                Map resourceParam = new HashMap();
                      resourceParam.put("isValid", 1);
                      resourceParam.put("customerIdList", customerIdList.toString());
                      resourceParam.put("followTypeList","4,7");
                      resourceParam.put("sortType", 2);
                      if(!StringUtils.isEmpty(refId)){
                        resourceParam.put("refIdNotInList", refId);
                      }
                      resourceParam.put("firstResult", firstResult);
                      resourceParam.put("maxResult", maxResult);
                relation_resource_list = dao.getList(resourceParam);
                respList = getByRelateResource(relation_resource_list, customerIdList.toString(), useFlag, logoUseFlag, attUseFlag, scene, sessionCustomerId);
                if (!CollectionUtils.isEmpty(respList)) {
                    if(responseData == null){
                        responseData = new HashMap();
                    }
                    responseData.put("data_list", respList);
                    responseObject.setResponseData(responseData);
                    responseObject.setResponseStatus(Boolean.TRUE);
                }else{
                    responseObject.setResponseMessage("NO DATA");
                    responseObject.setResponseStatus(Boolean.FALSE);
                }
            }else{
                responseObject.setResponseMessage("NO DATA");
                responseObject.setResponseStatus(Boolean.FALSE);
            }
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        } 
        return MapUtil.transBean2Map(responseObject);
    }
    
    /**
     * Turns follow rows into resource cards in several passes. It groups the refIds by followType
     * and looks up the session user's follow, collection, prefer and reprint rows for all refIds.
     * It batch-loads content and attachments per type, then collects the publishers' ids from the
     * loaded content and batch-loads their logos and certifications. Finally it builds one map per
     * distinct refId and followType pair whose content record was found.
     */
    private  List<Map> getByRelateResource(List<CustomerFollowResource> customer_follow_resource_list,String customerIdList,String useFlag,String logoUseFlag,String attUseFlag,String scene,String sessionCustomerId){
       List<Map> respList = new ArrayList<Map>();
       StringBuffer docIdList = new StringBuffer("");
       StringBuffer videoIdList = new StringBuffer("");
       StringBuffer topicIdList = new StringBuffer("");
       StringBuffer caseIdList = new StringBuffer("");
       StringBuffer refIdList = new StringBuffer("");
       StringBuffer publishCustomerIdList = new StringBuffer("");
       List<CmsVideo> cmsVideoList = null;
       List<CmsDoc> cmsDocList = null;
       List<CmsTopic> cmsTopicList = null;
       List<CaseBaseinfo> caseBaseinfoList = null;
       List<CmsVideoAttachment> cmsVideoAttList = null;
       List<CmsDocAttachment> cmsDocAttList = null;
       List<CmsTopicAttachment> cmsTopicAttList = null;
       List<CaseAttachment> caseAttList = null; 
       List<CustomerFollowResource> ok_customer_follow_resource_list = new ArrayList<CustomerFollowResource>();
       // Each refId goes into its type's list and into refIdList, with a comma after every id,
       // before StringTool.splitTail is applied to the buffers below. Types other than 1, 2, 4 and
       // 7 join only refIdList; a null type counts as 0.
       for(int i=0;i<customer_follow_resource_list.size();i++){
           CustomerFollowResource CustomerFollowResource = (CustomerFollowResource)customer_follow_resource_list.get(i);
           Integer followType = (CustomerFollowResource.getFollowType()!=null)?CustomerFollowResource.getFollowType().intValue():0;
           switch (followType) {
           case 1: 
               videoIdList.append(CustomerFollowResource.getRefId());
               videoIdList.append(",");
               break;
           case 2:
               docIdList.append(CustomerFollowResource.getRefId());
               docIdList.append(",");
               break;
           case 4://话题
               topicIdList.append(CustomerFollowResource.getRefId());
               topicIdList.append(",");
               break;
           case 7://病案
               caseIdList.append(CustomerFollowResource.getRefId());
               caseIdList.append(",");
               break;
           }
           refIdList.append(CustomerFollowResource.getRefId());
           refIdList.append(",");
       }
       // refIdList must be non-empty after this step for the session queries below to run.
       refIdList = StringTool.splitTail(refIdList);
       videoIdList = StringTool.splitTail(videoIdList);
       docIdList = StringTool.splitTail(docIdList);
       topicIdList = StringTool.splitTail(topicIdList);
       caseIdList = StringTool.splitTail(caseIdList);
       List<CustomerFollowResource> session_customerFollowPeopleList = null;
       // The four session queries run only with a session user and at least one refId. They filter
       // by refId alone; the resource type is compared later, when each card is matched.
       if(sessionCustomerId.length()>0&&refIdList.toString().length()>0){
           Map session_customer_follow_resource_param = new HashMap();
           session_customer_follow_resource_param.put("customerId", sessionCustomerId);
           session_customer_follow_resource_param.put("isValid", 1);
           session_customer_follow_resource_param.put("refIdList",refIdList.toString());
           session_customer_follow_resource_param.put("firstResult", 0);
           session_customer_follow_resource_param.put("maxResult", Long.MAX_VALUE);
           session_customerFollowPeopleList = dao.getList(session_customer_follow_resource_param);
       } 
       List<CustomerCollection> sessionCustomerCollectionList = null;
       if(sessionCustomerId.length()>0&&refIdList.toString().length()>0){
               Map Collection_param = new HashMap();
                       Collection_param.put("customerId", sessionCustomerId);
                       Collection_param.put("refIdList", refIdList.toString());
                       Collection_param.put("isValid", 1);
                       Collection_param.put("firstResult", 0);
                       Collection_param.put("maxResult", Long.MAX_VALUE);
                sessionCustomerCollectionList = customerCollectionDAO.getList(Collection_param);  
       }
       List<CustomerPrefer> sessionCustomerPreferList = null;
       if(sessionCustomerId.length()>0&&refIdList.toString().length()>0){
               Map prefer_param = new HashMap();
                       prefer_param.put("customerId", sessionCustomerId);
                       prefer_param.put("refIdList", refIdList.toString());
                       prefer_param.put("isValid", 1);
                       prefer_param.put("firstResult", 0);
                       prefer_param.put("maxResult", Long.MAX_VALUE);
                sessionCustomerPreferList = customerPreferDAO.getList(prefer_param);
       }
       List<CustomerReprint> sessionCustomerReprintList = null;
       if(sessionCustomerId.length()>0&&refIdList.toString().length()>0){
               Map reprint_param = new HashMap();
                       reprint_param.put("customerId", sessionCustomerId);
                       reprint_param.put("refIdList", refIdList.toString());
                       reprint_param.put("isValid", 1);
                       reprint_param.put("firstResult", 0);
                       reprint_param.put("maxResult", Long.MAX_VALUE);
               sessionCustomerReprintList = customerReprintDAO.getList(reprint_param);
       }
       // One parameter map serves both queries. The content query runs first, then useFlag is
       // added for the attachment query, which is therefore filtered by the same id list.
       if(videoIdList.length()>0){
           Map video_param = new HashMap();
               video_param.put("videoIdList", videoIdList.toString());
               video_param.put("isValid", 1);
               video_param.put("firstResult", 0);
               video_param.put("maxResult", Long.MAX_VALUE);
           cmsVideoList = videoDAO.getList(video_param);
               video_param.put("useFlag", useFlag);
           cmsVideoAttList = videoAttachmentDAO.getList(video_param);
       }
       if(docIdList.length()>0){
           Map doc_param = new HashMap();
               doc_param.put("docIdList", docIdList.toString());
               doc_param.put("isValid", 1);
               doc_param.put("firstResult", 0);
               doc_param.put("maxResult", Long.MAX_VALUE);
           cmsDocList = docDAO.getList(doc_param);
               doc_param.put("useFlag", useFlag);
           cmsDocAttList = docAttachmentDAO.getList(doc_param);
       }
       if(topicIdList.length()>0){
           Map topic_param = new HashMap();
               topic_param.put("topicIdList", topicIdList.toString());
               topic_param.put("isValid", 1);
               topic_param.put("firstResult", 0);
               topic_param.put("maxResult", Long.MAX_VALUE);
           cmsTopicList = topicDAO.getList(topic_param);
           // For scene "2" the attachment query uses attUseFlag 1 and also carries scene;
           // otherwise the caller's attUseFlag is used. How many attachments end up on a card is
           // decided later in the build loop.
           if(scene.equalsIgnoreCase("2")){
               topic_param.put("attUseFlag", 1);
               topic_param.put("scene", scene);
           }else{
           topic_param.put("attUseFlag", attUseFlag);
           }
           cmsTopicAttList = topicAttachmentDAO.getList(topic_param);
       }
       if(caseIdList.length()>0){
           Map case_param = new HashMap();
               case_param.put("caseIdList", caseIdList.toString());
               case_param.put("isValid", 1);
               case_param.put("firstResult", 0);
               case_param.put("maxResult", Long.MAX_VALUE);
           caseBaseinfoList = caseBaseinfoDAO.getList(case_param);
           if(scene.equalsIgnoreCase("2")){
               case_param.put("attUseFlag",1 );
               case_param.put("scene", scene);
           }else{
               case_param.put("attUseFlag",attUseFlag ); 
           }
           caseAttList = caseAttachmentDAO.getList(case_param);
       }
       //拼凑资源的发表者idList
       if(!CollectionUtils.isEmpty(cmsVideoList)){
           for (CmsVideo cmsVideo : cmsVideoList) {
               // Only non-null, non-zero publisher ids are collected; for topics the publisher is
               // customerId rather than refCustomerId. An id can repeat when one person published
               // several loaded items.
               if(cmsVideo.getRefCustomerId()!=null&&cmsVideo.getRefCustomerId().compareTo(Long.valueOf(0))!=0){
                   publishCustomerIdList.append(cmsVideo.getRefCustomerId());
                   publishCustomerIdList.append(",");
               }
           }
       }
       if(!CollectionUtils.isEmpty(cmsDocList)){
           for (CmsDoc cmsDoc : cmsDocList) {
               if(cmsDoc.getRefCustomerId()!=null&&cmsDoc.getRefCustomerId().compareTo(Long.valueOf(0))!=0){
                   publishCustomerIdList.append(cmsDoc.getRefCustomerId());
                   publishCustomerIdList.append(",");
               }
           }
       }
       if(!CollectionUtils.isEmpty(cmsTopicList)){
           for (CmsTopic cmsTopic : cmsTopicList) {
               if(cmsTopic.getCustomerId()!=null&&cmsTopic.getCustomerId().compareTo(Long.valueOf(0))!=0){
                   publishCustomerIdList.append(cmsTopic.getCustomerId());
                   publishCustomerIdList.append(",");
               }
           }
       }
       if(!CollectionUtils.isEmpty(caseBaseinfoList)){
           for (CaseBaseinfo caseBaseinfo : caseBaseinfoList) {
               if(caseBaseinfo.getRefCustomerId()!=null&&caseBaseinfo.getRefCustomerId().compareTo(Long.valueOf(0))!=0){
                   publishCustomerIdList.append(caseBaseinfo.getRefCustomerId());
                   publishCustomerIdList.append(",");
               }
           }
       }
       // Drops the trailing comma. With no publishers the list stays empty, and the logo and auth
       // queries below still run with it.
       if(publishCustomerIdList.length()>0){
           publishCustomerIdList.deleteCharAt(publishCustomerIdList.length()-1);
       }
       List<CustomerAuth> CustomerAuthList = null;
       List<CommDataLogoUrl>commDataLogoUrlList = null;
                  Map data_logo_param= new HashMap();
                      data_logo_param.put("isValid", 1);
                      data_logo_param.put("logoUseFlag", logoUseFlag);
                      data_logo_param.put("refIdList", publishCustomerIdList);
                      data_logo_param.put("firstResult", 0);
                      data_logo_param.put("maxResult", Long.MAX_VALUE);
                    commDataLogoUrlList =commDataLogoUrlDAO.getList(data_logo_param);
                  Map auth_param= new HashMap();
                      auth_param.put("isValid", 1);
                      auth_param.put("customerIdList", publishCustomerIdList);
                      auth_param.put("firstResult", 0);
                      auth_param.put("maxResult", Long.MAX_VALUE);
                    CustomerAuthList = customerAuthDAO.getList(auth_param); 
        // isExist first means that this refId and followType pair was already emitted. If two
        // followers both follow topic 42, only the first row produces a card. After the check the
        // flag is reset and reused to mean that the content record was found.
        if(!CollectionUtils.isEmpty(customer_follow_resource_list)){
          for(int i=0;i<customer_follow_resource_list.size();i++){
              CustomerFollowResource customerFollowResource = (CustomerFollowResource)customer_follow_resource_list.get(i);
              boolean isExist = Boolean.FALSE;
                if(!CollectionUtils.isEmpty(ok_customer_follow_resource_list)){
                      for (CustomerFollowResource OK_CustomerFollowResource : ok_customer_follow_resource_list) {
                      if(OK_CustomerFollowResource.getRefId()!=null&&OK_CustomerFollowResource.getFollowType()!=null
                          &&customerFollowResource.getRefId()!=null&&customerFollowResource.getFollowType()!=null
                          &&OK_CustomerFollowResource.getRefId().compareTo(customerFollowResource.getRefId())==0
                          &&OK_CustomerFollowResource.getFollowType().compareTo(customerFollowResource.getFollowType())==0){
                           isExist = Boolean.TRUE;  
                           break;
                      }
                   }   
              }
              if(!isExist){
                  ok_customer_follow_resource_list.add(customerFollowResource);
              }else{
                  continue;
              }
              // A null followType or refId falls back to 0. A followType of 0 matches no case, so
              // such a row is never marked found and is dropped.
              Integer followType = (customerFollowResource.getFollowType()!=null)?customerFollowResource.getFollowType().intValue():0;
              Long refId = (customerFollowResource.getRefId()!=null)?customerFollowResource.getRefId().longValue():0;
              Map map = new HashMap();
              map.put("resourceType",followType);
              // Every card starts with an empty CustomerAuth and a logo map from an empty
              // CmsVideo, so customer_auth and customer_att exist even when the content is not
              // found. The type cases below overwrite them with the publisher's data when the
              // content is found.
              CustomerAuth ok_CustomerAuth = new CustomerAuth();
              CmsVideo ok_CmsVideo_init = new CmsVideo();
              map.put("customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
              map.put("customer_att", getLogoUrlMap(commDataLogoUrlList, ok_CustomerAuth, ok_CmsVideo_init, useFlag, logoUseFlag));
              isExist = Boolean.FALSE;
              switch (followType) {
              case 1: //视频
                  CmsVideo ok_CmsVideo = new CmsVideo();
                  if(!CollectionUtils.isEmpty(cmsVideoList)){
                     for (CmsVideo cmsVideo : cmsVideoList) {
                        if(cmsVideo.getVideoId().compareTo(refId)==0){
                            // getCustomerAuth matches on the video's refCustomerId and returns an
                            // empty CustomerAuth on a miss, which getLogoUrlMap then treats as
                            // uncertified with no title.
                            ok_CmsVideo =cmsVideo;
                            //拼凑发表者信息
                            ok_CustomerAuth = getCustomerAuth(CustomerAuthList,ok_CmsVideo);
                            map.put("customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
                            map.put("customer_att", getLogoUrlMap(commDataLogoUrlList, ok_CustomerAuth, ok_CmsVideo, useFlag, logoUseFlag));
                            isExist = Boolean.TRUE;
                            break;
                        }
                     }
                  }
                  // formatMap maps the video onto the shared resource keys. A miss formats an
                  // empty CmsVideo, but that card is dropped later because isExist stays false.
                  map.put("resource", formatMap(ok_CmsVideo)); 
                  CmsVideoAttachment ok_CmsVideoAttachment = new CmsVideoAttachment();
                  if(!CollectionUtils.isEmpty(cmsVideoAttList)){
                      for (CmsVideoAttachment cmsVideoAttachment : cmsVideoAttList) {
                         if(cmsVideoAttachment.getVideoId().compareTo(refId)==0){
                             ok_CmsVideoAttachment = cmsVideoAttachment;
                            break;  
                         }
                      }
                  }
                  // The attachment is matched by video id independently of the content match and
                  // formatted with useFlag; with no match an empty attachment is formatted.
                  map.put("resource_att", videoAttachmentDAO.formatMap(ok_CmsVideoAttachment,useFlag));
                  break;
              case 2: //文库
                  CmsDoc ok_CmsDoc = new CmsDoc();
                  if(!CollectionUtils.isEmpty(cmsDocList)){
                     for (CmsDoc cmsDoc : cmsDocList) {
                        if(cmsDoc.getDocId().compareTo(refId)==0){
                            ok_CmsDoc = cmsDoc;
                            //拼凑发表者信息
                            ok_CustomerAuth = getCustomerAuth(CustomerAuthList,ok_CmsDoc);
                            map.put("customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
                            map.put("customer_att", getLogoUrlMap(commDataLogoUrlList, ok_CustomerAuth, ok_CmsDoc, useFlag, logoUseFlag)); 
                            isExist = Boolean.TRUE;
                            break;
                        }
                     }
                  }
                  map.put("resource", formatMap(ok_CmsDoc)); 
                  CmsDocAttachment ok_CmsDocAttachment = new CmsDocAttachment();
                  if(!CollectionUtils.isEmpty(cmsDocAttList)){
                      for (CmsDocAttachment cmsDocAttachment : cmsDocAttList) {
                         if(cmsDocAttachment.getDocId().compareTo(refId)==0){
                             ok_CmsDocAttachment = cmsDocAttachment;
                            break;  
                         }
                      }
                  }
                  map.put("resource_att", docAttachmentDAO.formatMap(ok_CmsDocAttachment,useFlag));
                  break;
              case 4: //话题
                  CmsTopic ok_CmsTopic = new CmsTopic();
                  if(!CollectionUtils.isEmpty(cmsTopicList)){
                      for (CmsTopic cmsTopic : cmsTopicList) {
                         if(cmsTopic.getTopicId().compareTo(refId)==0){
                             ok_CmsTopic = cmsTopic;
                             //拼凑发表者信息
                             ok_CustomerAuth = getCustomerAuth(CustomerAuthList,cmsTopic);
                             map.put("customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
                             map.put("customer_att", getLogoUrlMap(commDataLogoUrlList, ok_CustomerAuth, cmsTopic, useFlag, logoUseFlag)); 
                             isExist = Boolean.TRUE;
                             break; 
                         }
                      }
                   }
                  map.put("resource", formatMap(ok_CmsTopic));   
                  // Each matching attachment is formatted twice, once with attUseFlag and once
                  // with "5", so either list can be chosen afterwards without another pass.
                  // ok_CmsTopicAttachemnt ends up as the last match.
                  List<Map> ok_topicAttList = new ArrayList<Map>();
                  //附件大于9张时放最大的缩略图
                  List<Map> OK_topicAttachmentListMax = new ArrayList<Map>();
                  CmsTopicAttachment ok_CmsTopicAttachemnt = new CmsTopicAttachment();
                  if(!CollectionUtils.isEmpty(cmsTopicAttList)){
                      for (CmsTopicAttachment cmsTopicAttachment : cmsTopicAttList) {
                        if(cmsTopicAttachment.getTopicId().compareTo(refId)==0){
                          ok_CmsTopicAttachemnt = cmsTopicAttachment;
                          ok_topicAttList.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachemnt,attUseFlag));
                          OK_topicAttachmentListMax.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachemnt,"5"));
                        }
                      }
                   }
                  //附件只有一张时放大图尺寸
                  if(ok_topicAttList.size()==1&&scene.equalsIgnoreCase("2")){
                      // With scene "2" and exactly one attachment, the list is rebuilt from that
                      // single attachment formatted with "6".
                      ok_topicAttList = new ArrayList<Map>();
                      ok_topicAttList.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachemnt,"6"));
                      map.put("resource_att", ok_topicAttList);
                  }else if(ok_topicAttList.size()>9&&scene.equalsIgnoreCase("2")){//如果话题附件>9则放max图
                      // Scene "2" with ten or more attachments, for example 12, returns all 12
                      // formatted with "5". Scene "2" with no attachments matches no branch, so
                      // resource_att is left out of the card.
                      map.put("resource_att", OK_topicAttachmentListMax);
                  }else if(ok_topicAttList.size()>1&&ok_topicAttList.size()<=9&&scene.equalsIgnoreCase("2")){//附件2到9张时按attUseFlag尺寸
                      map.put("resource_att", ok_topicAttList);
                  }else if(!scene.equalsIgnoreCase("2")){
                      // Outside scene "2" the attUseFlag list is used whatever its size, including
                      // an empty list.
                      map.put("resource_att", ok_topicAttList);
                  }    
                  break;
              case 7: //病案
                  CaseBaseinfo ok_CaseBaseinfo = new CaseBaseinfo();
                  if(!CollectionUtils.isEmpty(caseBaseinfoList)){
                      for (CaseBaseinfo caseBaseinfo : caseBaseinfoList) {
                         if(caseBaseinfo.getCaseId().compareTo(refId)==0){
                             ok_CaseBaseinfo = caseBaseinfo;
                            //拼凑发表者信息
                            ok_CustomerAuth = getCustomerAuth(CustomerAuthList,ok_CaseBaseinfo);
                            map.put("customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
                            map.put("customer_att", getLogoUrlMap(commDataLogoUrlList, ok_CustomerAuth, ok_CaseBaseinfo, useFlag, logoUseFlag));
                            isExist = Boolean.TRUE;
                            break;   
                         }
                      }
                  }
                  map.put("resource", formatMap(ok_CaseBaseinfo)); 
                  // Case cards follow the same attachment rules as topics, through
                  // caseAttachmentDAO, and use the case's last matched attachment for the
                  // single-attachment form.
                  List<Map> ok_caseAttList = new ArrayList<Map>();
                  //附件大于9张时放最大的缩略图
                  List<Map> OK_CaseAttachmentListMax = new ArrayList<Map>();
                  CaseAttachment ok_CaseAttachment = new CaseAttachment();
                  if(!CollectionUtils.isEmpty(caseAttList)){
                     for (CaseAttachment caseAttachment : caseAttList) {
                        if(caseAttachment.getCaseId().compareTo(refId)==0){
                           ok_CaseAttachment = caseAttachment;
                           ok_caseAttList.add(caseAttachmentDAO.formatMap(ok_CaseAttachment,attUseFlag)); 
                           OK_CaseAttachmentListMax.add(caseAttachmentDAO.formatMap(ok_CaseAttachment,"5")); 
                         }
                       }
                   }
                  //附件只有一张时放大图尺寸
                  if(ok_caseAttList.size()==1&&scene.equalsIgnoreCase("2")){
                      ok_caseAttList = new ArrayList<Map>();
                      ok_caseAttList.add(caseAttachmentDAO.formatMap(ok_CaseAttachment,"6")); 
                      map.put("resource_att", ok_caseAttList);
                  }else if(ok_caseAttList.size()>9&&scene.equalsIgnoreCase("2")){//如果病案附件>9则放max图
                      map.put("resource_att", OK_CaseAttachmentListMax);
                  }else if(ok_caseAttList.size()>1&&ok_caseAttList.size()<=9&&scene.equalsIgnoreCase("2")){//附件2到9张时按attUseFlag尺寸
                      map.put("resource_att", ok_caseAttList);
                  }else if(!scene.equalsIgnoreCase("2")){
                      map.put("resource_att", ok_caseAttList);
                  } 
                  break;
              }
              //只返回查到了资源本身的数据
              if(isExist){
                  // Each of the four relation flags starts at "0" and becomes "1" only when a
                  // session-user row has the same refId and a type field equal to this card's
                  // followType. That field is followType for follows, and reprintType, usefulType
                  // and collectionType for the other three. Without a session user all four stay
                  // "0".
                  map.put("followRelationship", "0");
                  if(!StringUtils.isEmpty(sessionCustomerId)&&!CollectionUtils.isEmpty(session_customerFollowPeopleList)){
                      for (CustomerFollowResource sessionResource : session_customerFollowPeopleList) {
                         if(customerFollowResource.getRefId()!=null&&sessionResource.getRefId()!=null&&customerFollowResource.getFollowType()!=null&&sessionResource.getFollowType()!=null
                             &&sessionResource.getRefId().compareTo(customerFollowResource.getRefId())==0&&sessionResource.getFollowType().compareTo(customerFollowResource.getFollowType())==0){
                             map.put("followRelationship", "1");
                             break;
                         }
                      }
                  }
                  map.put("reprintRelationship", "0");
                  if(!StringUtils.isEmpty(sessionCustomerId)&&!CollectionUtils.isEmpty(sessionCustomerReprintList)){
                      for (CustomerReprint customerReprint : sessionCustomerReprintList) {
                         if(customerFollowResource.getRefId()!=null&&customerReprint.getRefId()!=null&&customerFollowResource.getFollowType()!=null&&customerReprint.getReprintType()!=null
                             &&customerReprint.getRefId().compareTo(customerFollowResource.getRefId())==0&&customerReprint.getReprintType().compareTo(customerFollowResource.getFollowType())==0){
                             map.put("reprintRelationship", "1");
                             break;
                         }
                      }
                  }
                  map.put("preferRelationship", "0");
                  if(!StringUtils.isEmpty(sessionCustomerId)&&!CollectionUtils.isEmpty(sessionCustomerPreferList)){
                      for (CustomerPrefer customerPrefer : sessionCustomerPreferList) {
                         if(customerFollowResource.getRefId()!=null&&customerPrefer.getRefId()!=null&&customerFollowResource.getFollowType()!=null&&customerPrefer.getUsefulType()!=null
                             &&customerPrefer.getRefId().compareTo(customerFollowResource.getRefId())==0&&customerPrefer.getUsefulType().compareTo(customerFollowResource.getFollowType())==0){
                             map.put("preferRelationship", "1");
                             break;
                         }
                      }
                  }
                  map.put("collectionRelationship", "0");
                  if(!StringUtils.isEmpty(sessionCustomerId)&&!CollectionUtils.isEmpty(sessionCustomerCollectionList)){
                      for (CustomerCollection customerCollection : sessionCustomerCollectionList) {
                         if(customerFollowResource.getRefId()!=null&&customerCollection.getRefId()!=null&&customerFollowResource.getFollowType()!=null&&customerCollection.getCollectionType()!=null
                             &&customerCollection.getRefId().compareTo(customerFollowResource.getRefId())==0&&customerCollection.getCollectionType().compareTo(customerFollowResource.getFollowType())==0){
                             map.put("collectionRelationship", "1");
                             break;
                         }
                      }
                  }
                  // Only cards whose content was found are added, and repeated pairs are skipped,
                  // so the result can be shorter than the page fetched in getRelateResource.
                  respList.add(map);
              }
          }   
          return respList;
        }
        return respList;
    }
    
    /**
     * Projects a case, doc, video or topic onto one set of keys so cards of different types look
     * alike: resourceId, resourceName, abstract, publishTime, reprintNum, reviewNum,
     * collectionNum, upNum and refCustomerId. Any null field becomes an empty string. Topics take
     * abstract from topicDiscuss and refCustomerId from customerId. Any other object, or null,
     * yields an empty map, since instanceof is false for null.
     */
    public Map formatMap(Object bo){
        /**声明返回结果Map*/
        Map returnMap = new HashMap();
        if(bo instanceof CaseBaseinfo){
            CaseBaseinfo caseBaseinfo = (CaseBaseinfo)bo;
            if(caseBaseinfo!=null && caseBaseinfo.getCaseId()!=null){
                returnMap.put("resourceId",caseBaseinfo.getCaseId());
            }else {
                returnMap.put("resourceId","");
            }
            if(caseBaseinfo!=null && caseBaseinfo.getCaseName()!=null){
                returnMap.put("resourceName",caseBaseinfo.getCaseName());
            }else {
                returnMap.put("resourceName","");
            }
            if(caseBaseinfo!=null && caseBaseinfo.getMainNarrate()!=null){
                returnMap.put("abstract",caseBaseinfo.getMainNarrate());
            }else {
                returnMap.put("abstract","");
            }
            if(caseBaseinfo!=null && caseBaseinfo.getPublishTime()!=null){
                returnMap.put("publishTime",caseBaseinfo.getPublishTime());
            }else {
                returnMap.put("publishTime","");
            }
            if(caseBaseinfo!=null && caseBaseinfo.getReprintNum()!=null){
                returnMap.put("reprintNum",caseBaseinfo.getReprintNum());
            }else {
                returnMap.put("reprintNum","");
            }
            if(caseBaseinfo!=null && caseBaseinfo.getReviewNum()!=null){
                returnMap.put("reviewNum",caseBaseinfo.getReviewNum());
            }else {
                returnMap.put("reviewNum","");
            }
            if(caseBaseinfo!=null && caseBaseinfo.getCollectionNum()!=null){
                returnMap.put("collectionNum",caseBaseinfo.getCollectionNum());
            }else {
                returnMap.put("collectionNum","");
            }
            if(caseBaseinfo!=null && caseBaseinfo.getPreferUpNum()!=null){
                returnMap.put("upNum",caseBaseinfo.getPreferUpNum());
            }else {
                returnMap.put("upNum","");
            }
            if(caseBaseinfo!=null && caseBaseinfo.getRefCustomerId()!=null){
                returnMap.put("refCustomerId",caseBaseinfo.getRefCustomerId());
            }else {
                returnMap.put("refCustomerId","");
            }
        }
        if(bo instanceof CmsDoc){
            CmsDoc cmsDoc = (CmsDoc)bo;
            if(cmsDoc!=null && cmsDoc.getDocId()!=null){
                returnMap.put("resourceId",cmsDoc.getDocId());
            }else {
                returnMap.put("resourceId","");
            }
            if(cmsDoc!=null && cmsDoc.getDocName()!=null){
                returnMap.put("resourceName",cmsDoc.getDocName());
            }else {
                returnMap.put("resourceName","");
            }
            if(cmsDoc!=null && cmsDoc.getDocAbstract()!=null){
                returnMap.put("abstract",cmsDoc.getDocAbstract());
            }else {
                returnMap.put("abstract","");
            }
            if(cmsDoc!=null && cmsDoc.getPublishTime()!=null){
                returnMap.put("publishTime",cmsDoc.getPublishTime());
            }else {
                returnMap.put("publishTime","");
            }
            if(cmsDoc!=null && cmsDoc.getReprintNum()!=null){
                returnMap.put("reprintNum",cmsDoc.getReprintNum());
            }else {
                returnMap.put("reprintNum","");
            }
            if(cmsDoc!=null && cmsDoc.getReviewNum()!=null){
                returnMap.put("reviewNum",cmsDoc.getReviewNum());
            }else {
                returnMap.put("reviewNum","");
            }
            if(cmsDoc!=null && cmsDoc.getCollectionNum()!=null){
                returnMap.put("collectionNum",cmsDoc.getCollectionNum());
            }else {
                returnMap.put("collectionNum","");
            }
            if(cmsDoc!=null && cmsDoc.getPreferUpNum()!=null){
                returnMap.put("upNum",cmsDoc.getPreferUpNum());
            }else {
                returnMap.put("upNum","");
            }
            if(cmsDoc!=null && cmsDoc.getRefCustomerId()!=null){
                returnMap.put("refCustomerId",cmsDoc.getRefCustomerId());
            }else {
                returnMap.put("refCustomerId","");
            }
        }
        if(bo instanceof CmsVideo){
            CmsVideo cmsVideo = (CmsVideo)bo;
            if(cmsVideo!=null && cmsVideo.getVideoId()!=null){
                returnMap.put("resourceId",cmsVideo.getVideoId());
            }else {
                returnMap.put("resourceId","");
            }
            if(cmsVideo!=null && cmsVideo.getVideoName()!=null){
                returnMap.put("resourceName",cmsVideo.getVideoName());
            }else {
                returnMap.put("resourceName","");
            }
            if(cmsVideo!=null && cmsVideo.getVideoAbstract()!=null){
                returnMap.put("abstract",cmsVideo.getVideoAbstract());
            }else {
                returnMap.put("abstract","");
            }
            if(cmsVideo!=null && cmsVideo.getPublishTime()!=null){
                returnMap.put("publishTime",cmsVideo.getPublishTime());
            }else {
                returnMap.put("publishTime","");
            }
            if(cmsVideo!=null && cmsVideo.getReprintNum()!=null){
                returnMap.put("reprintNum",cmsVideo.getReprintNum());
            }else {
                returnMap.put("reprintNum","");
            }
            if(cmsVideo!=null && cmsVideo.getReviewNum()!=null){
                returnMap.put("reviewNum",cmsVideo.getReviewNum());
            }else {
                returnMap.put("reviewNum","");
            }
            if(cmsVideo!=null && cmsVideo.getCollectionNum()!=null){
                returnMap.put("collectionNum",cmsVideo.getCollectionNum());
            }else {
                returnMap.put("collectionNum","");
            }
            if(cmsVideo!=null && cmsVideo.getPreferUpNum()!=null){
                returnMap.put("upNum",cmsVideo.getPreferUpNum());
            }else {
                returnMap.put("upNum","");
            }
            if(cmsVideo!=null && cmsVideo.getRefCustomerId()!=null){
                returnMap.put("refCustomerId",cmsVideo.getRefCustomerId());
            }else {
                returnMap.put("refCustomerId","");
            }
        }
        if(bo instanceof CmsTopic){
            CmsTopic cmsTopic = (CmsTopic)bo;
            if(cmsTopic!=null && cmsTopic.getTopicId()!=null){
                returnMap.put("resourceId",cmsTopic.getTopicId());
            }else {
                returnMap.put("resourceId","" );
            }
            if(cmsTopic!=null && cmsTopic.getTopicName()!=null){
                returnMap.put("resourceName",cmsTopic.getTopicName());
            }else {
                returnMap.put("resourceName","");
            }
            if(cmsTopic!=null && cmsTopic.getTopicDiscuss()!=null){
                returnMap.put("abstract",cmsTopic.getTopicDiscuss());
            }else {
                returnMap.put("abstract","");
            }
            if(cmsTopic!=null && cmsTopic.getPublishTime()!=null){
                returnMap.put("publishTime",cmsTopic.getPublishTime());
            }else {
                returnMap.put("publishTime","");
            }
            if(cmsTopic!=null && cmsTopic.getReprintNum()!=null){
                returnMap.put("reprintNum",cmsTopic.getReprintNum());
            }else {
                returnMap.put("reprintNum","");
            }
            if(cmsTopic!=null && cmsTopic.getReviewNum()!=null){
                returnMap.put("reviewNum",cmsTopic.getReviewNum());
            }else {
                returnMap.put("reviewNum","");
            }
            if(cmsTopic!=null && cmsTopic.getCollectionNum()!=null){
                returnMap.put("collectionNum",cmsTopic.getCollectionNum());
            }else {
                returnMap.put("collectionNum","");
            }
            if(cmsTopic!=null && cmsTopic.getPreferUpNum()!=null){
                returnMap.put("upNum",cmsTopic.getPreferUpNum());
            }else {
                returnMap.put("upNum","");
            }
            if(cmsTopic!=null && cmsTopic.getCustomerId()!=null){
                returnMap.put("refCustomerId",cmsTopic.getCustomerId());
            }else {
                returnMap.put("refCustomerId","");
            }
        }
        return returnMap;
                
    }
    /**
     * Finds the certification record of a content item's publisher by comparing each auth's
     * customerId with refCustomerId for videos, docs and cases, and with customerId for topics;
     * the first match wins. It never returns null: with no match, an empty list or an unsupported
     * type, it returns a new CustomerAuth.
     */
    public CustomerAuth getCustomerAuth(List<CustomerAuth>customer_auth_list,Object bo){
        CustomerAuth  ok_CustomerAuth = new CustomerAuth(); 
        if(bo instanceof CmsVideo){
            CmsVideo cmsVideo = (CmsVideo)bo;
            if(!CollectionUtils.isEmpty(customer_auth_list)){
                for (CustomerAuth customerAuth : customer_auth_list) {
                     if(cmsVideo!=null&&cmsVideo .getRefCustomerId()!=null&&customerAuth.getCustomerId()!=null&&customerAuth.getCustomerId().compareTo(cmsVideo.getRefCustomerId())==0){
                         ok_CustomerAuth = customerAuth;
                         break;
                     }
                }
            }
        }
        if(bo instanceof CmsDoc){
            CmsDoc cmsDoc  = (CmsDoc)bo;
            if(!CollectionUtils.isEmpty(customer_auth_list)){
                for (CustomerAuth customerAuth : customer_auth_list) {
                     if(cmsDoc!=null&&cmsDoc.getRefCustomerId()!=null&&customerAuth.getCustomerId()!=null&&customerAuth.getCustomerId().compareTo(cmsDoc.getRefCustomerId())==0){
                         ok_CustomerAuth = customerAuth;
                         break;
                     }
                }
            }
        }
        if(bo instanceof CmsTopic){
            CmsTopic cmsTopic = (CmsTopic)bo;
            if(!CollectionUtils.isEmpty(customer_auth_list)){
                for (CustomerAuth customerAuth : customer_auth_list) {
                     if(cmsTopic!=null&&cmsTopic.getCustomerId()!=null&&customerAuth.getCustomerId()!=null&&customerAuth.getCustomerId().compareTo(cmsTopic.getCustomerId())==0){
                         ok_CustomerAuth = customerAuth;
                         break;
                     }
                }
            }
        }
        if(bo instanceof CaseBaseinfo){
            CaseBaseinfo caseBaseinfo = (CaseBaseinfo)bo;
            if(!CollectionUtils.isEmpty(customer_auth_list)){
                for (CustomerAuth customerAuth : customer_auth_list) {
                     if(caseBaseinfo!=null&&caseBaseinfo.getRefCustomerId()!=null&&customerAuth.getCustomerId()!=null&&customerAuth.getCustomerId().compareTo(caseBaseinfo.getRefCustomerId())==0){
                         ok_CustomerAuth = customerAuth;
                         break;
                     }
                }
            }
        }
        return ok_CustomerAuth;
    }
    /**
     * Formats the publisher's logo for a card. The certified flag (auth state 1 or 2) and the
     * medical title come from the given auth. The logo is the first entry whose refId equals the
     * item's publisher id, which is customerId for topics. With no match, a new, empty
     * CommDataLogoUrl is passed to the DAO's formatMap instead.
     */
    public Map getLogoUrlMap(List<CommDataLogoUrl>commDataLogoUrlList,CustomerAuth customerAuth,Object bo,String useFlag,String logoUseFlag){
        Map commDataLogoUrlMap = new HashMap();
        CommDataLogoUrl ok_CommDataLogoUrl = new CommDataLogoUrl();
        //判断是否已认证
        Boolean isCustomerAuth =  Boolean.FALSE;
        if(customerAuth!=null&&customerAuth.getState()!=null&&(customerAuth.getState().intValue()==1||customerAuth.getState().intValue()==2)){
            isCustomerAuth = Boolean.TRUE;
        }
        String medicalTitle ="";
        if(customerAuth!=null&&customerAuth.getMedicalTitle()!=null){
            medicalTitle = customerAuth.getMedicalTitle();
        }
        if(bo instanceof CmsVideo){
            CmsVideo cmsVideo = (CmsVideo)bo;
            if(!CollectionUtils.isEmpty(commDataLogoUrlList)){
                for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
                    //设置头像资源
                    if(cmsVideo!=null&&cmsVideo.getRefCustomerId()!=null&&commDataLogoUrl.getRefId()!=null&&commDataLogoUrl.getRefId().compareTo(cmsVideo.getRefCustomerId())==0){
                        ok_CommDataLogoUrl = commDataLogoUrl ;
                        break;
                    }
               }
            }
        }
        if(bo instanceof CmsDoc){
            CmsDoc cmsDoc = (CmsDoc)bo;
            if(!CollectionUtils.isEmpty(commDataLogoUrlList)){
                for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
                    //设置头像资源
                    if(cmsDoc!=null&&cmsDoc.getRefCustomerId()!=null&&commDataLogoUrl.getRefId()!=null&&commDataLogoUrl.getRefId().compareTo(cmsDoc.getRefCustomerId())==0){
                        ok_CommDataLogoUrl = commDataLogoUrl ;
                        break;
                    }
               }
            }
        }
        if(bo instanceof CmsTopic){
            CmsTopic cmsTopic = (CmsTopic)bo;
            if(!CollectionUtils.isEmpty(commDataLogoUrlList)){
                for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
                    //设置头像资源
                    if(cmsTopic!=null&&cmsTopic.getCustomerId()!=null&&commDataLogoUrl.getRefId()!=null&&commDataLogoUrl.getRefId().compareTo(cmsTopic.getCustomerId())==0){
                        ok_CommDataLogoUrl = commDataLogoUrl ;
                        break;
                    }
               }
            }
        }
        if(bo instanceof CaseBaseinfo){
            CaseBaseinfo caseBaseinfo = (CaseBaseinfo)bo;
            if(!CollectionUtils.isEmpty(commDataLogoUrlList)){
                for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
                    //设置头像资源
                    if(caseBaseinfo!=null&&caseBaseinfo.getRefCustomerId()!=null&&commDataLogoUrl.getRefId()!=null&&commDataLogoUrl.getRefId().compareTo(caseBaseinfo.getRefCustomerId())==0){
                        ok_CommDataLogoUrl = commDataLogoUrl ;
                        break;
                    }
                }
            }
        }
        // formatMap receives both useFlag and logoUseFlag, along with the derived title and
        // certification flag.
        commDataLogoUrlMap = commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl,useFlag,logoUseFlag,medicalTitle,isCustomerAuth);
        return commDataLogoUrlMap; 
    }
        
        
    /**
     * Looks up a display name for a resource through the getById of the DAO matching followType:
     * 1, 2, 4, 6 or 7. Names longer than 100 characters are cut to their first 99; a 150-character
     * name becomes 99 characters, while one of exactly 100 is kept whole. Returns an empty string
     * for other types, a missing record or a null name. A non-numeric followType or refId throws
     * NumberFormatException to the caller.
     */
    public String getRefName(String refId,String followType,String refName){
        String returnString = "";
        if(!StringUtils.isEmpty(followType)&&!StringUtils.isEmpty(refId)){
        	switch(Integer.parseInt(followType)){
        		case 1:
        			CmsVideo video = videoDAO.getById(Long.valueOf(refId));
        			if(video!=null&&video.getVideoName()!=null){
        			   if(video.getVideoName().length() > 100){
        			       returnString = video.getVideoName().substring(0, 99);
        			   }else{
        				   returnString = video.getVideoName();
        			   }
        				
        			}
        			break;
        		case 2:
        			CmsDoc doc = docDAO.getById(Long.valueOf(refId));
        			if(doc!=null&&doc.getDocName()!=null){
        				if(doc.getDocName().length() > 100){
         			       returnString = doc.getDocName().substring(0, 99);
         			   }else{
         				   returnString = doc.getDocName();
         			   }
        			}
        			break;
        		case 4:
        			CmsTopic topic = topicDAO.getById(Long.valueOf(refId));
        			if(topic!=null&&topic.getTopicName()!=null){
        				if(topic.getTopicName().length() > 100){
          			       returnString = topic.getTopicName().substring(0, 99);
          			   }else{
          				   returnString = topic.getTopicName();
          			   }
        			}
        			break;
        		case 6:
        			CommDataTag tag = tagDAO.getById(Long.valueOf(refId));
        			if(tag!=null&&tag.getTagName()!=null){
        				if(tag.getTagName().length() > 100){
          			       returnString = tag.getTagName().substring(0, 99);
          			   }else{
          				   returnString = tag.getTagName();
          			   }
        			}
        			break;
        		case 7:
        			CaseBaseinfo caseBaseinfo = caseBaseinfoDAO.getById(Long.valueOf(refId));
        			if(caseBaseinfo!=null&&caseBaseinfo.getCaseName()!=null){
        				if(caseBaseinfo.getCaseName().length() > 100){
          			      returnString = caseBaseinfo.getCaseName().substring(0, 99);
          			   }else{
          				 returnString = caseBaseinfo.getCaseName();
          			   }
        			}
        		default:
        			break;
      	
        	}
        }
        return returnString;
    }
    /**
     * Adjusts the follower counter of the resource named by refId and followType. "add" adds one
     * and any other flag subtracts one. Videos and docs keep the count in followNum, topics and
     * cases in followFansNum. Other types, or an empty followType or refId, change nothing. Each
     * update also sends logFlag "false". Exceptions are caught and printed here, so a failed
     * counter update does not reach the create or delete that called it.
     */
    private void updateFollowNum(Map paramMap,String Flag){
        try {
            String followType = StringTool.getMapString(paramMap, "followType");
            String refId = StringTool.getMapString(paramMap, "refId");
            Long num = 0L;
            if(StringUtils.isNotEmpty(followType)&&StringUtils.isNotEmpty(refId)){
              Map updateMap = new HashMap();
              switch(Integer.parseInt(followType)){
                case 1:
                    CmsVideo video = videoDAO.getById(Long.valueOf(refId));
                    if(video!=null){
                       num = video.getFollowNum();
                       // The id key differs per type (videoId, docId, topicId, caseId) to match
                       // what each DAO's update receives.
                       updateMap.put("videoId", refId);
                       // The flag comparison ignores case, so "ADD" also increments; delete2
                       // passes "sub".
                       if(Flag.equalsIgnoreCase("add")){
                          num = num +1;
                       }else{
                          num = num -1;  
                       }
                       // Example: followNum 5 with "sub" writes 4, while followNum 0 with "sub"
                       // computes -1 and skips the write, leaving 0.
                       if(num>=0){
                       updateMap.put("followNum", num);
                       updateMap.put("logFlag", "false");
                       //更新视频表关注数
                       videoDAO.update(updateMap);
                       }
                       } 
                    break;
                case 2:
                    CmsDoc doc = docDAO.getById(Long.valueOf(refId));
                    if(doc!=null){
                       updateMap.put("docId", refId);
                       num = doc.getFollowNum();
                       if(Flag.equalsIgnoreCase("add")){
                           num = num +1;
                        }else{
                           num = num -1;  
                        }
                       if(num>=0){
                      updateMap.put("followNum", num);
                      updateMap.put("logFlag", "false");
                      docDAO.update(updateMap);
                      }
                    }
                    break;
                case 4:
                    CmsTopic topic = topicDAO.getById(Long.valueOf(refId));
                    if(topic!=null){
                        updateMap.put("topicId", refId);
                        num = topic.getFollowFansNum();
                        if(Flag.equalsIgnoreCase("add")){
                           num = num +1;
                        }else{
                           num = num -1;  
                        }
                        if(num>=0){
                       updateMap.put("followFansNum", num);
                       updateMap.put("logFlag", "false");
                       topicDAO.update(updateMap);
                       }
                    }
                    break;
                case 7:
                    CaseBaseinfo baseinfo = caseBaseinfoDAO.getById(Long.valueOf(refId));
                    if(baseinfo!=null){
                      updateMap.put("caseId", refId);
                      num = baseinfo.getFollowFansNum();
                      if(Flag.equalsIgnoreCase("add")){
                       num = num +1;
                      }else{
                        num = num -1;  
                      } 
                      if(num>=0){
                      updateMap.put("followFansNum", num);
                      updateMap.put("logFlag", "false");
                      caseBaseinfoDAO.update(updateMap);
                      }
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            
            ex.printStackTrace();
        }
    }
}
