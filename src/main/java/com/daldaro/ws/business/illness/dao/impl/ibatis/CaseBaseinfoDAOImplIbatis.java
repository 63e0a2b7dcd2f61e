/*
 * Reads and writes case base-info rows through the generic iBatis base class under the
 * "case_baseinfo." namespace, and adds search statements that are called by name. formatMap
 * flattens one case into a map with a default for each missing field and turns stored page paths
 * into absolute site URLs. getSearchPageList turns a page number and size into offset and limit
 * parameters, then runs the count and list statements against the same map. formatSolrMap builds a
 * smaller map that renames several keys.
 */
package com.daldaro.ws.business.illness.dao.impl.ibatis;

import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.comm.model.CaseBaseinfo;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("caseBaseinfoDAO")
public class CaseBaseinfoDAOImplIbatis extends GenericDAOIbatisImpl<CaseBaseinfo> implements CaseBaseinfoDAO {
	
	private static final Logger logger = Logger.getLogger(CaseBaseinfoDAOImplIbatis.class);	
	
	/**
	 * Prefix joined to each statement id, both in the generic calls and in the explicit
	 * "getSearchCount" and "getSearchList" lookups.
	 */
	private static String IBATIS_NS_PREFIX = "case_baseinfo.";
	
	@Override
	public Long create(Map paramMap) {
		return (Long) create(IBATIS_NS_PREFIX, paramMap);
	}
	
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}
	
	@Override
	public CaseBaseinfo getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}
	
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CaseBaseinfo> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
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
	public Map formatMap(CaseBaseinfo caseBaseinfo) {
		Map returnMap = new HashMap();
		// Unlike the attachment formatter, a null case still gives a map with every key filled by
		// its default.
		if(caseBaseinfo!=null && caseBaseinfo.getCaseId() != null){
			returnMap.put("caseId", caseBaseinfo.getCaseId());
		}else{
			returnMap.put("caseId", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getCaseName() != null){
			returnMap.put("caseName", caseBaseinfo.getCaseName());
		}else{
			returnMap.put("caseName", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getDiscussion() != null){
			returnMap.put("discussion", caseBaseinfo.getDiscussion());
		}else{
			returnMap.put("discussion", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getCreateTime() != null){
			returnMap.put("createTime", caseBaseinfo.getCreateTime());
		}else{
			returnMap.put("createTime", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getPageStoragePath() != null){
			// The raw path is turned into an absolute URL: one that already contains "http" is
			// kept, any other is prefixed with the site host.
			returnMap.put("pageStoragePath", this.getPageStoragePath(caseBaseinfo));
		}else{
			returnMap.put("pageStoragePath", "");
		}
		if(caseBaseinfo !=null && caseBaseinfo.getWebStoragePath()!=null){
			returnMap.put("webStoragePath", this.getWebStoragePath(caseBaseinfo));
		}else{
			returnMap.put("webStoragePath", "");
		}

		
		if(caseBaseinfo!=null && caseBaseinfo.getPublishTime() != null){
			returnMap.put("publishTime", caseBaseinfo.getPublishTime());
		}else{
			returnMap.put("publishTime", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getMoidfyTime() != null){
			returnMap.put("moidfyTime", caseBaseinfo.getMoidfyTime());
		}else{
			returnMap.put("moidfyTime", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getRefCustomerId() != null){
			returnMap.put("refCustomerId", caseBaseinfo.getRefCustomerId());
		}else{
			returnMap.put("refCustomerId", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getAge() != null){
			returnMap.put("age", caseBaseinfo.getAge());
		}else{
			// Defaults are mixed in type: age, caseStatus and followFansNum get the integer 0,
			// flag fields get the string "0", and most others get "".
			returnMap.put("age", 0);
		}
		if(caseBaseinfo!=null && caseBaseinfo.getAgeMonth() != null){
			returnMap.put("ageMonth", caseBaseinfo.getAgeMonth());
		}else{
			returnMap.put("ageMonth", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getAgeDay() != null){
			returnMap.put("ageDay", caseBaseinfo.getAgeDay());
		}else{
			returnMap.put("ageDay", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getAreasExpertise() != null){
			returnMap.put("areasExpertise", caseBaseinfo.getAreasExpertise());
		}else{
			returnMap.put("areasExpertise", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getCaseStatus() != null){
			returnMap.put("caseStatus", caseBaseinfo.getCaseStatus());
		} else{
			returnMap.put("caseStatus", 0);
		}
		if(caseBaseinfo!=null && caseBaseinfo.getCollectionNum() != null){
			returnMap.put("collectionNum", caseBaseinfo.getCollectionNum());
		}else{
			returnMap.put("collectionNum", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getPreferUpNum() != null){
			returnMap.put("preferUpNum", caseBaseinfo.getPreferUpNum());
		}else{
			returnMap.put("preferUpNum", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getReprintNum() != null){
			returnMap.put("reprintNum", caseBaseinfo.getReprintNum());
		}else{
			returnMap.put("reprintNum", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getFollowFansNum() != null){
			returnMap.put("followFansNum", caseBaseinfo.getFollowFansNum());
		}else{
			returnMap.put("followFansNum", 0);
		}
		
		if(caseBaseinfo!=null && caseBaseinfo.getBrowseNum() != null){
			returnMap.put("browseNum", caseBaseinfo.getBrowseNum());
		}else{
			returnMap.put("browseNum", "");
		}
		
		if(caseBaseinfo!=null && caseBaseinfo.getReviewNum() != null){
			returnMap.put("reviewNum", caseBaseinfo.getReviewNum());
		}else{
			returnMap.put("reviewNum", "");
		}
		
		if(caseBaseinfo!=null && caseBaseinfo.getMainNarrate() != null){
			returnMap.put("mainNarrate", caseBaseinfo.getMainNarrate());
		}else{
			returnMap.put("mainNarrate", "");
		}
		
		if(caseBaseinfo!=null && caseBaseinfo.getIllnessHistory() != null){
			returnMap.put("illnessHistory", caseBaseinfo.getIllnessHistory());
		}else{
			returnMap.put("illnessHistory", "");
		}
		
		if(caseBaseinfo!=null && caseBaseinfo.getProfessionalChecking() != null){
			returnMap.put("professionalChecking", caseBaseinfo.getProfessionalChecking());
		}else{
			returnMap.put("professionalChecking", "");
		}
		//性别
		if(caseBaseinfo!=null && caseBaseinfo.getSexId() != null){
			returnMap.put("sexId", caseBaseinfo.getSexId());
		}else{
			returnMap.put("sexId", "0");
		}
		//权威
		if(caseBaseinfo!=null && caseBaseinfo.getSortListAuthority() != null){
			returnMap.put("sortListAuthority", caseBaseinfo.getSortListAuthority());
		}else{
			returnMap.put("sortListAuthority", "0");
		}
		//精选
		if(caseBaseinfo!=null && caseBaseinfo.getSortAuthoritySecondary() != null){
			returnMap.put("sortAuthoritySecondary", caseBaseinfo.getSortAuthoritySecondary());
		}else{
			returnMap.put("sortAuthoritySecondary", "0");
		}
		//有效
		if(caseBaseinfo!=null && caseBaseinfo.getIsValid() != null){
			returnMap.put("isValid", caseBaseinfo.getIsValid());
		}else{
			returnMap.put("isValid", "0");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getIsHeader() != null){
			returnMap.put("isHeader", caseBaseinfo.getIsHeader());
		}else{
			returnMap.put("isHeader", "0");
		}
		return returnMap;
	}
	
	/**
	 * Requires a non-null page path; both callers check it before calling.
	 */
	private String getPageStoragePath(CaseBaseinfo caseBaseinfo){
		String refUrl = "";
		if(caseBaseinfo.getPageStoragePath().indexOf("http")>-1){
			refUrl = caseBaseinfo.getPageStoragePath();
		}else{
			refUrl = "http://www.site.example/"+caseBaseinfo.getPageStoragePath();
		}
		return refUrl;
	}

	@Override
	public String getWebStoragePath(CaseBaseinfo caseBaseinfo) {
		String refUrl = "";
		if(caseBaseinfo.getWebStoragePath().indexOf("http")>-1){
			refUrl = caseBaseinfo.getWebStoragePath();
		}else{
			refUrl = "http://m.site.example/"+caseBaseinfo.getWebStoragePath();
		}
		return refUrl;
	}

	@Override
	public int getSearchCount(Map paramMap) {  // 搜索总数
		// The statement must return an integer count; the result is cast and unboxed into the int
		// return value.
		return (Integer) this.getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX
				+ "getSearchCount", paramMap);
	}

	@Override
	public List<CaseBaseinfo> getSearchList(Map paramMap) {
		return (List)getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX+ "getSearchList", paramMap);
	}

	@Override
	public Page getSearchPageList(Map paramMap) {
		// A missing page number defaults to 1 and a missing page size defaults to 0, which gives
		// an offset and limit of 0.
		int pageIndex = paramMap.get("page") == null?1:Integer.parseInt(paramMap.get("page").toString());
		int pageSize = paramMap.get("pageSize") == null?0:Integer.parseInt(paramMap.get("pageSize").toString());
		
		// endIndex is a row count, not an end position. Example: page 3 with size 10 gives
		// startIndex 20 and endIndex 10.
		int startIndex = pageIndex * pageSize - pageSize;
		int endIndex = pageSize;
		// Both keys are written into the caller's map before the count runs, so the count
		// statement sees them as well as the list statement.
		paramMap.put("startIndex",startIndex);
		paramMap.put("endIndex",endIndex);
		
		int totalCount = this.getSearchCount(paramMap);
		// Count and list are two separate queries, and the Page is built from the list, the total,
		// the size and the page number as parsed.
		Page pageObj = new Page(this.getSearchList(paramMap),totalCount,pageSize,pageIndex);
		return pageObj;
	}

	@Override
	public Map formatSolrMap(CaseBaseinfo caseBaseinfo) {
		// Keys are renamed for this map: caseName becomes title, the page path becomes toUrl,
		// browseNum becomes followNum, mainNarrate becomes summary, and source is always "".
		Map returnMap = new HashMap();
		if(caseBaseinfo!=null && caseBaseinfo.getCaseId() != null){
			returnMap.put("id", caseBaseinfo.getCaseId());
		}else{
			returnMap.put("id", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getCaseName() != null){
			returnMap.put("title", caseBaseinfo.getCaseName());
		}else{
			returnMap.put("title", "");
		}
		
		if(caseBaseinfo!=null && caseBaseinfo.getPageStoragePath() != null){
			// Uses the same absolute-URL rule as formatMap's pageStoragePath.
			returnMap.put("toUrl", this.getPageStoragePath(caseBaseinfo));
		}else{
			returnMap.put("toUrl", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getPublishTime() != null){
			returnMap.put("publishTime", caseBaseinfo.getPublishTime());
		}else{
			returnMap.put("publishTime", "");
		}
		
		if(caseBaseinfo!=null && caseBaseinfo.getRefCustomerId() != null){
			returnMap.put("customerId", caseBaseinfo.getRefCustomerId());
		}else{
			returnMap.put("customerId", "");
		}
		
		if(caseBaseinfo!=null && caseBaseinfo.getCollectionNum() != null){
			returnMap.put("collNum", caseBaseinfo.getCollectionNum());
		}else{
			returnMap.put("collNum", "");	
		}
		if(caseBaseinfo!=null && caseBaseinfo.getPreferUpNum() != null){
			returnMap.put("upNum", caseBaseinfo.getPreferUpNum());
		}else{
			returnMap.put("upNum", "");	
		}
		if(caseBaseinfo!=null && caseBaseinfo.getReprintNum() != null){
			returnMap.put("reprintNum", caseBaseinfo.getReprintNum());
		}else{
			returnMap.put("reprintNum", "");	
		}
		if(caseBaseinfo!=null && caseBaseinfo.getBrowseNum() != null){
			returnMap.put("followNum", caseBaseinfo.getBrowseNum());
		}else{
			returnMap.put("followNum", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getReviewNum() != null){
			returnMap.put("reviewNum", caseBaseinfo.getReviewNum());
		}else{
			returnMap.put("reviewNum", "");
		}
		if(caseBaseinfo!=null && caseBaseinfo.getMainNarrate() != null){
			returnMap.put("summary", caseBaseinfo.getMainNarrate());
		}else{
			returnMap.put("summary", "");
		}
		returnMap.put("source", "");
		
		return returnMap;
	}

}
