/*
 * Data access for CmsDoc records through iBatis, where every mapped statement is named by the
 * "cms_doc." prefix plus a statement id. Plain create, update, lookup, list and count calls pass
 * the prefix to the generic base class, while the recommendation, search, vote and neighbour
 * queries call the SqlMapClientTemplate directly. getSearchPageList turns the page number and page
 * size into row offsets, writes them into the caller's parameter map, and then runs the count and
 * list queries on that same map. formatMap and formatSolrMap flatten a CmsDoc into a map with a
 * default for every key, so callers never find a key missing.
 */
package com.daldaro.ws.business.cms.doc.dao.impl.ibatis;

import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.comm.model.CmsDoc;
import com.comm.model.CustomerArticle;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name "docDAO", so injection by name must use that string.
 */
@Repository("docDAO")
public class DocDAOImplIbatis extends GenericDAOIbatisImpl<CmsDoc> implements DocDAO {

	private static int doc_OE = 1;//在线编辑
	private static int doc_JOA = 2;//接口维护
	
	private static final Logger logger = Logger.getLogger(DocDAOImplIbatis.class);
	
	/**
	 * Each statement id is this prefix plus a name, so "next_doc" resolves to "cms_doc.next_doc"
	 * in the mapping file.
	 */
	private static String IBATIS_NS_PREFIX = "cms_doc."; 
	@Override
	public Long create(Map paramMap) {
		return this.create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		this.update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CmsDoc getById(Long id) {
		return this.getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return this.getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsDoc> getList(Map paramMap) {
		return this.getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {	
		return Integer.valueOf(this.getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public List<CmsDoc> queryByUnReCommend(Map paramMap) {
		return  this.getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX + "queryByUnReCommendList", paramMap);	
	}

	@Override
	public int queryByUnReCommendCount(Map paramMap) {
		// The cast unboxes the query result, so the mapped count statement must return a value; a
		// null result would throw a NullPointerException.
		return (Integer) this.getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "queryByUnReCommendCount", paramMap);
	}

	@Override
	public int getSearchCount(Map paramMap) {
		return   (Integer) this.getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "getSearchCount", paramMap);
	}

	@Override
	public List<CustomerArticle> getSearchList(Map paramMap) {
		 // The list holds whatever objects the mapped statement builds, and the declared element
		 // type here is CustomerArticle rather than CmsDoc.
		 return this.getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX + "getSearchList", paramMap);
	}

	@Override
	public Page getSearchPageList(Map paramMap) {
		  //标记参数
		  int pageIndex  = paramMap.get("page")==null ? 1 :Integer.parseInt(paramMap.get("page").toString()); //第几页
		  // Values are parsed from toString(), so both numbers and numeric strings work, and
		  // anything else throws NumberFormatException; a missing page becomes 1 and a missing
		  // pageSize becomes 0.
		  int pageSize  = paramMap.get("pageSize")==null ? 0:Integer.parseInt(paramMap.get("pageSize").toString());//每一页大小
		  // This is the zero-based first row, (page - 1) * size: page 3 with size 10 gives 30 - 10
		  // = 20, and page 1 always gives 0.
		  int startIndex = (pageIndex*pageSize - pageSize);
		  // Despite its name, endIndex carries the row count for the page (10 in the example
		  // above), not the index of the last row.
		  int endIndex = pageSize;
		  // The offsets go into the caller's own map, which is changed in place; they must be set
		  // before both queries run because each reads them from this map.
		  paramMap.put("startIndex", startIndex);
		  paramMap.put("endIndex", endIndex); 
		  
		  int totalCount = this.getSearchCount(paramMap); 
		  // The count and the list come from two separate statements that receive the same
		  // parameters.
		  Page pageObj = new Page(this.getSearchList(paramMap),totalCount,pageSize,pageIndex);
		  return pageObj;
	}

	@Override
	public void updateUpNum(Map paramMap) {
		this.getSqlMapClientTemplate().update(IBATIS_NS_PREFIX + "update_upnum", paramMap);
	}

	@Override
	public CmsDoc getNextDoc(Map mParam) {
		// The statement should match at most one row; when nothing matches, the result is null.
		return (CmsDoc)this.getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "next_doc",mParam);
	}
	
