/*
 * Routes CaseTag data access to iBatis statements: each CRUD, list, page and count method passes
 * the shared "case_tag." prefix and its parameter map to the inherited generic implementation.
 * formatMap turns a CaseTag into a map and fills in defaults for missing fields.
 */
package com.daldaro.ws.business.illness.dao.impl.ibatis;

import com.daldaro.ws.business.illness.dao.CaseTagDAO;
import com.comm.model.CaseTag;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository (value = "caseTagDAO")
public class CaseTagDAOImplIbatis extends  GenericDAOIbatisImpl<CaseTag> implements CaseTagDAO {
	
	private static final Logger logger = Logger.getLogger(CaseTagDAOImplIbatis.class);
	// Namespace prefix passed with every call to the inherited generic methods.
	private static String IBATIS_NS_PREFIX = "case_tag.";
	
	
	@Override
	public Long create(Map paramMap){
		return create(IBATIS_NS_PREFIX, paramMap);
	}
	
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}
	
	@Override
	public CaseTag getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}
	
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}
	
	@Override
	public List<CaseTag> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}
	
	@Override
	public int getCount(Map paramMap) {
		// The inherited count is wrapped by Integer.valueOf before it is returned as an int.
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	@Override
	public void delete(Map paramMap) {
		delete(IBATIS_NS_PREFIX, paramMap);
	}
	
	@Override
	public Map formatMap(CaseTag caseTag) {
		Map returnMap = new HashMap();
		
		// A null tag or null field falls back to a default, so both keys are always present; for
		// example, a tag with id 7 and no name yields tagId 7 and an empty tagName.
		if(caseTag!=null && caseTag.getTagId()!=null){ 
			returnMap.put("tagId", caseTag.getTagId());   
		}else{
			returnMap.put("tagId",0);   
		}

		if(caseTag!=null && caseTag.getTagName()!=null){ 
			returnMap.put("tagName", caseTag.getTagName());   
		}else{
			returnMap.put("tagName","");   
		}

		

		return returnMap;
	}
}
