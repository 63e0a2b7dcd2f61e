/*
 * Spring service behind SearchService: create, update and the plain reads go straight to
 * SearchDAO, while getPageListBySolr sends one keyword to four Solr search services and merges
 * their answers into a single Page. Create and update catch their own exceptions and report the
 * outcome through a BaseResponseObject instead of throwing. Most read methods run with
 * transactions suspended. getPageListBySolr writes firstResult, maxResult, orderMap and eqMap into
 * the caller's map, and it replaces eqMap before each service call, so each search sees only the
 * eqMap set just before it.
 */
package com.daldaro.ws.business.search.service.impl;

import com.daldaro.ws.business.search.dao.SearchDAO;
import com.daldaro.ws.business.search.service.SearchService;
import com.daldaro.ws.search.solr.service.CaseSearchService;
import com.daldaro.ws.search.solr.service.DocSearchService;
import com.daldaro.ws.search.solr.service.TopicSearchService;
import com.daldaro.ws.search.solr.service.VideoSearchService;
import com.comm.model.SearchModel;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-level rollbackFor covers every method without its own annotation. Because create and
 * update catch exceptions themselves, a DAO failure does not leave them through the transactional
 * proxy.
 */
@Service("searchService")
@Transactional(rollbackFor = { Exception.class })
public class SearchServiceImpl implements SearchService {

	@Autowired
	SearchDAO dao;
	
	@Autowired
	VideoSearchService videoSearchService;
	@Autowired
	DocSearchService docSearchServcice;
	@Autowired
	TopicSearchService topicSearchService;
	@Autowired
	CaseSearchService caseSearchService;
	
	/**
	 * 创建
	 * 
	 * @param paramMap
	 * @return
	 */
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false, so any exception from the DAO leaves failure reported; it becomes
		// true only after dao.create returns, and its result is stored as the response key.
		responseObject.setResponseStatus(false);

		try {
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			// The finally block sets the response code to an empty string on both success and
			// failure.
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	/**
	 * 更新
	 * 
	 * @param paramMap
	 * @return
	 */
	public BaseResponseObject update(Map paramMap) {

		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);

		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally {
			responseObject.setResponseCode("");
		}

		return responseObject;
	}

	/**
	 * 根据指定id获取实体
	 * 
	 * @param id
	 * @return
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public SearchModel getById(Long id) {
		return dao.getById(id);
	}

	/**
	 * 获得当前页
	 * 
	 * @param pCondition
	 * @return
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map pCondition) throws Exception {
		return dao.getPageList(pCondition);
	}

	/**
	 * 关联资源分页
	 * 
	 * @param paramMap
	 * @return
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageListAssociated(Map paramMap) {
		return dao.getPageListAssociated(paramMap);
	}

	/**
	 * 获取关联资源总数（非分页）
	 * 
	 * @param paramMap
	 * @return
	 */
	@Override
	public int getAssociatedCount(Map paramMap) {
		return dao.getAssociatedCount(paramMap);
	}