	@Override
	public CmsDoc getPreDoc(Map mParam) {
		return (CmsDoc)this.getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "previous_doc",mParam);
	}
	
	@Override
	public Map formatMap(CmsDoc cmsDoc) {
		// Every key is always written, even for a null document: numbers default to 0, text
		// defaults to "", and flags default to the string "0".
		Map returnMap = new HashMap();
		if(cmsDoc!=null && cmsDoc.getDocId()!=null)
			 returnMap.put("docId", cmsDoc.getDocId()) ;
		else
			 returnMap.put("docId", 0) ;
		if(cmsDoc!=null && cmsDoc.getDocName()!=null)
			returnMap.put("docName", cmsDoc.getDocName()) ;
		else
			 returnMap.put("docName", "") ;
		if(cmsDoc!=null && cmsDoc.getDocAbstract()!=null)
			returnMap.put("docAbstract", cmsDoc.getDocAbstract()) ;
		else
			 returnMap.put("docAbstract", "") ;
		if(cmsDoc!=null && cmsDoc.getCreateTime()!=null){
			// Only the first 19 characters are kept, so a "yyyy-MM-dd HH:mm:ss.S" value loses its
			// trailing ".S", and shorter values pass through unchanged.
			if(cmsDoc.getCreateTime().length() >= 19)
				 returnMap.put("createTime", cmsDoc.getCreateTime().substring(0,19)) ;
			else
				 returnMap.put("createTime", cmsDoc.getCreateTime()) ;
		}else{
			 returnMap.put("createTime", "") ;
		}
		// Path fields go through the helpers below, which turn relative paths into absolute URLs.
		if(cmsDoc!=null && cmsDoc.getPageStoragePath()!=null)
			 returnMap.put("pageStoragePath", getPageStoragePath(cmsDoc)) ;
		else
			 returnMap.put("pageStoragePath", "") ;
		if(cmsDoc!=null && cmsDoc.getWebStoragePath()!=null)
			 returnMap.put("webStoragePath", getWebStoragePath(cmsDoc)) ;
		else
			 returnMap.put("webStoragePath", "") ;
		
		// Unlike createTime, this check uses isNotEmpty, but an empty value still ends up as ""
		// through the else branch.
		if(cmsDoc!=null && StringUtils.isNotEmpty(cmsDoc.getPublishTime())){
			if(cmsDoc.getPublishTime().length() >= 19)
				 returnMap.put("publishTime", cmsDoc.getPublishTime().substring(0,19)) ;
			else
				 returnMap.put("publishTime", cmsDoc.getPublishTime()) ;
		}else{
			 returnMap.put("publishTime", "") ;
		}
		if(cmsDoc!=null && StringUtils.isNotEmpty(cmsDoc.getLastUpdateTime())){
			if(cmsDoc.getLastUpdateTime().length() >= 19)
				 returnMap.put("lastUpdateTime", cmsDoc.getLastUpdateTime().substring(0,19)) ;
			else
				 returnMap.put("lastUpdateTime", cmsDoc.getLastUpdateTime()) ;
			
		}else{
			 returnMap.put("lastUpdateTime", "") ;
		}
		if(cmsDoc!=null && cmsDoc.getRefCustomerId()!=null)
			 returnMap.put("refCustomerId", cmsDoc.getRefCustomerId()) ;
		else
			 returnMap.put("refCustomerId", 0) ;
		if(cmsDoc!=null && cmsDoc.getDocAuthor()!=null)
			 returnMap.put("docAuthor", cmsDoc.getDocAuthor()) ;
		else
			 returnMap.put("docAuthor", "") ;
		if(cmsDoc!=null && cmsDoc.getDocSource()!=null)
			 returnMap.put("docSource", cmsDoc.getDocSource()) ;
		else
			 returnMap.put("docSource", "") ;
		if(cmsDoc!=null && cmsDoc.getDocTranslator()!=null)
			 returnMap.put("docTranslator", cmsDoc.getDocTranslator()) ;
		else
			 returnMap.put("docTranslator", "") ;
		if(cmsDoc!=null && cmsDoc.getCollectionNum()!=null)
			 returnMap.put("collectionNum", cmsDoc.getCollectionNum()) ;
		else
			 returnMap.put("collectionNum", 0) ;
		if(cmsDoc!=null && cmsDoc.getPreferUpNum()!=null)
			 returnMap.put("preferUpNum", cmsDoc.getPreferUpNum()) ;
		else
			 returnMap.put("preferUpNum", 0) ;
		if(cmsDoc!=null && cmsDoc.getReprintNum()!=null)
			 returnMap.put("reprintNum", cmsDoc.getReprintNum()) ;
		else
			 returnMap.put("reprintNum", 0) ;
		if(cmsDoc!=null && cmsDoc.getReviewNum()!=null)
			 returnMap.put("reviewNum", cmsDoc.getReviewNum()) ;
		else
			 returnMap.put("reviewNum", 0) ;
		if(cmsDoc!=null && cmsDoc.getReason()!=null)
			 returnMap.put("reason", cmsDoc.getReason()) ;
		else
			 returnMap.put("reason", "") ;
		if(cmsDoc!=null && cmsDoc.getDocStatus()!=null)
			 returnMap.put("docStatus", cmsDoc.getDocStatus()) ;
		else
			 returnMap.put("docStatus", 0) ;
		if(cmsDoc!=null && cmsDoc.getBrowseNum()!=null)
			 returnMap.put("browseNum", cmsDoc.getBrowseNum()) ;
		else
			 returnMap.put("browseNum", 0) ;
		// The default here is the Integer 0, whereas the other text fields default to "".
		if(cmsDoc!=null && cmsDoc.getTplPath()!=null)
			 returnMap.put("tplPath", cmsDoc.getTplPath()) ;
		else
			 returnMap.put("tplPath", 0) ;		
		if(cmsDoc!=null && cmsDoc.getFollowNum()!=null)
			 returnMap.put("followNum", cmsDoc.getFollowNum()) ;
		else
			 returnMap.put("followNum", 0) ;
		if(cmsDoc!=null && cmsDoc.getSortListAuthority()!=null)
			 returnMap.put("sortListAuthority", cmsDoc.getSortListAuthority()) ;
		else
			 returnMap.put("sortListAuthority", "0") ;
		if(cmsDoc!=null && cmsDoc.getSortAuthoritySecondary()!=null)
			 returnMap.put("sortAuthoritySecondary", cmsDoc.getSortAuthoritySecondary()) ;
		else
			 returnMap.put("sortAuthoritySecondary", "0") ;
		if(cmsDoc!=null && cmsDoc.getIsValid()!=null)
			 returnMap.put("isValid", cmsDoc.getIsValid()) ;
		else
			 returnMap.put("isValid", "0") ;
		if(cmsDoc!=null && cmsDoc.getIsHeader()!=null)
			 returnMap.put("isHeader", cmsDoc.getIsHeader()) ;
		else
			 returnMap.put("isHeader", "0") ;
		if(cmsDoc!=null && cmsDoc.getAppStoragePath()!=null)
			 returnMap.put("appStoragePath", getAppStoragePath(cmsDoc)) ;
		else
			 returnMap.put("appStoragePath", "") ;
		if(cmsDoc!=null && cmsDoc.getExternalUrl()!=null)
			returnMap.put("externalUrl", cmsDoc.getExternalUrl()) ;
		else
			returnMap.put("externalUrl", "") ;
		return returnMap;
	}
	
	/**
	 * Called only after formatMap has checked that the path is non-null.
	 */
	private String getPageStoragePath(CmsDoc cmsDoc) {
		String refUrl = "";
		// The test matches "http" anywhere in the string, not just at the start; a path such as
		// "docs/a.html" has no match and gets the fixed base URL in front of it.
		if (cmsDoc.getPageStoragePath().indexOf("http") > -1 ) {		
			refUrl = cmsDoc.getPageStoragePath();
		}else {
			refUrl = "http://www.docsite.example/" + cmsDoc.getPageStoragePath();
		}
		
		return refUrl;
	}

	@Override
	public String getWebStoragePath(CmsDoc cmsDoc) {
		String refUrl = "";
		if (cmsDoc.getWebStoragePath().indexOf("http") > -1 ) {		
			refUrl = cmsDoc.getWebStoragePath();
		}else {
			// Web and app paths are prefixed with the same base URL, which differs from the one
			// used for page paths.
			refUrl = "http://m.docsite.example/"+ cmsDoc.getWebStoragePath();
		}
		return refUrl;
	}
	
	public String getAppStoragePath(CmsDoc cmsDoc) {
		String refUrl = "";
		if (cmsDoc.getAppStoragePath().indexOf("http") > -1 ) {		
			refUrl = cmsDoc.getAppStoragePath();
		}else {
			refUrl = "http://m.docsite.example/"+ cmsDoc.getAppStoragePath();
		}
		return refUrl;
	}

	@Override
	public Map formatSolrMap(CmsDoc cmsDoc) {
		Map returnMap = new HashMap();
		if(cmsDoc!=null && cmsDoc.getDocId()!=null)
			 returnMap.put("id", cmsDoc.getDocId()) ;
		else
			 returnMap.put("id", 0) ;
		if(cmsDoc!=null && cmsDoc.getDocName()!=null)
			returnMap.put("title", cmsDoc.getDocName()) ;
		else
			 returnMap.put("title", "") ;
		if(cmsDoc!=null && cmsDoc.getDocAbstract()!=null)
			returnMap.put("summary", cmsDoc.getDocAbstract()) ;
		else
			 returnMap.put("summary", "") ;
		if(cmsDoc!=null && cmsDoc.getDocSource()!=null)
			returnMap.put("source", cmsDoc.getDocSource()) ;
		else
			 returnMap.put("source", "") ;
	
		// The browse count is stored under the "followNum" key here, and a missing count defaults
		// to "" instead of 0.
		if(cmsDoc!=null && cmsDoc.getBrowseNum()!=null)
			returnMap.put("followNum", cmsDoc.getBrowseNum()) ;
		else
			returnMap.put("followNum", "") ;	
		if(cmsDoc!=null && cmsDoc.getPreferUpNum()!=null)
			returnMap.put("upNum", cmsDoc.getPreferUpNum()) ;
		else
			returnMap.put("upNum", "") ;
		if(cmsDoc!=null && cmsDoc.getCollectionNum()!=null)
			returnMap.put("collNum", cmsDoc.getCollectionNum());
		else
			returnMap.put("collNum", "") ;
		if(cmsDoc!=null && cmsDoc.getPublishTime()!=null)
			returnMap.put("publishTime", cmsDoc.getPublishTime()) ;
		else
			returnMap.put("publishTime", "") ;
		// The raw stored path goes in as-is, with no base URL added, unlike pageStoragePath in
		// formatMap.
		if(cmsDoc!=null && cmsDoc.getPageStoragePath()!=null)
			returnMap.put("toUrl", cmsDoc.getPageStoragePath()) ;
		else
			returnMap.put("toUrl", "") ;
		if(cmsDoc!=null && cmsDoc.getDocAuthor()!=null)
			returnMap.put("author", cmsDoc.getDocAuthor()) ;
		else
			returnMap.put("author", "") ;
		
		return returnMap;
	}
	
}
