/*
 * Data access for CmsTopic records through iBATIS. The create, update, lookup, count, delete and
 * page-list methods pass the "cms_topic." namespace prefix to the inherited generic methods. The
 * search methods call the SqlMapClientTemplate directly with statement ids built from that prefix.
 * getSearchPageList writes paging keys into the caller's map before it runs the count and then the
 * list query. formatMap and formatSolrMap flatten one topic into a map with defaults for null
 * fields, and turn relative storage paths into absolute URLs.
 */
package com.daldaro.ws.business.cms.topic.dao.impl.ibatis;

import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.comm.model.CmsTopic;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.stereotype.Repository;

@Repository("topicDAO")
public class TopicDAOImplIbatis extends GenericDAOIbatisImpl<CmsTopic> implements TopicDAO{
	
	private static final Logger logger = Logger.getLogger(TopicDAOImplIbatis.class);
	
	/**
	 * Every statement id here is this prefix plus a statement name, for example
	 * "cms_topic.getSearchList".
	 */
	private static String IBATIS_NS_PREFIX = "cms_topic.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX,paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX,paramMap);
	}

	@Override
	public CmsTopic getById(Long id) {
		return getById(IBATIS_NS_PREFIX,id);
	}

	
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsTopic> getList(Map paramMap) {
		// An absent visitSiteId leaves the list exactly as the query returned it.
		String visitSiteId= StringTool.getMapString(paramMap, "visitSiteId");
		List<CmsTopic> topicList=getList(IBATIS_NS_PREFIX, paramMap);
		
		// Names are filled in only when rows came back and a visitSiteId was given; for site "10"
		// the list is returned untouched.
		if(!CollectionUtils.isEmpty(topicList) && !StringUtils.isEmpty(visitSiteId)){
			if(!visitSiteId.equalsIgnoreCase("10")){
				// The CmsTopic objects are changed in place, so the caller gets the same instances
				// with topicName set.
				for(CmsTopic cmsTopic:topicList){
					if(cmsTopic.getTopicName()!=null){
						// A topic that already has a name keeps it.
						continue;
					}else if(cmsTopic.getTopicDiscuss()!=null){
						// The length counts UTF-16 chars of toString(). A 25-char discussion gives
						// a 20-char name; a 12-char one is used whole.
						if(cmsTopic.getTopicDiscuss().toString().length()>20){//标题只显示20个字符
							cmsTopic.setTopicName(cmsTopic.getTopicDiscuss().toString().substring(0,20));
						}else{
							cmsTopic.setTopicName(cmsTopic.getTopicDiscuss().toString());
						}
					}else{
						// A topic with neither name nor discussion gets this fixed placeholder
						// name.
						cmsTopic.setTopicName("看图讨论");//无标题，无摘要
					}
				}
				return topicList;
			}else{
				return topicList;
			}
		}else{
			return topicList;
		}
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	
	@Override
	public void delete(Map paramMap) {
		delete(IBATIS_NS_PREFIX, paramMap);
	}
	
	@Override
	public Map formatMap(CmsTopic cmsTopic){
		// Every key is put whether or not the topic or field is null. Counts and ids default to 0,
		// text and times default to "", and flag-like fields default to the string "0". A null
		// cmsTopic therefore yields a map made only of defaults.
		Map returnMap=new HashMap();
		
		if(cmsTopic!=null && cmsTopic.getTopicId()!=null){
			returnMap.put("topicId",cmsTopic.getTopicId());
		}else{
			returnMap.put("topicId",0);
		}
		
		if(cmsTopic!=null && cmsTopic.getTopicName()!=null){
			returnMap.put("topicName",cmsTopic.getTopicName());
		}else{
			returnMap.put("topicName","");
		}
		
		if(cmsTopic!=null && cmsTopic.getTopicDiscuss()!=null){
			returnMap.put("topicDiscuss",cmsTopic.getTopicDiscuss());
		}else{
			returnMap.put("topicDiscuss","");
		}
		
		if(cmsTopic!=null && cmsTopic.getCreateTime()!=null){
			returnMap.put("createTime",cmsTopic.getCreateTime());
		}else{
			returnMap.put("createTime","");
		}
		
		if(cmsTopic!=null && cmsTopic.getPageStoragePath()!=null){
			// The null check above is required, because getPageStoragePath dereferences the path
			// without checking it.
			returnMap.put("pageStoragePath",getPageStoragePath(cmsTopic));
		}else{
			returnMap.put("pageStoragePath","");
		}
		
		if(cmsTopic!=null && cmsTopic.getWebStoragePath()!=null){
			returnMap.put("webStoragePath",getWebStoragePath(cmsTopic));
		}else{
			returnMap.put("webStoragePath","");
		}
		
		if(cmsTopic!=null && cmsTopic.getPublishTime()!=null){
			returnMap.put("publishTime",cmsTopic.getPublishTime());
		}else{
			returnMap.put("publishTime","");
		}
		
		if(cmsTopic!=null && cmsTopic.getCustomerId()!=null){
			returnMap.put("customerId",cmsTopic.getCustomerId());
		}else{
			returnMap.put("customerId",0);
		}
		if(cmsTopic!=null && cmsTopic.getFollowFansNum()!=null){
			returnMap.put("followFansNum",cmsTopic.getFollowFansNum());
		}else{
			returnMap.put("followFansNum",0);
		}
		if(cmsTopic!=null && cmsTopic.getCollectionNum()!=null){
			returnMap.put("collectionNum",cmsTopic.getCollectionNum());
		}else{
			returnMap.put("collectionNum",0);
		}
		if(cmsTopic!=null && cmsTopic.getPreferUpNum()!=null){
			returnMap.put("preferUpNum",cmsTopic.getPreferUpNum());
		}else{
			returnMap.put("preferUpNum",0);
		}
		if(cmsTopic!=null && cmsTopic.getReprintNum()!=null){
			returnMap.put("reprintNum",cmsTopic.getReprintNum());
		}else{
			returnMap.put("reprintNum",0);
		}
		if(cmsTopic!=null && cmsTopic.getReviewNum()!=null){
			returnMap.put("reviewNum",cmsTopic.getReviewNum());
		}else{
			returnMap.put("reviewNum",0);
		}
		if(cmsTopic!=null && cmsTopic.getBrowseNum()!=null){
			returnMap.put("browseNum",cmsTopic.getBrowseNum());
		}else{
			returnMap.put("browseNum",0);
		}
		if(cmsTopic!=null && cmsTopic.getSortListAuthority()!=null){
			returnMap.put("sortListAuthority",cmsTopic.getSortListAuthority());
		}else{
			returnMap.put("sortListAuthority","0");
		}
		if(cmsTopic!=null && cmsTopic.getSortAuthoritySecondary()!=null){
			returnMap.put("sortAuthoritySecondary",cmsTopic.getSortAuthoritySecondary());
		}else{
			returnMap.put("sortAuthoritySecondary","0");
		}
		if(cmsTopic!=null && cmsTopic.getIsValid()!=null){
			returnMap.put("isValid",cmsTopic.getIsValid());
		}else{
			returnMap.put("isValid","0");
		}
		if(cmsTopic!=null && cmsTopic.getIsHeader()!=null){
			returnMap.put("isHeader",cmsTopic.getIsHeader());
		}else{
			returnMap.put("isHeader","0");
		}
		
		
		
		return returnMap;
	}
	
    private  String getPageStoragePath(CmsTopic cmsTopic){
		
		String refUrl="";
    	
		if(cmsTopic.getPageStoragePath().indexOf("http")>-1){
    		refUrl=cmsTopic.getPageStoragePath();
    	}else{
    		refUrl="http://www.medsite.example/"+cmsTopic.getPageStoragePath();
    	}
    	
		return refUrl;
	}
    
    @Override
    public  String getWebStoragePath(CmsTopic cmsTopic){
		
		String refUrl="";
    	
		if(cmsTopic.getWebStoragePath().indexOf("http")>-1){
    		refUrl=cmsTopic.getWebStoragePath();
    	}else{
    		refUrl="http://m.medsite.example/"+cmsTopic.getWebStoragePath();
    	}
		
		return refUrl;
	}
    
    @Override
	public int getSearchCount(Map paramMap) {
		// The mapped statement must return an Integer, which is unboxed to the int result.
		return (Integer)getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX+"getSearchCount", paramMap);
	}
	
    @Override
	public List<CmsTopic> getSearchList(Map paramMap) {
		return getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX+"getSearchList", paramMap);
	}

    @Override
	public Page getSearchPageList(Map paramMap) {
		// A missing page means page 1 and a missing pageSize means 0, so without pageSize both
		// paging keys come out as 0.
		int pageIndex = paramMap.get("page")==null?1:Integer.parseInt(paramMap.get("page").toString());//第几页
		int pageSize = paramMap.get("pageSize")==null?0:Integer.parseInt(paramMap.get("pageSize").toString());//每页多少条
		// startIndex is (page-1)*pageSize. For page 3 with pageSize 10 this gives startIndex 20.
		int startIndex = pageIndex*pageSize-pageSize;//从第几条开始
		// endIndex holds the row count (10 in that example), not the index of the last row.
		int endIndex = pageSize; //查询条数
		// These keys are written into the caller's map, so they persist after return and also
		// reach the count query.
		paramMap.put("startIndex",startIndex);
		paramMap.put("endIndex",endIndex);
		
		// The count runs before the list query, and both use the same mutated map.
		int totalCount=getSearchCount(paramMap);
		Page pageObj=new Page(getSearchList(paramMap), totalCount, pageSize, pageIndex);
		
		return pageObj;
	}
	
    @Override
	public Map formatSolrMap(CmsTopic cmsTopic){
		Map returnMap=new HashMap();
		
		
   		if(cmsTopic!=null && cmsTopic.getTopicId()!=null){
   			returnMap.put("id",cmsTopic.getTopicId());
   		}else{
   			returnMap.put("id",0);
   		}
   		
   		if(cmsTopic!=null && cmsTopic.getTopicName()!=null){
   			returnMap.put("title",cmsTopic.getTopicName());
   		}else{
   			returnMap.put("title","");
   		}
   		
   		if(cmsTopic!=null && cmsTopic.getTopicDiscuss()!=null){
   			returnMap.put("summary",cmsTopic.getTopicDiscuss());
   		}else{
   			returnMap.put("summary","");
   		}
   		
   		if(cmsTopic!=null && cmsTopic.getPageStoragePath()!=null){
   			returnMap.put("toUrl",getPageStoragePath(cmsTopic));
   		}else{
   			returnMap.put("toUrl","");
   		}
   		
   		if(cmsTopic!=null && cmsTopic.getPublishTime()!=null){
   			returnMap.put("publishTime",cmsTopic.getPublishTime());
   		}else{
   			returnMap.put("publishTime","");
   		}
   		
   		if(cmsTopic!=null && cmsTopic.getCustomerId()!=null){
   			returnMap.put("customerId",cmsTopic.getCustomerId());
   		}else{
   			returnMap.put("customerId",0);
   		}	
   		if(cmsTopic!=null && cmsTopic.getCollectionNum()!=null){
   			returnMap.put("collNum",cmsTopic.getCollectionNum());
   		}else{
   			returnMap.put("collNum",0);
   		}
   		if(cmsTopic!=null && cmsTopic.getPreferUpNum()!=null){
   			returnMap.put("upNum",cmsTopic.getPreferUpNum());
   		}else{
   			returnMap.put("upNum",0);
   		}
   		if(cmsTopic!=null && cmsTopic.getReprintNum()!=null){
   			returnMap.put("reprintNum",cmsTopic.getReprintNum());
   		}else{
   			returnMap.put("reprintNum",0);
   		}
   		if(cmsTopic!=null && cmsTopic.getReviewNum()!=null){
   			returnMap.put("reviewNum",cmsTopic.getReviewNum());
   		}else{
   			returnMap.put("reviewNum",0);
   		}
   		if(cmsTopic!=null && cmsTopic.getBrowseNum()!=null){
   			// followNum is filled from the browse count, not from followFansNum.
   			returnMap.put("followNum",cmsTopic.getBrowseNum());
   		}else{
   			returnMap.put("followNum",0);
   		}
   		// source is always the empty string.
   		returnMap.put("source","");
   		
   		return returnMap;
   	}

}
