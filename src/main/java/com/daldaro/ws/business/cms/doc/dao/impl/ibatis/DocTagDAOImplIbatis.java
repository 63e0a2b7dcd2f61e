/*
 * Stores and queries document tag records through iBatis statements in the "cms_doc_tag."
 * namespace. Standard create, update, lookup, paging, listing and counting go to the generic base
 * DAO with that prefix, while the two unrecommended-tag queries call the SQL map template
 * directly.
 */
package com.daldaro.ws.business.cms.doc.dao.impl.ibatis;

import com.daldaro.ws.business.cms.doc.dao.DocTagDAO;
import com.comm.model.CmsDocTag;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("docTagDAO")
public class DocTagDAOImplIbatis extends GenericDAOIbatisImpl<CmsDocTag> implements DocTagDAO {
	
	private static final Logger logger = Logger.getLogger(DocTagDAOImplIbatis.class);
	
	/**
	 * Statement ids are this prefix plus an operation name, e.g.
	 * "cms_doc_tag.queryByUnReCommendList".
	 */
	private static String IBATIS_NS_PREFIX = "cms_doc_tag."; 
	@Override
	public Long create(Map paramMap) {
		return this.create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		this.update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CmsDocTag getById(Long id) {
		return this.getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return this.getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsDocTag> getList(Map paramMap) {
		return this.getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {	
		return Integer.valueOf(this.getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public List<CmsDocTag> queryByUnReCommend(Map paramMap) {
		return  this.getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX + "queryByUnReCommendList", paramMap);	
	}

	@Override
	public int queryByUnReCommendCount(Map paramMap) {
		// The result is cast and unboxed to int, so a null from the statement would raise a
		// NullPointerException.
		return (Integer) this.getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "queryByUnReCommendCount", paramMap);
	}

	@Override
	public Map formatMap(CmsDocTag cmsDocTag) {
		Map returnMap = new HashMap();
		// Both keys are always present: a null tag or id gives tagId 0, and a null name gives "",
		// so a tag with id 5 and no name maps to {tagId=5, tagName=""}.
		if(cmsDocTag!=null && cmsDocTag.getTagId()!=null)
			 returnMap.put("tagId", cmsDocTag.getTagId()) ;
		else
			 returnMap.put("tagId", 0) ;
		if(cmsDocTag!=null && cmsDocTag.getTagName()!=null)
			returnMap.put("tagName", cmsDocTag.getTagName()) ;
		else
			 returnMap.put("tagName", "") ;
		return returnMap;
	}
	
}