	@SuppressWarnings("unchecked")
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<Map> getList(Map paramMap) throws Exception {
		// On a DAO exception the stack trace is printed and null is returned instead of throwing,
		// so callers must be ready for a null list.
		List<Map> mapList = null;
		try {
			mapList = dao.getList(paramMap);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return mapList;
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map pCondition) {
		return dao.getCount(pCondition);
	}

	@Override
	public HashMap<String, Object> queryByUnReCommend(Map pCondition) {
		HashMap<String, Object>  result = new HashMap<>();
		// The total and the rows come from two separate DAO queries that use the same condition
		// map.
		result.put("total", dao.queryByUnReCommendCount(pCondition));
		result.put("rows", dao.queryByUnReCommend(pCondition));
		return result;
	}

	/**
	 * 调用solr服务器获得资源的集合
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageListBySolr(Map pCondition) throws Exception {
		//关建字字段
		String keyword = StringTool.getMapString(pCondition, "keyword");
		//当前页
		int pageIndex = pCondition.get("page") == null ? 1 : Integer.parseInt(pCondition.get("page").toString());
		//每页显示资源数
		int pageSize = pCondition.get("pageSize") == null ? 0 : Integer.parseInt(pCondition.get("pageSize").toString());
		
		//从第几条开始
		int  firstResult = (pageIndex * pageSize) -pageSize;
		//每页最大的显示数
		int maxResult = pageSize;
		// These values are derived from the page and pageSize entries. Worked example: page 3 and
		// pageSize 10 give firstResult (3*10)-10 = 20 and maxResult 10. If page is missing it
		// defaults to 1. If pageSize is missing, both values are 0.
		pCondition.put("firstResult", firstResult);
		pCondition.put("maxResult", maxResult);
		//查询param
		Map sortMap = new HashMap();
		// The same sort map is shared by all four searches below.
		sortMap.put("publishTime", 2);
		pCondition.put("orderMap", sortMap);
		
		//视频
		Map videoMap = new HashMap();
		videoMap.put("videoName", keyword);
		videoMap.put("videoAuthor", keyword);
		videoMap.put("videoTranslator", keyword);
		videoMap.put("videoSource", keyword);
		videoMap.put("videoAbstract", keyword);
		videoMap.put("trueName", keyword);
		videoMap.put("tagContent", keyword);
		videoMap.put("indexType", "video");
		pCondition.put("eqMap", videoMap);
		/* 返回参数列表 */
		Map video_map_list = videoSearchService.getMapList(pCondition);
		//话题
		Map topicMap = new HashMap();
		topicMap.put("topicName",  keyword);
		topicMap.put("topicDiscuss",  keyword);
		topicMap.put("trueName",keyword);
		topicMap.put("tagContent", keyword);
		topicMap.put("indexType", "topic");
		pCondition.put("eqMap", topicMap);
		/* 返回参数列表 */
		Map topic_map_list = topicSearchService.getMapList(pCondition);
		
		//病例
		Map caseMap = new HashMap();
		caseMap.put("caseName",  keyword);
		caseMap.put("trueName", keyword);
		caseMap.put("contentFirst",  keyword);
		caseMap.put("contentSecond",  keyword);
		//病例标签
		caseMap.put("tagContent", keyword);
		caseMap.put("indexType", "case");
		pCondition.put("eqMap", caseMap);
		/* 返回参数列表 */
		Map case_map_list = caseSearchService.getMapList(pCondition);
		//文档
		Map docMap = new HashMap();
		docMap.put("docName", keyword);
		docMap.put("docAuthor", keyword);
		docMap.put("docTranslator", keyword);
		docMap.put("docSource", keyword);
		docMap.put("docAbstract", keyword);
		docMap.put("refCustomerName", keyword);
		docMap.put("tagContent", keyword);
		docMap.put("indexType", "doc");
		pCondition.put("eqMap", docMap);
		Map doc_map_list = docSearchServcice.getMapList(pCondition);
		//返回的结果
		List<Map> resultMap = new ArrayList<Map>();
		List<Map> resourceListMap = new ArrayList<Map>();
		//资源的最终结果集
		List<Map> dataListMap = new  ArrayList<Map>();
		
		// Results are gathered in the order video, doc, topic, case. That differs from the query
		// order and fixes the order of rows in the merged list.
		resultMap.add(video_map_list);
		resultMap.add(doc_map_list);
		resultMap.add(topic_map_list);
		resultMap.add(case_map_list);
		
		System.out.println("话题的详细信息是topic_map_list:"+topic_map_list);
		
		int  totalCount = 0;
		// A source is skipped when its result or its responseData map is null or empty. Otherwise
		// total_count is cast to Integer and data_list to a List of maps.
		for(int i=0;i<resultMap.size();i++){
			if(resultMap != null && resultMap.get(i)!=null
					&& !CollectionUtils.isEmpty((Map)resultMap.get(i).get("responseData"))){
				System.out.println("查询出的结果集是responseData：" + (Map)resultMap.get(i).get("responseData"));
				//资源的总数
				totalCount = totalCount + (Integer)((Map)resultMap.get(i).get("responseData")).get("total_count");
				resourceListMap = (List<Map>) ((Map)resultMap.get(i).get("responseData")).get("data_list");
				// Every service receives the same firstResult and maxResult, so rows are appended
				// per type rather than cut as one slice of the combined total.
				for(int j=0 ;j<resourceListMap.size();j++){
					dataListMap.add(resourceListMap.get(j));
				}
				
			}
			
			
		}
		System.out.println("病例的结果总数是dataListMap:"+dataListMap.size());
		System.out.println("病例的结果总数是totalCount:"+totalCount);
		// The Page holds the appended rows, the summed total and the requested pageSize and page
		// index.
		Page pageObj = new Page(dataListMap, totalCount, pageSize, pageIndex);
		return pageObj;
	}

	
}
