/*
 * Stores and updates customer trend records through iBATIS statements in the customer_trends
 * namespace, mostly by handing a parameter map to the inherited generic helpers. Creation can also
 * write an operation-log row through the location log DAO, reusing the caller's map. Trend records
 * are turned into display maps whose resource link is made absolute. Interaction counters are
 * adjusted one step at a time: the matching trends are loaded, each new value is computed in Java,
 * and it is written back row by row.
 */
package com.daldaro.ws.business.customer.trends.dao.impl.ibatis;

import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.log.op.dao.LogOpLocationDAO;
import com.comm.model.CustomerTrends;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Bean named customerTrendsDAO; binding the generic base to CustomerTrends makes the inherited
 * helpers return that entity.
 */
@Repository("customerTrendsDAO")
public class CustomerTrendsDAOImplIbatis extends GenericDAOIbatisImpl<CustomerTrends> implements CustomerTrendsDAO {
    private static final Logger logger = Logger.getLogger(CustomerTrendsDAOImplIbatis.class);

    /**
     * Prepended to each statement name, by the inherited helpers and by the direct template calls
     * below, so for example the counter statement runs as customer_trends.update_upnum.
     */
    private static String IBATIS_NS_PREFIX = "customer_trends.";

    /**
     * Used only by create, to write an operation log entry for the new trend.
     */
    @Autowired
    LogOpLocationDAO logOpLocationDAO;

    /**
     * Inserts first so the generated id is known before logging; the log entry is written only
     * when the caller supplied opIp, and it is built from the same map, so the caller's map gains
     * opDesc, opTable and opTableId as a side effect.
     */
    @Override
    public Long create(Map paramMap) {
        Long id = create(IBATIS_NS_PREFIX, paramMap);
        if (paramMap.containsKey("opIp")) {
            paramMap.put("opDesc", "动态");
            paramMap.put("opTable", "customer_trends");
            paramMap.put("opTableId", id);
            logOpLocationDAO.create(paramMap);
        }
        return id;
    }

