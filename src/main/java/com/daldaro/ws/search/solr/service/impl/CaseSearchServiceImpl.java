/*
 * Builds and maintains a Solr index of case records and answers paged searches against it. create
 * and update load valid cases from CaseBaseinfoDAO and pass them to the private getSolrDataList.
 * That method turns each case into a SolrInputDocument, using batched lookups of auth records,
 * supplements, CMS resource properties and tags. getMapList runs the Solr query, reloads the hit
 * cases from the database in Solr hit order and adds each author's nickname. Every public method
 * catches exceptions, prints them and reports success through a BaseResponseObject converted to a
 * Map, whose status stays false unless the whole sequence completes.
 */
package com.daldaro.ws.search.solr.service.impl;

import com.daldaro.ws.business.cms.property.service.CmsResourcePropertyService;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseSupplementDAO;
import com.daldaro.ws.business.illness.dao.CaseTagDAO;
import com.daldaro.ws.search.solr.dao.CaseSearchDAO;
import com.daldaro.ws.search.solr.service.CaseSearchService;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CaseSupplement;
import com.comm.model.CaseTag;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerStatistic;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.SolrInputDocument;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能：搜索服务
 */
@Service(value = "caseSearchService")
public class CaseSearchServiceImpl implements CaseSearchService {


    /**
     * Database DAOs and a CMS service that supply the rows used to build index documents and to
     * enrich search hits; caseSearchDAO is the only dependency that talks to the index.
     */
    @Autowired
    CaseBaseinfoDAO caseBaseinfoDAO;
    @Autowired
    CaseSupplementDAO caseSupplementDAO;
    @Autowired
    CustomerAuthDAO customerAuthDAO;
    @Autowired
    CaseAttachmentDAO caseAttachmentDAO;
    @Autowired
    CaseSearchDAO caseSearchDAO;
    @Autowired
    CmsResourcePropertyService cmsResourcePropertyService;
    @Autowired
    CaseTagDAO caseTagDAO;
    @Autowired
    CustomerBaseinfoDAO customerBaseinfoDAO;


