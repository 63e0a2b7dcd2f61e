/*
 * Implements the customer service on top of the customer DAO. Writes are wrapped in a
 * BaseResponseObject instead of throwing. Each successful update also adds a row to the customer
 * queue table in the same transaction, so the change can be picked up incrementally. Solr paging
 * is built from page parameters taken from the request map. Read methods marked NOT_SUPPORTED run
 * outside any transaction, and all other methods take the class-level transaction, which rolls
 * back on any Exception.
 */
package com.daldaro.ws.business.customerbaseinfo.service.impl;

import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.customerbaseinfo.service.CustomerBaseinfoService;
import com.daldaro.ws.business.queue.dao.QueueCustomerDAO;
import com.daldaro.ws.search.solr.service.CustomerSearchService;
import com.comm.model.CustomerBaseinfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("customerBaseinfoService")
@Transactional(rollbackFor = Exception.class)
public class CustomerBaseinfoServiceImpl implements CustomerBaseinfoService {

    @Autowired
    CustomerBaseinfoDAO dao;
    
    @Autowired
    QueueCustomerDAO queueCustomerDao;
    
    @Autowired
    CustomerSearchService customerSearchService; 

    @Override
    public BaseResponseObject create(Map paramMap) {

        BaseResponseObject responseObject = new BaseResponseObject();
        // The status starts false, so every path that fails before the end of the try block
        // returns false.
        responseObject.setResponseStatus(Boolean.FALSE);

        try {
            // The DAO receives paramMap only after it has passed through
            // MapUtil.changeVisitSiteId.
            MapUtil.changeVisitSiteId(paramMap);
            // The value the DAO insert returns becomes the response key, and the status turns true
            // only once the insert has returned.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        } finally {
            // The response code is set to an empty string on both the success and the failure
            // path.
            responseObject.setResponseCode("");
        }

        return responseObject;
    }
    
    @Override
    public BaseResponseObject update(Map paramMap) {

    	BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        
        try {
        	// The record update and the queue insert below share one transaction, so they are kept
        	// or undone together.
        	dao.update(paramMap);
        	
        	//将修改信息添加进入客户队列表  用户增量更新
        	String customerId = paramMap.get("customerId") != null ? paramMap.get("customerId").toString()
        			: String.valueOf(dao.getById(Long.valueOf(paramMap.get("id").toString())).getCustomerId());
        	// The customerId comes from paramMap when present. Otherwise the record is loaded by
        	// "id" and its customerId is used, and a missing record there throws into the catch
        	// below.
        	Map queueMap = new HashMap();
        	queueMap.put("customerId", customerId);
        	// Each queue row stores the customerId with fixed type and state values, all as
        	// strings.
        	queueMap.put("queueType", "3");
        	queueMap.put("opState", "0");
        	queueCustomerDao.create(queueMap);
        	responseObject.setResponseStatus(Boolean.TRUE);
        	
        } catch (Exception ex) {
        	ex.printStackTrace();
        	// The exception is caught here, so the transaction proxy never sees it. Marking the
        	// transaction rollback-only undoes dao.update if the queue insert fails.
        	TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            responseObject.setResponseMessage("update error");
        } finally {
        	responseObject.setResponseCode("");
        }
        
        return responseObject;

    }
    
    
    

    /**
     * NOT_SUPPORTED suspends any transaction the caller has open while this read runs.
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public CustomerBaseinfo getById(Long id) {

        return dao.getById(id);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public Page getPageList(Map paramMap) {

        return dao.getPageList(paramMap);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public List<CustomerBaseinfo> getList(Map paramMap) {

        return dao.getList(paramMap);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public Integer getCount(Map paramMap) {

        return dao.getCount(paramMap);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public List<CustomerBaseinfo> getByWebsite(String perWebsite) {

        return dao.getByWebsite(perWebsite);
    }

    /**
     * With no propagation override, this method and getSearchPageList run in the class-level
     * transaction.
     */
    @Override
    public int getSearchCount(Map map) {
        return dao.getSearchCount(map);
    }

    @Override
    public Page getSearchPageList(Map paramMap) {
        return dao.getSearchPageList(paramMap);
    }
    
    
    
    @Override
    public Page getSearchPageListBySolr(Map paramMap) {
        // The page index defaults to 1 and the page size to 0. For example, page 3 with pageSize
        // 20 gives firstResult 40 and maxResult 20, while a missing pageSize makes both 0.
        int pageIndex = paramMap.get("page")==null?1:Integer.parseInt(paramMap.get("page").toString());
        int pageSize = paramMap.get("pageSize")==null?0:Integer.parseInt(paramMap.get("pageSize").toString());
        int firstResult = pageIndex*pageSize-pageSize;
        int maxResult = pageSize;
        
        // Both offsets are written into the caller's own map, which is then passed to the Solr
        // search service.
        paramMap.put("firstResult", firstResult);
        paramMap.put("maxResult", maxResult);
        
        //根据条件去查询solr数据
        Map customerSolrMap = customerSearchService.getMapListBySolr(paramMap);
        
        List<Map> resultMap = new ArrayList<Map>();
        int totalCount = 0;
        
        // Results are read only when both the Solr map and its "responseData" map are non-empty.
        // Otherwise the page holds an empty list and a total of 0.
        if(!CollectionUtils.isEmpty(customerSolrMap) && !CollectionUtils.isEmpty((Map)customerSolrMap.get("responseData"))){
        	totalCount = (Integer)((Map)customerSolrMap.get("responseData")).get("total_count");
        	resultMap = (List<Map>)((Map)customerSolrMap.get("responseData")).get("data_list");
        }
        
        System.out.println("查询出resultMap"+resultMap);
        // The Page takes the rows, the Solr total and the pageSize and pageIndex worked out above.
        Page pageObj = new Page(resultMap, totalCount, pageSize ,  pageIndex);
        
        return pageObj;
    }
}
