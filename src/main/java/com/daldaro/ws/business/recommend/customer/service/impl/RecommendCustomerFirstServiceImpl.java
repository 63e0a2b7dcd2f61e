/*
 * Manages first-level customer recommendation records through RecommendCustomerFirstDAO, and reads
 * CMS recommend entries through RecommendDAO to narrow some queries. Each write method wraps one
 * DAO call in a BaseResponseObject whose status starts false and turns true only if the call
 * returns without throwing. Exceptions are caught and printed, so callers see a false status
 * instead of an exception. getMapList and getMapById add fixed filters to the caller's own map,
 * query the DAO, wrap each row from dao.formatMap under "recommend_customer", and return the
 * response bean converted to a Map.
 */
package com.daldaro.ws.business.recommend.customer.service.impl;

import com.daldaro.ws.business.cms.recommend.dao.RecommendDAO;
import com.daldaro.ws.business.recommend.customer.dao.RecommendCustomerFirstDAO;
import com.daldaro.ws.business.recommend.customer.service.RecommendCustomerFirstService;
import com.comm.model.CmsRecommend;
import com.comm.model.RecommendCustomerFirst;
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
 * Every public method runs in a transaction that rolls back on any Exception, except the read
 * methods, which opt out with NOT_SUPPORTED.
 */
@Service("recommendCustomerFirstService")
@Transactional(rollbackFor = java.lang.Exception.class)
public class RecommendCustomerFirstServiceImpl implements RecommendCustomerFirstService {
    @Autowired
    RecommendCustomerFirstDAO dao;
    /**
     * Used only by getRecommendList to load CMS recommend entries for one column.
     */
    @Autowired
    RecommendDAO recommendDao;