    /**
     * Indexes valid cases. A non-empty caseId selects that one case (maxResult 1) and takes
     * precedence over isBatch. A non-empty isBatch allows up to 4000 cases. With neither, no
     * maxResult is set and the row limit is whatever caseBaseinfoDAO.getList applies.
     */
    @Override
    public Map create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Status starts false and becomes true only after createIndex returns; any exception along
        // the way leaves it false and is only printed.
        responseObject.setResponseStatus(false);
        String caseId = StringTool.getMapString(paramMap, "caseId");
        String isBatch = StringTool.getMapString(paramMap, "isBatch");
        try {
            Map case_paramMap = new HashMap();
            case_paramMap.put("firstResult", 0);
            if (!StringTool.isStringEmpty(caseId)) {
                case_paramMap.put("caseId", caseId);
                case_paramMap.put("maxResult", 1);
            } else if (!StringUtils.isEmpty(isBatch)) {
                case_paramMap.put("maxResult", 4000);
            }
            case_paramMap.put("isValid", 1);
            List<CaseBaseinfo> case_list = caseBaseinfoDAO.getList(case_paramMap);
            // For an empty case list getSolrDataList returns null, and that null is handed to
            // createIndex unchanged.
            List<SolrInputDocument> doc_list = getSolrDataList(case_list);
            caseSearchDAO.createIndex(doc_list);
            responseObject.setResponseStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Re-indexes a single case through updateIndexList, using the same one-row lookup as create
     * with a caseId but without the isValid filter.
     */
    @Override
    public Map update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            String caseId = StringTool.getMapString(paramMap, "caseId");
            // An empty caseId skips all work, so the response carries status false without any
            // exception.
            if (caseId.length() > 0) {
                Map case_paramMap = new HashMap();
                case_paramMap.put("caseId", caseId);
                case_paramMap.put("firstResult", 0);
                case_paramMap.put("maxResult", 1);
                List<CaseBaseinfo> caseBaseinfo_list = caseBaseinfoDAO.getList(case_paramMap);
                List<SolrInputDocument> doc_list = getSolrDataList(caseBaseinfo_list);
                caseSearchDAO.updateIndexList(doc_list);
                responseObject.setResponseStatus(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Clears index entries through the DAO's type-scoped delete; status reflects only whether the
     * call threw.
     */
    @Override
    public Map deleteByIndexType() {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            caseSearchDAO.deleteByIndexType();
            responseObject.setResponseStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Removes every document through caseSearchDAO.deleteAll; status true means the call returned
     * normally.
     */
    @Override
    public Map deleteAll() {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            caseSearchDAO.deleteAll();
            responseObject.setResponseStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Deletes one index entry by its id value; status true means the call returned normally.
     */
    @Override
    public Map deleteById(String idValue) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            caseSearchDAO.deleteIndexById(idValue);
            responseObject.setResponseStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Runs the Solr query with the caller's paramMap, then rebuilds each hit from the database.
     * Cases that are no longer valid drop out here. For example, 10 hits of which 2 are now
     * invalid yield 8 entries, while total_count still reports Solr's numFound.
     */
    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(false,"","");
        try {
            String visitSiteId = StringTool.getMapString(paramMap,"visitSiteId");
            SolrDocumentList list = caseSearchDAO.query(paramMap);
            Integer counts = 0;
            // numFound is the total match count across all pages, not the size of the returned
            // page, so it is the value exposed as total_count.
            if(list != null && list.getNumFound() > 0){
                counts = (int)list.getNumFound();
            }

            List<Map> caseMapList= new ArrayList<>();
            StringBuffer caseIdList = new StringBuffer("");
            StringBuffer customerIdList = new StringBuffer("");
            List<CaseBaseinfo> caseBaseinfoList= null;
            List<CustomerAuth> customerAuthList=null;
            List<CustomerStatistic> customerStatisticList = null;
            List<Map> response_data_list = null;
            if(!CollectionUtils.isEmpty(list)){
                // Collects the caseId of every hit into one comma-joined list, so the cases are
                // fetched in a single database query rather than one query per hit.
                for(SolrDocument solrDocument: list){
                    String caseId  =  (String)solrDocument.getFieldValue("caseId");
                    caseIdList.append(caseId);
                    caseIdList.append(",");
                }
                caseIdList= StringTool.splitTail(caseIdList);
                Map case_param_map = new HashMap();
                case_param_map.put("caseIdList",caseIdList.toString());
                case_param_map.put("isValid",1);
                case_param_map.put("firstResult",0);
                // Long.MAX_VALUE lifts the paging limit for this lookup; the id list already
                // bounds the rows to the current page of hits.
                case_param_map.put("maxResult",Long.MAX_VALUE);
                caseBaseinfoList = this.caseBaseinfoDAO.getList(case_param_map);
                Map baseinfoMap = new HashMap();
                baseinfoMap.put("firstResult", 0);
                baseinfoMap.put("isValid", 1);
                baseinfoMap.put("maxResult", Long.MAX_VALUE);
                if(!CollectionUtils.isEmpty(caseBaseinfoList)){
                    for(int i=0;i<caseBaseinfoList.size();i++){
                        // Gathers the owner customer id of each loaded case so all nicknames come
                        // from one CustomerBaseinfoDAO query.
                        customerIdList.append(caseBaseinfoList.get(i).getRefCustomerId());
                        customerIdList.append(",");
                    }
                }
                customerIdList = StringTool.splitTail(customerIdList);
                // Passed as the StringBuffer itself, whereas caseIdList is passed as a String.
                baseinfoMap.put("customerIdList",customerIdList);
                List<CustomerBaseinfo> customer_Baseinfo_list = customerBaseinfoDAO.getList(baseinfoMap);

                Map logo_param_map = new HashMap();
                Integer attUseFlag = 0;
                // Site ids 1, 2, 5 and 6 map attUseFlag to 4, any other numeric id to 0, and a
                // missing id adds no attUseFlag key. A non-numeric id throws
                // NumberFormatException, which the outer catch turns into status false.
                if (!StringUtils.isEmpty(visitSiteId)) {
                    switch (Integer.parseInt(visitSiteId)) {
                        case 2:
                        case 1:
                        case 6:
                        case 5:
                            attUseFlag = 4;//医案logo
                            break;
                    }
                    logo_param_map.put("attUseFlag", attUseFlag);
                }
                logo_param_map.put("caseIdList", caseIdList.toString());
                logo_param_map.put("isValid", 1);
                logo_param_map.put("firstResult", 0);
                logo_param_map.put("maxResult", Long.MAX_VALUE);
                this.caseAttachmentDAO.getList(logo_param_map);

           if(!CollectionUtils.isEmpty(caseBaseinfoList)){
               response_data_list = new ArrayList<>();
               // Solr hits form the outer loop, so data_list follows Solr's ranking rather than
               // the database row order.
               for(SolrDocument solrDocument: list) {
                   String caseId =(String)solrDocument.getFieldValue("caseId");
                       for (CaseBaseinfo caseBaseinfo : caseBaseinfoList) {
                           // Ids are compared as strings, the Solr field value against
                           // getCaseId().toString().
                           if (caseId.equals(caseBaseinfo.getCaseId().toString())) {
                               Map data_map = caseBaseinfoDAO.formatSolrMap(caseBaseinfo);
                               String author = "";
                               // author defaults to an empty string when no customer row matches;
                               // otherwise the first matching nickname wins and the break stops
                               // the scan.
                               if (!CollectionUtils.isEmpty(customer_Baseinfo_list)) {
                                   for (CustomerBaseinfo customerBaseinfo : customer_Baseinfo_list) {
                                       if (caseBaseinfo.getRefCustomerId().compareTo(customerBaseinfo.getCustomerId()) == 0) {
                                           author = customerBaseinfo.getNickname();
                                           break;
                                       }
                                   }
                               }
                               data_map.put("author", author);
                               response_data_list.add(data_map);
                           }
                       }
               }
            }
        }

        // An empty result list, including the case where Solr found nothing, yields status false
        // with message NO DATA. page_no and page_size are read from the request through Page.of,
        // not from the results.
        if(!CollectionUtils.isEmpty(response_data_list)){
            Map responseData = new HashMap();
            responseData.put("data_list", response_data_list);
            responseData.put("total_count", counts);
            responseData.put("page_no", Page.of(paramMap).getPageIndex());
            responseData.put("page_size", Page.of(paramMap).getPageSize());
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(true);
        }else{
            responseObject.setResponseMessage("NO DATA");
            responseObject.setResponseStatus(false);
        }
        }catch (Exception ex){
            responseObject.setResponseStatus(false);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Turns cases into index documents using four batched queries, for auth, supplements, resource
     * properties and tags, whatever the number of cases. Each case is then matched in memory by
     * nested loops. Returns null, not an empty list, when case_list is null or empty.
     */
    private List<SolrInputDocument> getSolrDataList(List<CaseBaseinfo> case_list) {
        List<SolrInputDocument> doc_list = null;
        if (!CollectionUtils.isEmpty(case_list)) {
            System.out.println("CustomerAuth_list=" + case_list.size());
            doc_list = new ArrayList<SolrInputDocument>();
            StringBuffer customerIdList = new StringBuffer();
            StringBuffer caseIdList = new StringBuffer();

            for (CaseBaseinfo caseBaseinfo : case_list) {
                customerIdList.append(caseBaseinfo.getRefCustomerId() + ",");
                caseIdList.append(caseBaseinfo.getCaseId() + ",");
            }
            customerIdList = StringTool.splitTail(customerIdList);
            caseIdList = StringTool.splitTail(caseIdList);
            // commMap is reused across all four queries, so keys added for one query stay in place
            // for the next unless they are removed.
            Map commMap = new HashMap();
            commMap.put("isValid", 1);
            commMap.put("firstResult", 0);
            commMap.put("maxResult", Long.MAX_VALUE);
            //查认证列表
            commMap.put("customerIdList", customerIdList);
            List<CustomerAuth> authList = this.customerAuthDAO.getList(commMap);
            // The key removed here is customerId, which was never put, so customerIdList remains
            // in commMap for the supplement, property and tag queries.
            commMap.remove("customerId");
            //查副表
            commMap.put("caseIdList", caseIdList);
            List<CaseSupplement> caseSupplementList = this.caseSupplementDAO.getList(commMap);

            //查标签
            commMap.remove("caseIdList");
            commMap.put("resourceIdList", caseIdList);
            commMap.put("resourceType", 7);
            // The property lookup is keyed by resourceIdList with resourceType 7; caseIdList is
            // taken out first and put back afterwards for the tag query.
            Map resourcePropertyMap = cmsResourcePropertyService.getResourcePropertyList(commMap);

            commMap.remove("resourceIdList");
            commMap.put("caseIdList", caseIdList);
            List<CaseTag> caseTagList = this.caseTagDAO.getList(commMap);

            for (CaseBaseinfo caseBaseinfo : case_list) {
                SolrInputDocument doc = new SolrInputDocument();
                // The case id is written both as id and as caseId; getMapList later reads caseId
                // back from the hits.
                doc.addField("id", caseBaseinfo.getCaseId());
                doc.addField("caseId", caseBaseinfo.getCaseId());
                doc.addField("caseName", caseBaseinfo.getCaseName());
                if (!CollectionUtils.isEmpty(authList)) {
                    for (CustomerAuth customerAuth : authList) {
                        // Every matching auth row adds one more trueName value, so a customer with
                        // two auth rows gives a two-valued field. The name is lastName followed by
                        // firstName with no separator, for example "A" and "B" giving "AB".
                        if (customerAuth.getCustomerId().compareTo(caseBaseinfo.getRefCustomerId()) == 0) {
                            doc.addField("trueName", customerAuth.getLastName() + customerAuth.getFirstName());
                        }
                    }
                }
                // contentFirst joins the non-empty case fields with commas in a fixed order. For
                // example, caseName "X" and reason "Y" build "X,Y," and the trim below leaves
                // "X,Y". The field is added even when it ends up empty.
                String contentFirst = "";
                if (!StringUtils.isEmpty(caseBaseinfo.getCaseName())) {
                    contentFirst = contentFirst + caseBaseinfo.getCaseName() + ",";
                }
                if (!StringUtils.isEmpty(caseBaseinfo.getAreasExpertise())) {
                    contentFirst = contentFirst + caseBaseinfo.getAreasExpertise() + ",";
                }
                if (!StringUtils.isEmpty(caseBaseinfo.getIllnessHistory())) {
                    contentFirst = contentFirst + caseBaseinfo.getIllnessHistory() + ",";
                }
                if (!StringUtils.isEmpty(caseBaseinfo.getProfessionalChecking())) {
                    contentFirst = contentFirst + caseBaseinfo.getProfessionalChecking() + ",";
                }

                if (!StringUtils.isEmpty(caseBaseinfo.getDiscussion())) {
                    contentFirst = contentFirst + caseBaseinfo.getDiscussion() + ",";
                }
                if (!StringUtils.isEmpty(caseBaseinfo.getReason())) {
                    contentFirst = contentFirst + caseBaseinfo.getReason() + ",";
                }
                if (!StringUtils.isEmpty(caseBaseinfo.getAgeMonth())) {
                    contentFirst = contentFirst + caseBaseinfo.getAgeMonth() + ",";
                }
                if (!StringUtils.isEmpty(caseBaseinfo.getAgeDay())) {
                    contentFirst = contentFirst + caseBaseinfo.getAgeDay() + ",";
                }
                // 去掉末尾的逗号
                if (!StringUtils.isEmpty(contentFirst)) {
                    contentFirst = contentFirst.substring(0, contentFirst.length() - 1);
                }
                doc.addField("contentFirst", contentFirst);
                //副表
                if (!CollectionUtils.isEmpty(caseSupplementList)) {
                    // Each supplement row for this case adds its own contentSecond value; a case
                    // without supplements gets no contentSecond field at all.
                    for (CaseSupplement caseSupplement : caseSupplementList) {
                        if (caseSupplement.getCaseId().compareTo(caseBaseinfo.getCaseId()) == 0) {
                            String contentSecond = "";
                            if (!StringUtils.isEmpty(caseSupplement.getTreatmentRecord())) {
                                contentSecond = contentSecond + caseSupplement.getTreatmentRecord() + ",";
                            }
                            if (!StringUtils.isEmpty(caseSupplement.getOperationName())) {
                                contentSecond = contentSecond + caseSupplement.getOperationName() + ",";
                            }
                            if (!StringUtils.isEmpty(caseSupplement.getProductInfo())) {
                                contentSecond = contentSecond + caseSupplement.getProductInfo() + ",";
                            }
                            if (!StringUtils.isEmpty(caseSupplement.getAuxiliaryInfo())) {
                                contentSecond = contentSecond + caseSupplement.getAuxiliaryInfo() + ",";
                            }
                            if (!StringUtils.isEmpty(caseSupplement.getDiagnosisInfo())) {
                                contentSecond = contentSecond + caseSupplement.getDiagnosisInfo() + ",";
                            }
                            if (!StringUtils.isEmpty(caseSupplement.getPastHistory())) {
                                contentSecond = contentSecond + caseSupplement.getPastHistory() + ",";
                            }
                            if (!StringUtils.isEmpty(caseSupplement.getFamilyHistory())) {
                                contentSecond = contentSecond + caseSupplement.getFamilyHistory() + ",";
                            }
                            if (!StringUtils.isEmpty(contentSecond)) {
                                contentSecond = contentSecond.substring(0, contentSecond.length() - 1);
                            }
                            doc.addField("contentSecond", contentSecond);
                        }
                    }
                }

                String tagContent = "";
                // The property service's reply is read as responseData holding data_list, where
                // each entry carries resourceId and propertyNameList. A null reply from the
                // service would throw here, and the caller's catch would then report failure.
                Map nameMaps = (Map) resourcePropertyMap.get("responseData");
                List<Map> nameList = null;
                if (nameMaps != null) {
                    nameList = (List) nameMaps.get("data_list");
                    if (!CollectionUtils.isEmpty(nameList)) {
                        for (Map propertyMap : nameList) {
                            // The id match ignores case and skips entries whose resourceId or
                            // propertyNameList is missing or empty.
                            if (propertyMap.get("resourceId") != null && caseBaseinfo.getCaseId().toString().equalsIgnoreCase(propertyMap.get("resourceId").toString())) {
                                if (propertyMap.get("propertyNameList") != null && StringUtils.isNotEmpty(propertyMap.get("propertyNameList").toString())) {
                                    tagContent = tagContent + propertyMap.get("propertyNameList") + ",";
                                }
                            }
                        }
                    }
                }
                // Case tag names are appended after the property names. For example, property
                // names "P" and tags "T1" and "T2" give "P,T1,T2" once the trailing comma is
                // trimmed.
                if (!CollectionUtils.isEmpty(caseTagList)) {
                    for (CaseTag caseTag : caseTagList) {
                        if (caseTag.getCaseId().compareTo(caseBaseinfo.getCaseId()) == 0) {
                            tagContent = tagContent + caseTag.getTagName() + ",";
                        }
                    }
                }
                if (!StringUtils.isEmpty(tagContent)) {
                    tagContent = tagContent.substring(0, tagContent.length() - 1);
                }

                // The combined tag string goes through StringTool.removeDuplicate before storage,
                // because the same label can come from both the property lookup and the case tags.
                doc.addField("tagContent", StringTool.removeDuplicate(tagContent));
                // Creation and publish times are copied as they are, so the index can sort or
                // filter on them.
                doc.addField("createTime", caseBaseinfo.getCreateTime());
                doc.addField("publishTime", caseBaseinfo.getPublishTime());

                doc_list.add(doc);
            }//end_for
            return doc_list;
        }
        // Reached only when case_list is null or empty, so this return gives null.
        return doc_list;
    }
}
