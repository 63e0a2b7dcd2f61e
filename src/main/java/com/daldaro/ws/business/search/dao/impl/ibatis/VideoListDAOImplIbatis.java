/*
 * Runs video search queries through the inherited iBatis generic DAO; the one-argument methods fix
 * the "video_list." statement namespace and delegate to the two-argument forms. The paged form
 * turns pageIndex and pageSize into offset and row-count keys, stores them in the caller's own
 * map, then runs the count and list queries and wraps both in a Page.
 */
package com.daldaro.ws.business.search.dao.impl.ibatis;

import com.daldaro.ws.business.search.dao.VideoListDAO;
import com.comm.model.SearchModel;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("videoListDAO")
public class VideoListDAOImplIbatis 
		extends GenericDAOIbatisImpl<SearchModel>
		implements VideoListDAO {

	private static final Logger logger = Logger.getLogger(VideoListDAOImplIbatis.class);
	private static String IBATIS_NS_PREFIX = "video_list.";
	
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<SearchModel> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public Page getPageList(String nsPrefix, Map paramMap) {
		int pageIndex = paramMap.get("pageIndex") == null ? 0 : Integer.parseInt(paramMap.get("pageIndex").toString());
		pageIndex = pageIndex ==0?1:pageIndex;
	    int pageSize =  paramMap.get("pageSize") == null ? 0 : Integer.parseInt(paramMap.get("pageSize").toString());
	    // Offset of the page's first row: pageIndex 3 with pageSize 10 gives startIndex 20 and
	    // endIndex 10, so endIndex is a row count, not a last position.
	    int startIndex = (pageIndex * pageSize) - pageSize;
	    int endIndex = pageSize;
	    paramMap.put("startIndex", startIndex);
	    paramMap.put("endIndex", endIndex);
	    int totalCount = getCount(nsPrefix, paramMap);
	    Page pageObj = new Page(getList(nsPrefix, paramMap),totalCount,pageSize,pageIndex);
	    return pageObj;
	}
	
}
