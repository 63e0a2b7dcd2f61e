/*
 * Provides the data access for video records by running iBatis statements whose ids all start with
 * the shared "cms_video." prefix. The generic create, read, update, list and count calls pass that
 * prefix to the inherited helpers. Search, vote-count and neighbour lookups call the
 * SqlMapClientTemplate directly with named statements. getSearchPageList writes paging offsets
 * into the caller's map, then runs the search count and the search list with that same map.
 * formatMap and formatSolrMap flatten a CmsVideo into key/value maps with per-field defaults, and
 * both turn stored page paths into absolute links through getPageStoragePath.
 */
package com.daldaro.ws.business.cms.video.dao.impl.ibatis;

import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.comm.model.CmsVideo;
import com.comm.model.CustomerArticle;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * 对应视频模块DAO接口实现层
 */
@Repository("videoDAO")
public class VideoDAOImplIbatis extends GenericDAOIbatisImpl<CmsVideo> implements
		VideoDAO {

	private static final Logger logger = Logger
			.getLogger(VideoDAOImplIbatis.class);

	/**
	 * Static, so every instance uses it; each statement id is this prefix plus a name, e.g.
	 * "cms_video." + "getSearchCount".
	 */
	private static String IBATIS_NS_PREFIX = "cms_video.";

	@Override
	public Long create(Map paramMap) {
		return super.create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		super.update(IBATIS_NS_PREFIX, paramMap);

	}

	@Override
	public CmsVideo getById(Long id) {
		return super.getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return super.getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsVideo> getList(Map paramMap) {
		return super.getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		// Whatever the inherited count returns is converted to an Integer and auto-unboxed to the
		// int this method returns.
		return Integer.valueOf(super.getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public int getSearchCount(Map paramMap) {
		// The statement's result is cast to Integer and unboxed, so the mapped statement must
		// yield a non-null integer count.
		return (Integer) this.getSqlMapClientTemplate().queryForObject(
				IBATIS_NS_PREFIX + "getSearchCount", paramMap);
	}

	@Override
	public List<CustomerArticle> getSearchList(Map paramMap) {
		// Receives the same map keys as getSearchCount, so the list and the count filter the rows
		// alike.
		return this.getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX + "getSearchList", paramMap);
	}

	@Override
	public Page getSearchPageList(Map paramMap) {
		// A missing page defaults to 1; the value is parsed from toString(), so String and numeric
		// entries both work, and non-numeric text throws NumberFormatException.
		int pageIndex = paramMap.get("page") == null ? 1 : Integer.parseInt(paramMap.get("page").toString());
		// A missing pageSize gives 0, which makes both startIndex and endIndex 0.
		int pageSize = paramMap.get("pageSize") == null ? 0 : Integer.parseInt(paramMap.get("pageSize").toString());
		// Zero-based row offset, (page - 1) * pageSize: page 3 with size 20 gives 60 - 20 = 40.
		int startIndex = pageIndex * pageSize - pageSize;
		// Holds the page size, not a last-row position; for page 3 with size 20 it is 20, not 59.
		int endIndex = pageSize ;
		// Both keys go into the caller's own map before either query runs, so the caller sees them
		// afterwards as well.
		paramMap.put("startIndex", startIndex);
		paramMap.put("endIndex", endIndex);
		// The count runs on the map that already carries startIndex and endIndex.
		int totalCount = this.getSearchCount(paramMap);
		// The Page takes the current page's rows, the total match count, the page size and the
		// 1-based page number.
		Page pageObj = new Page(this.getSearchList(paramMap), totalCount,
				pageSize, pageIndex);
		return pageObj;
	}

	@Override
	public void updateUpNum(Map paramMap) {
		this.getSqlMapClientTemplate().update(IBATIS_NS_PREFIX + "update_upnum", paramMap);
	}

	@Override
	public String getVideoIdsInTagTable(Map mParam) {
		return (String) this.getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "get_videoIds_in_tag_table", mParam);
	}

	/**
	 * queryForObject returns null when the statement matches no row, so a missing next video comes
	 * back as null.
	 */
	@Override
	public CmsVideo getNextVideo(Map mParam) {
		return (CmsVideo) this.getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "next_video", mParam);
	}

	/**
	 * Same contract as getNextVideo, using the previous_video statement.
	 */
	@Override
	public CmsVideo getPreVideo(Map mParam) {
		return (CmsVideo) this.getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "previous_video", mParam);
	}

	@Override
	public Map formatMap(CmsVideo cmsVideo) {
		// Each present field is copied as is. Missing text and count fields become "", the flag
		// fields become the string "0", and tplPath becomes the Integer 0. A null cmsVideo yields
		// a map of all these defaults.
		Map returnMap = new HashMap();
		if (cmsVideo != null && cmsVideo.getVideoId() != null) {
			returnMap.put("videoId", cmsVideo.getVideoId());
		} else {
			returnMap.put("videoId", "");
		}
		if (cmsVideo != null && cmsVideo.getVideoName() != null) {
			returnMap.put("videoName", cmsVideo.getVideoName());
		} else {
			returnMap.put("videoName", "");
		}
		if (cmsVideo != null && cmsVideo.getVideoAbstract() != null) {
			returnMap.put("videoAbstract", cmsVideo.getVideoAbstract());
		} else {
			returnMap.put("videoAbstract", "");
		}
		if (cmsVideo != null && cmsVideo.getCreateTime() != null) {
			returnMap.put("createTime", cmsVideo.getCreateTime());
		} else {
			returnMap.put("createTime", "");
		}
		// Path fields are turned into absolute links by the helpers below, not copied raw.
		if (cmsVideo != null && cmsVideo.getPageStoragePath() != null) {
			returnMap.put("pageStoragePath", getPageStoragePath(cmsVideo));
		} else {
			returnMap.put("pageStoragePath", "");
		}
		if (cmsVideo != null && cmsVideo.getWebStoragePath() != null) {
			returnMap.put("webStoragePath", getWebStoragePath(cmsVideo));
		} else {
			returnMap.put("webStoragePath", "");
		}
		if (cmsVideo != null && cmsVideo.getPublishTime() != null) {
			returnMap.put("publishTime", cmsVideo.getPublishTime());
		} else {
			returnMap.put("publishTime", "");
		}
		if (cmsVideo != null && cmsVideo.getRefCustomerId() != null) {
			returnMap.put("refCustomerId", cmsVideo.getRefCustomerId());
		} else {
			returnMap.put("refCustomerId", "");
		}
		if (cmsVideo != null && cmsVideo.getVideoAuthor() != null) {
			returnMap.put("videoAuthor", cmsVideo.getVideoAuthor());
		} else {
			returnMap.put("videoAuthor", "");
		}
		if (cmsVideo != null && cmsVideo.getVideoSource() != null) {
			returnMap.put("videoSource", cmsVideo.getVideoSource());
		} else {
			returnMap.put("videoSource", "");
		}
		if (cmsVideo != null && cmsVideo.getVideoTranslator() != null) {
			returnMap.put("videoTranslator", cmsVideo.getVideoTranslator());
		} else {
			returnMap.put("videoTranslator", "");
		}
		if (cmsVideo != null && cmsVideo.getCollectionNum() != null) {
			returnMap.put("collectionNum", cmsVideo.getCollectionNum());
		} else {
			returnMap.put("collectionNum", "");
		}
		if (cmsVideo != null && cmsVideo.getFollowNum() != null) {
			returnMap.put("followNum", cmsVideo.getFollowNum());
		} else {
			returnMap.put("followNum", "");
		}
		if (cmsVideo != null && cmsVideo.getPlayNum() != null) {
			returnMap.put("playNum", cmsVideo.getPlayNum());
		} else {
			returnMap.put("playNum", "");
		}
		if (cmsVideo != null && cmsVideo.getPlayTime() != null) {
			returnMap.put("playTime", cmsVideo.getPlayTime());
		} else {
			returnMap.put("playTime", "");
		}
		if (cmsVideo != null && cmsVideo.getPreferUpNum() != null) {
			returnMap.put("preferUpNum", cmsVideo.getPreferUpNum());
		} else {
			returnMap.put("preferUpNum", "");
		}
		if (cmsVideo != null && cmsVideo.getReprintNum() != null) {
			returnMap.put("reprintNum", cmsVideo.getReprintNum());
		} else {
			returnMap.put("reprintNum", "");
		}
		if (cmsVideo != null && cmsVideo.getReviewNum() != null) {
			returnMap.put("reviewNum", cmsVideo.getReviewNum());
		} else {
			returnMap.put("reviewNum", "");
		}
		// This default is the Integer 0, unlike the string "0" used for the flag fields below.
		if (cmsVideo != null && cmsVideo.getTplPath() != null) {
			returnMap.put("tplPath", cmsVideo.getTplPath());
		} else {
			returnMap.put("tplPath", 0);
		}
		if (cmsVideo != null && cmsVideo.getSortListAuthority() != null) {
			returnMap.put("sortListAuthority", cmsVideo.getSortListAuthority());
		} else {
			returnMap.put("sortListAuthority", "0");
		}
		if (cmsVideo != null && cmsVideo.getSortAuthoritySecondary() != null) {
			returnMap.put("sortAuthoritySecondary", cmsVideo.getSortAuthoritySecondary());
		} else {
			returnMap.put("sortAuthoritySecondary", "0");
		}
		if (cmsVideo != null && cmsVideo.getIsValid() != null) {
			returnMap.put("isValid", cmsVideo.getIsValid());
		} else {
			returnMap.put("isValid", "0");
		}
		if (cmsVideo != null && cmsVideo.getIsHeader() != null) {
			returnMap.put("isHeader", cmsVideo.getIsHeader());
		} else {
			returnMap.put("isHeader", "0");
		}
		return returnMap;
	}

	/**
	 * Any path containing "http" anywhere (indexOf > -1) is returned unchanged. Otherwise it is
	 * appended to the fixed page host prefix, so "video/12.html" becomes that host followed by
	 * "video/12.html". The caller must pass a non-null path; formatMap and formatSolrMap check
	 * this first.
	 */
	private String getPageStoragePath(CmsVideo cmsVideo) {
		String refUrl = "";
		if(cmsVideo.getPageStoragePath().indexOf("http") > -1){
			refUrl = cmsVideo.getPageStoragePath();
		}else{
			refUrl = "http://www.media-portal.example/"+cmsVideo.getPageStoragePath();
		}
		return refUrl;
	}

	/**
	 * Uses the same "http" test as getPageStoragePath but a different fixed host prefix. Because
	 * it is public, outside callers must themselves ensure getWebStoragePath() is non-null.
	 */
	@Override
	public String getWebStoragePath(CmsVideo cmsVideo) {
		String refUrl = "";
		if(cmsVideo.getWebStoragePath().indexOf("http") > -1){
			refUrl = cmsVideo.getWebStoragePath();
		}else{
			refUrl = "http://m.media-portal.example/"+cmsVideo.getWebStoragePath();
		}
		return refUrl;
	}

	@Override
	public Map formatSolrMap(CmsVideo cmsVideo) {
		// Builds a smaller map with renamed keys (id, title, summary, toUrl, author, source and
		// others). Every missing field defaults to "", and a null cmsVideo yields all defaults.
		Map returnMap = new HashMap();
		if (cmsVideo != null && cmsVideo.getVideoId() != null) {
			returnMap.put("id", cmsVideo.getVideoId());
		} else {
			returnMap.put("id", "");
		}
		if (cmsVideo != null && cmsVideo.getVideoName() != null) {
			returnMap.put("title", cmsVideo.getVideoName());
		} else {
			returnMap.put("title", "");
		}
		
		if (cmsVideo != null && cmsVideo.getVideoAbstract() != null) {
			returnMap.put("summary", cmsVideo.getVideoAbstract());
		} else {
			returnMap.put("summary", "");
		}
		// toUrl holds the absolute page link built by getPageStoragePath.
		if (cmsVideo != null && cmsVideo.getPageStoragePath() != null) {
			returnMap.put("toUrl", getPageStoragePath(cmsVideo));
		} else {
			returnMap.put("toUrl", "");
		}
		if (cmsVideo != null && cmsVideo.getPublishTime() != null) {
			returnMap.put("publishTime", cmsVideo.getPublishTime());
		} else {
			returnMap.put("publishTime", "");
		}
		if (cmsVideo != null && cmsVideo.getVideoAuthor() != null) {
			returnMap.put("author", cmsVideo.getVideoAuthor());
		} else {
			returnMap.put("author", "");
		}
		if (cmsVideo != null && cmsVideo.getVideoSource() != null) {
			returnMap.put("source", cmsVideo.getVideoSource());
		} else {
			returnMap.put("source", "");
		}
		if (cmsVideo != null && cmsVideo.getCollectionNum() != null) {
			returnMap.put("collNum", cmsVideo.getCollectionNum());
		} else {
			returnMap.put("collNum", "");
		}
		// The followNum key here carries the play count, not the follow count used under the same
		// key in formatMap.
		if (cmsVideo != null && cmsVideo.getPlayNum() != null) {
			returnMap.put("followNum", cmsVideo.getPlayNum());
		} else {
			returnMap.put("followNum", "");
		}
		if (cmsVideo != null && cmsVideo.getPreferUpNum() != null) {
			returnMap.put("upNum", cmsVideo.getPreferUpNum());
		} else {
			returnMap.put("upNum", "");
		}
		// Copied raw, without the host prefix that formatMap adds for webStoragePath.
		if (cmsVideo != null && cmsVideo.getWebStoragePath() != null) {
			returnMap.put("web_storage_path", cmsVideo.getWebStoragePath());
		} else {
			returnMap.put("web_storage_path", "");
		}
		return returnMap;
	}

}
