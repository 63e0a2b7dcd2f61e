/*
 * iBATIS-backed data access for SearchModel records, registered with Spring as the "searchDAO"
 * repository. Simple calls hand the "search_model." namespace to the generic base class, while the
 * rest build a statement id from that prefix and run it through the SqlMapClientTemplate. The
 * paging methods read "page" and "pageSize" from the caller's map and write "startIndex" and
 * "endIndex" back into that same map before querying, so callers must pass a mutable map and will
 * see those keys added.
 */
package com.daldaro.ws.business.search.dao.impl.ibatis;

import com.daldaro.ws.business.search.dao.SearchDAO;
import com.comm.model.SearchModel;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("searchDAO")
public class SearchDAOImplIbatis
		extends GenericDAOIbatisImpl<SearchModel> 
		implements SearchDAO {

	private static final Logger logger = Logger.getLogger(SearchDAOImplIbatis.class);
	/**
	 * Statement ids are this prefix plus a statement name, for example
	 * "search_model.getAssociatedList".
	 */
	private static String IBATIS_NS_PREFIX = "search_model.";
	
	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public SearchModel getById(Long id){
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap){
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getAssociatedCount(Map paramMap) {
		// The statement must return a non-null number, because the result is cast to Integer and
		// unboxed to int.
		return (Integer)getSqlMapClientTemplate().queryForObject(new StringBuilder(IBATIS_NS_PREFIX).append("getAssociatedCount").toString(), paramMap);
	}

	@Override
	public Page getPageListAssociated(Map paramMap) {
		// A missing page defaults to 1 and a missing pageSize to 0. A value that is not numeric
		// throws NumberFormatException.
		int pageIndex = paramMap.get("page") == null ? 1 : Integer.parseInt(paramMap.get("page").toString());
	    int pageSize =  paramMap.get("pageSize") == null ? 0 : Integer.parseInt(paramMap.get("pageSize").toString());
	    // startIndex is the offset of the page's first row. For example, page 3 with pageSize 10
	    // gives 30 - 10 = 20. endIndex holds the page size, not an end position.
	    int startIndex = (pageIndex * pageSize) - pageSize;
	    int endIndex = pageSize;
	    paramMap.put("startIndex", startIndex);
	    paramMap.put("endIndex", endIndex);
	    // Both the count and the list query see the same map with the offsets added. Unlike the
	    // paging method at the end, the list query here runs even when the count is zero.
	    int totalCount = getAssociatedCount(paramMap);
	    Page pageObj = new Page(getAssociatedList(paramMap),totalCount,pageSize,pageIndex);
	    return pageObj;
	}

	@Override
	public List<SearchModel> getAssociatedList(Map paramMap) {
		return getSqlMapClientTemplate().queryForList(new StringBuilder(IBATIS_NS_PREFIX).append("getAssociatedList").toString(), paramMap);
	}

	@Override
	public List<Map> getList(Map paramMap)  {
		int pageIndex = paramMap.get("page") == null ? 1 : Integer.parseInt(paramMap.get("page").toString());
	    int pageSize =  paramMap.get("pageSize") == null ? 0 : Integer.parseInt(paramMap.get("pageSize").toString());
	    int startIndex = (pageIndex * pageSize) - pageSize;
	    int endIndex = pageSize;
	    paramMap.put("startIndex", startIndex);
	    paramMap.put("endIndex", endIndex);
	    // Uses the same offset arithmetic but returns only the rows, without a total.
	    return getSqlMapClientTemplate().queryForList(new StringBuilder(IBATIS_NS_PREFIX).append("getList").toString(), paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public List<SearchModel> queryByUnReCommend(Map paramMap) {
		return getSqlMapClientTemplate().queryForList(new StringBuilder(IBATIS_NS_PREFIX).append("queryByUnReCommendList").toString(), paramMap);
	}

	@Override
	public int queryByUnReCommendCount(Map paramMap) {
		return (Integer)getSqlMapClientTemplate().queryForObject(new StringBuilder(IBATIS_NS_PREFIX).append("queryByUnReCommendCount").toString(), paramMap);
	}

	@Override
	public Page getPageList(String nsPrefix, Map paramMap) {
		int pageIndex = paramMap.get("page") == null ? 1 : Integer.parseInt(paramMap.get("page").toString());
	    int pageSize =  paramMap.get("pageSize") == null ? 0 : Integer.parseInt(paramMap.get("pageSize").toString());
	    int startIndex = (pageIndex * pageSize) - pageSize;
	    int endIndex = pageSize;
	    paramMap.put("startIndex", startIndex);
	    paramMap.put("endIndex", endIndex);
	    int totalCount = getCount(nsPrefix, paramMap);
	    // With no matching rows, the list query is skipped and a page with a null list is
	    // returned, set to page 1 whatever page was requested.
	    Page pageObj = new Page(null,0,pageSize,1);
	    if (totalCount>0) {
	    	pageObj = new Page(getList(nsPrefix,paramMap),totalCount,pageSize,pageIndex);
		}
	    return pageObj;
	}
	
}