    @Override
    public void update(Map paramMap) {
        update(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public CustomerTrends getById(Long id) {
        return getById(IBATIS_NS_PREFIX, id);
    }

    @Override
    public Page getPageList(Map paramMap) {
        return getPageList(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public List<CustomerTrends> getList(Map paramMap) {
        return getList(IBATIS_NS_PREFIX, paramMap);
    }

    /**
     * Converts the count returned by the inherited helper into the int this interface promises.
     */
    @Override
    public int getCount(Map paramMap) {
        return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
    }


    /**
     * Runs the update_upnum statement directly through the template rather than the generic update
     * helper; which columns it touches is set by that statement's mapping.
     */
    @Override
    public void updateNum(Map paramMap) {
        getSqlMapClientTemplate().update(IBATIS_NS_PREFIX + "update_upnum", paramMap);
    }

    @Override
    public List<HashMap> getListTrendsByCustomerId(Map paramhMap) {
        return getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX + "getListTrendsByCustomerId", paramhMap);
    }

    /**
     * Copies only display fields into a new map; the counters and trend type are left out, and
     * resourceUrl is resolved to an absolute link instead of copied. A null trend throws
     * NullPointerException.
     */
    @Override
    public Map formatMap(CustomerTrends customerTrends) {
        Map returnMap = new HashMap();
        returnMap.put("trendContent", customerTrends.getTrendContent());
        returnMap.put("opDate", customerTrends.getOpDate());
        returnMap.put("opId", customerTrends.getOpId());
        returnMap.put("customerId", customerTrends.getCustomerId());
        returnMap.put("refId", customerTrends.getRefId());
        returnMap.put("resourceId", customerTrends.getResourceId());
        returnMap.put("resourceName", customerTrends.getResourceName());
        String resourceUrl = getResourceUrl(customerTrends);
        returnMap.put("resourceUrl", resourceUrl);
        returnMap.put("headerName", customerTrends.getHeaderName());
        return returnMap;
    }

    private String getResourceUrl(CustomerTrends customerTrends) {
        String refUrl = "";
        if (customerTrends.getResourceUrl().indexOf("http") > -1) {
            refUrl = customerTrends.getResourceUrl();
        } else {
            switch (customerTrends.getTrendType()) {
                case 1:
                    refUrl = new StringBuilder("http://www.site.example/").append(customerTrends.getResourceUrl()).toString();
                    break;
                case 2:
                    refUrl = new StringBuilder("http://www.site.example/").append(customerTrends.getResourceUrl()).toString();
                    break;
                case 4:
                    refUrl = new StringBuilder("http://www.site.example/").append(customerTrends.getResourceUrl()).toString();
                    break;
                case 7:
                    refUrl = new StringBuilder("http://www.site.example/").append(customerTrends.getResourceUrl()).toString();
                    break;
            }
        }
        return refUrl;

    }

    @Override
    public void delete(Map paramMap) {
        delete(IBATIS_NS_PREFIX, paramMap);
    }

    /**
     * Moves one interaction counter by one step for the selected trends. Nothing happens unless
     * resourceType, refId, calcFlag and calcType are all non-empty. Any exception, such as a
     * non-numeric trendsId or calcType, is caught and printed, so the caller never sees a failure
     * and rows not yet reached stay unchanged.
     */
    @Override
    public void updateTrendsStatistics(Map paramMap) {
        try {
            List<CustomerTrends> seleTrendList = null;
            String resourceType = StringTool.getMapString(paramMap, "resourceType");
            String refId = StringTool.getMapString(paramMap, "refId");
            String trendsId = StringTool.getMapString(paramMap, "trendsId");
            String calcFlag = StringTool.getMapString(paramMap, "calcFlag");
            String calcType = StringTool.getMapString(paramMap, "calcType");
            // Starts empty so the single-trend branch can add to it; the search branch replaces
            // it.
            seleTrendList = new ArrayList<CustomerTrends>();

            if (!StringUtils.isEmpty(resourceType)
                    && (!StringUtils.isEmpty(refId))
                    && (!StringUtils.isEmpty(calcFlag))
                    && (!StringUtils.isEmpty(calcType))) {
                // An explicit trendsId narrows the change to that one trend and ignores
                // resourceType and refId for selection.
                if (!StringUtils.isEmpty(trendsId)) {
                    CustomerTrends customerTrendsLimit = getById(Long.valueOf(trendsId));
                    seleTrendList.add(0, customerTrendsLimit);
                } else {
                    Map sele_param_map = new HashMap();
                    sele_param_map.put("trendType", resourceType);
                    // Type 8 trends are matched by the cited id; all other types by resource id,
                    // with opId 0 added to the criteria.
                    if (resourceType.equalsIgnoreCase("8")) {
                        sele_param_map.put("citeId", refId);
                    } else {
                        sele_param_map.put("resourceId", refId);
                        sele_param_map.put("opId", 0);
                    }
                    // isValid 1 is added to the criteria, and paging runs from offset 0 with an
                    // unbounded page size so one call returns every match.
                    sele_param_map.put("isValid", 1);
                    sele_param_map.put("firstResult", 0);
                    sele_param_map.put("maxResult", Long.MAX_VALUE);
                    seleTrendList = getList(sele_param_map);
                }

                if (!CollectionUtils.isEmpty(seleTrendList)) {
                    for (CustomerTrends customerTrends : seleTrendList) {
                        Map up_trends = new HashMap();
                        up_trends.put("id", customerTrends.getId());
                        // calcFlag 2 decrements, clamped at zero; any other value increments.
                        // calcType picks the counter: 1 review, 2 reprint, 3 collection, 4 share,
                        // 5 up. Example: reviewNum 3 with flag 2 and type 1 writes 2; reviewNum 0
                        // writes 0 again.
                        if (calcFlag.equalsIgnoreCase("2")) {//缩减
                            int num = Integer.parseInt(calcType);
                            switch (num) {
                                case 1://评论
                                    if (customerTrends.getReviewNum().compareTo(0L) > 0) {
                                        up_trends.put("reviewNum", customerTrends.getReviewNum() - 1);
                                    } else {
                                        up_trends.put("reviewNum", customerTrends.getReviewNum());
                                    }

                                    break;
                                case 2://转载
                                    if (customerTrends.getReprintNum().compareTo(0L) > 0) {
                                        up_trends.put("reprintNum", customerTrends.getReprintNum() - 1);
                                    } else {
                                        up_trends.put("reprintNum", customerTrends.getReprintNum());
                                    }
                                    break;
                                case 3://收藏
                                    if (customerTrends.getCollectionNum().compareTo(0L) > 0) {
                                        up_trends.put("collectionNum", customerTrends.getCollectionNum() - 1);
                                    } else {
                                        up_trends.put("collectionNum", customerTrends.getCollectionNum());
                                    }
                                    break;
                                case 4 ://分享
                                    if (customerTrends.getShareNum().compareTo(0L) > 0) {
                                        up_trends.put("shareNum", customerTrends.getShareNum() - 1);
                                    } else {
                                        up_trends.put("shareNum", customerTrends.getShareNum());
                                    }
                                    break;
                                case 5://赞
                                    if (customerTrends.getUpNum().compareTo(0L) > 0) {
                                        up_trends.put("upNum", customerTrends.getUpNum() - 1);
                                    } else {
                                        up_trends.put("upNum", customerTrends.getUpNum());
                                    }
                                    break;
                            }
                        } else {//新增
                            // Each new value is computed from the loaded row and written as an
                            // absolute number, e.g. upNum 7 with type 5 writes 8.
                            int num = Integer.parseInt(calcType);
                            switch (num) {
                                case 1://评论
                                    up_trends.put("reviewNum", customerTrends.getReviewNum() + 1);
                                    break;
                                case 2://转载
                                    up_trends.put("reprintNum", customerTrends.getReprintNum() + 1);
                                    break;
                                case 3://收藏
                                    up_trends.put("collectionNum", customerTrends.getCollectionNum() + 1);
                                    break;
                                case 4 ://分享
                                    up_trends.put("shareNum", customerTrends.getShareNum() + 1);
                                    break;
                                case 5://赞
                                    up_trends.put("upNum", customerTrends.getUpNum() + 1);
                                    break;
                            }

                        }
                        // One update per trend; the map always holds id and, for calcType 1 to 5,
                        // one counter, so an unknown calcType issues an update carrying only id.
                        update(up_trends);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



}
