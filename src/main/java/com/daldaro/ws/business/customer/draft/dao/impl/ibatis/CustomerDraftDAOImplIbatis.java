/*
 * Stores customer drafts through iBatis by passing each operation to the generic base DAO, with
 * statement names under the customer_draft. namespace. Before the hand-off, list, create and
 * update write a default or a flag into the caller's own map, so the caller sees those keys
 * afterwards. Reads and deletes pass the map through unchanged.
 */
package com.daldaro.ws.business.customer.draft.dao.impl.ibatis;

import com.daldaro.ws.business.customer.draft.dao.CustomerDraftDAO;
import com.comm.model.CustomerDraft;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.string.StringTool;
import com.opensymphony.oscache.util.StringUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * 草稿箱
 */
@Repository("customerDraftDAO")
public class CustomerDraftDAOImplIbatis extends GenericDAOIbatisImpl<CustomerDraft> implements CustomerDraftDAO 
{
	/**
	 * Passed to every base call so that it selects the statements of the customer_draft namespace.
	 */
	private static String IBATIS_NS_PREFIX = "customer_draft.";
	
	@Override
	public CustomerDraft getById(Long id) 
	{
		return this.<CustomerDraft>getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public List<CustomerDraft> getList(Map paramMap) 
	{
		String sortType = StringTool.getMapString(paramMap, "sortType");
		// An empty or absent sortType is replaced with 1, so the mapped list query always receives
		// a sort value.
		if(StringUtils.isEmpty(sortType)){
			paramMap.put("sortType", 1);
		}
		
		return this.<CustomerDraft>getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public Long create(Map paramMap) 
	{
		// Every create sets lastUpdateTime to the string "1" before the insert.
		paramMap.put("lastUpdateTime", "1");
		return this.<CustomerDraft>create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) 
	{
		String isRemind = StringTool.getMapString(paramMap, "isRemind");
		
		// A non-empty isRemind sets lastUpdateTime to null; any other update sets it to "1", as
		// create does.
		if(!StringUtil.isEmpty(isRemind)) {
			paramMap.put("lastUpdateTime", null);
		} else {
			paramMap.put("lastUpdateTime", "1");
		}
		
		this.<CustomerDraft>update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void delete(Map param) 
	{
		this.<CustomerDraft>delete(IBATIS_NS_PREFIX, param);
	}

	@Override
	public int getCount(Map paramMap) 
	{
		return Integer.valueOf(this.<CustomerDraft>getCount(IBATIS_NS_PREFIX, paramMap));
	}
}