    /**
     * create
     *
     * @return BaseResponseObject
     */
    @Override
    public BaseResponseObject create(Map paramMap) {
       BaseResponseObject responseObject = new BaseResponseObject();
       // Starting from false means any path that fails before the end returns an unsuccessful
       // response.
       responseObject.setResponseStatus(false);
       try {
           String customerId = StringTool.getMapString(paramMap,"customerId");
           String recommendCustomerId = StringTool.getMapString(paramMap,"recommendCustomerId");
           // pk stays 0 if either id is empty or an active pair already exists, and the response
           // still reports success; for example, customerId "5" with an empty recommendCustomerId
           // inserts nothing and returns status true with pk 0.
           Long pk = 0L;
           if (!StringUtils.isEmpty(customerId) &&
                   !StringUtils.isEmpty(recommendCustomerId)){
               // Duplicate check: a row is inserted only if no valid (isValid 1) row exists for
               // this customer and recommended-customer pair. The check and the insert are two
               // separate DAO calls.
               Map existMap = new HashMap();
               existMap.put("customerId",customerId);
               existMap.put("recommendCustomerId",recommendCustomerId);
               existMap.put("isValid",1);
               List<RecommendCustomerFirst> recommendCustomerFirst = dao.getList(existMap);
               if (CollectionUtils.isEmpty(recommendCustomerFirst)){
                   // The whole request map is passed in, not just the two ids, so any other keys
                   // the caller sent also reach the DAO.
                   pk = dao.create(paramMap);
               }
           }
           responseObject.setResponsePk(pk);
           responseObject.setResponseStatus(true);
       } catch (Exception ex){
           ex.printStackTrace();
           // Status stays false here, so the caller gets "create error" with no key.
           responseObject.setResponseMessage("create error");
       }finally {
           // Runs on both the success and the failure path, so the code is always empty.
           responseObject.setResponseCode("");
       }
       return responseObject;
    }
    /**
     * update
     *
     * @return BaseResponseObject
     */
    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // A true status means only that the call did not throw, not that any row matched.
            dao.update(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception ex){
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");
        }finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }
    /**
     * delete
     *
     * @return BaseResponseObject
     */
    @Override
    public BaseResponseObject delete(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // As with update, success here only means the DAO call did not throw.
            dao.delete(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception ex){
            ex.printStackTrace();
            responseObject.setResponseMessage("delete error");
        }finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }
    /**
     * getById
     *
     * @return RecommendCustomerFirst
     */
    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public RecommendCustomerFirst getById(Long id) {
        // Reads run outside any transaction because of NOT_SUPPORTED.
        return dao.getById(id);
    }
    /**
     * pageList
     *
     * @return Page
     */
    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap){
        return dao.getPageList(paramMap);
    }
    /**
     * List
     *
     * @return List<RecommendCustomerFirst>
     */
    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public List<RecommendCustomerFirst> getList(Map paramMap){
        return dao.getList(paramMap);
    }
    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap){
        return dao.getCount(paramMap);
    }

    @Override
    public BaseResponseObject truncate() {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // On failure the message text is "create error", the same text create uses.
            dao.truncate();
            responseObject.setResponseStatus(true);
        } catch (Exception ex){
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        }finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(false,"","");
        try {
            String customerId = StringTool.getMapString(paramMap,"customerId");

            // These keys are written into the caller's own map, so they persist after the call and
            // filter the dao.getList query below.
            paramMap.put("isValid","1");
            paramMap.put("orderByLastUpdateTime","1");

            String logoUseFlag = StringTool.getMapString(paramMap,"logoUseFlag");
            String visitSiteId = StringTool.getMapString(paramMap,"visitSiteId");
            String scene = StringTool.getMapString(paramMap,"scene");

            String sortType = StringTool.getMapString(paramMap,"sortType");
            String sortIdDesc = StringTool.getMapString(paramMap,"sortIdDesc");
            // sortType defaults to "1" only when the caller gave neither sortType nor sortIdDesc.
            if (StringUtils.isEmpty(sortType) &&
                    StringUtils.isEmpty(sortIdDesc)){
                sortType = "1";
                paramMap.put("sortType",sortType);
            }

            // Collects the refId of each CMS recommend entry, each followed by a comma, before
            // StringTool.splitTail is applied.
            StringBuffer ref_id_list = new StringBuffer("");

            // With no customerId, the query is limited to the customers recommended in column 113.
            if (StringUtils.isEmpty(customerId)) {
                // no customer given: restrict to the customers recommended in column 113
                List<CmsRecommend> recommend_list_1 = getRecommendList(113L);
                if (!CollectionUtils.isEmpty(recommend_list_1)){
                    for (int i=0;i<recommend_list_1.size();i++){
                        CmsRecommend re = recommend_list_1.get(i) ;
                        ref_id_list.append(re.getRefId()) ;
                        ref_id_list.append(",") ;
                    }
                }
                ref_id_list = StringTool.splitTail(ref_id_list);
                // If column 113 has no entries, no id filter is added and the query is not
                // narrowed. Otherwise the StringBuffer itself goes into the map, and sortType
                // becomes "2" whenever sortIdDesc is empty. For example, no sort keys at all gives
                // "1" and then "2", and a caller's "3" also becomes "2".
                if (!CollectionUtils.isEmpty(recommend_list_1)) {
                    paramMap.put("recommendCustomerIdList", ref_id_list);

                    if (!StringUtils.isEmpty(sortType) &&
                            StringUtils.isEmpty(sortIdDesc)) {
                        sortType = "2";
                        paramMap.put("sortType", sortType);
                    }
                }
            }

            // The query uses the mutated paramMap, including the validity, ordering, sort and any
            // id-list keys set above.
            List<RecommendCustomerFirst> recommend_list = dao.getList(paramMap) ;

            Map responseData = new HashMap() ;
            List<Map> respList = getFormatData(recommend_list,logoUseFlag,visitSiteId,scene) ;
            if (!CollectionUtils.isEmpty(respList)){
                responseData.put("data_list",respList);

                // The total comes from a separate map that keeps only the validity, customerId and
                // relationshipList "1,3" filters with an unbounded range. It ignores the
                // column-113 id list and the sort keys, so data_rows can differ from the size of
                // data_list.
                int all_size=0;
                Map all_map = new HashMap();
                all_map.put("isValid",1);
                all_map.put("customerId",customerId);
                all_map.put("relationshipList","1,3");
                all_map.put("firstResult",0);
                all_map.put("maxResult",Long.MAX_VALUE);

                all_size = getCount(all_map);
                responseData.put("data_rows",all_size);

                responseObject.setResponseData(responseData);
                responseObject.setResponseStatus(true);
            } else {
                // When nothing matches, no data is attached and the status stays false.
                responseObject.setResponseMessage("NO DATA");
                responseObject.setResponseStatus(false);
            }
        } catch (Exception ex){
            // The exception is only printed, and the response keeps whatever was set before it;
            // the method still returns a map.
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map getMapById(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(false,"","");
        try {
            // These values overwrite any the caller supplied, so at most one valid row comes back;
            // the key that picks the row must already be in the caller's map.
            paramMap.put("isValid",1);
            paramMap.put("firstResult",0);
            paramMap.put("maxResult",1);

            String logoUseFlag = StringTool.getMapString(paramMap,"logoUseFlag");
            String visitSiteId = StringTool.getMapString(paramMap,"visitSiteId");
            String scene = StringTool.getMapString(paramMap,"scene");

            List<RecommendCustomerFirst> video_list = dao.getList(paramMap);

            Map responseData = new HashMap() ;
            List<Map> respList = getFormatData(video_list,logoUseFlag,visitSiteId,scene) ;
            if (!CollectionUtils.isEmpty(respList)){
                responseData.put("data_list",respList);
            } else {
                // Unlike getMapList, an empty result still ends with status true, an empty
                // responseData and the message "NO DATA".
                responseObject.setResponseMessage("NO DATA");
            }

            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(true);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }
    /**
     * Returns an empty list for null or empty input. Otherwise it returns one map per record, in
     * input order, each holding the result of dao.formatMap under "recommend_customer".
     */
    public List<Map> getFormatData(List<RecommendCustomerFirst> recommend_list,String logoUseFlag,String visitSiteId,String scene) {
        List<Map> respList = new ArrayList<Map>() ;
        StringBuffer customerName = new StringBuffer("") ;
        StringBuffer customerLogoUrl = new StringBuffer("") ;
        if (CollectionUtils.isEmpty(recommend_list)) {
            return respList ;
        }

        if (!CollectionUtils.isEmpty(recommend_list)){
            for (RecommendCustomerFirst recommendCustomerFirst : recommend_list){
                Map map = new HashMap();
                map.put("recommend_customer",dao.formatMap(recommendCustomerFirst,logoUseFlag,visitSiteId,scene));
                respList.add(map) ;
            }
            return respList ;
        }
        return respList ;
    }
    /**
     * Loads all valid CMS recommend entries owned by the given column, from offset 0 with a
     * Long.MAX_VALUE limit, and prints the count to standard output.
     */
    private List<CmsRecommend> getRecommendList(Long columnId) {
        Map paramMap = new HashMap() ;
        paramMap.put("firstResult",0);
        paramMap.put("maxResult",Long.MAX_VALUE);

        paramMap.put("isValid",1);
        paramMap.put("ownerColumnId",columnId);

        List<CmsRecommend> return_list = recommendDao.getList(paramMap);
        System.out.println("return_list="+return_list.size()) ;
        return return_list ;
    }
}
