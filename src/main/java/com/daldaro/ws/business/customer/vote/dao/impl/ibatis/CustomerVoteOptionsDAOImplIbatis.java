/*
 * Implements vote option data access on top of the generic iBatis DAO, registered as the Spring
 * repository bean customerVoteOptionsDAO. Each storage method passes a fixed statement namespace
 * prefix, along with the caller's map or id, straight to the matching superclass method. formatMap
 * does not touch storage: it copies the present fields of one entity into a new map and expands
 * the two stored paths into full addresses.
 */
package com.daldaro.ws.business.customer.vote.dao.impl.ibatis;

import com.daldaro.ws.business.customer.vote.dao.CustomerVoteOptionsDAO;
import com.comm.model.CustomerVoteOptions;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("customerVoteOptionsDAO")
public class CustomerVoteOptionsDAOImplIbatis extends
		GenericDAOIbatisImpl<CustomerVoteOptions> implements
		CustomerVoteOptionsDAO {

	private final static Logger logger = Logger
			.getLogger(CustomerVoteOptionsDAOImplIbatis.class);

	/**
	 * Passed as the first argument to all six superclass calls below, so changing it redirects
	 * create, update and every query together.
	 */
	private static String IBATIS_NS_PREFIX = "customer_vote_options.";

	@Override
	public Long create(Map paramMap) {
		return super.create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		super.update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CustomerVoteOptions getById(Long id) {
		return super.getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return super.getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerVoteOptions> getList(Map paramMap) {
		return super.getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		// Converts the superclass count result into the primitive int that this interface
		// declares.
		return Integer.valueOf(super.getCount(IBATIS_NS_PREFIX,
				paramMap));
	}

	@Override
	public Map formatMap(CustomerVoteOptions customerPrefer) {
		Map returnMap = new HashMap();
		// A field goes into the map only when both the entity and that field are non-null, so a
		// null argument yields an empty map and callers must treat every key as optional.
		if (customerPrefer != null && (customerPrefer.getCustomerSummary() != null)) {
			returnMap.put("customerSummary", customerPrefer.getCustomerSummary());
		}
		if (customerPrefer != null && (customerPrefer.getId() != null)) {
			returnMap.put("id", customerPrefer.getId());
		}
		if (customerPrefer != null && (customerPrefer.getPageStoragePath() != null)) {
			// The stored relative path is prefixed with a fixed site base address, so callers
			// receive a full address; for example, a path of a/b.html becomes that base followed
			// by a/b.html.
			returnMap.put("pageStoragePath", "http://www.vote-site.example/"+customerPrefer.getPageStoragePath());
		}
		if (customerPrefer != null && (customerPrefer.getWebStoragePath() != null)) {
			// This uses a different fixed base address from pageStoragePath, even though the
			// relative path is joined the same way.
			returnMap.put("webStoragePath", "http://m.vote-site.example/"+customerPrefer.getWebStoragePath());
		}
		
		if (customerPrefer != null
				&& (customerPrefer.getOptionsId() != null)) {
			returnMap.put("optionsId", customerPrefer.getOptionsId());
		}
		if (customerPrefer != null
				&& (customerPrefer.getOptionsName() != null)) {
			returnMap.put("optionsName",customerPrefer.getOptionsName());
		}
		if (customerPrefer != null
				&& (customerPrefer.getRefCustomerId() != null)) {
			returnMap.put("refCustomerId",customerPrefer.getRefCustomerId());
		}
		if (customerPrefer != null
				&& (customerPrefer.getVoteId() != null)) {
			returnMap.put("voteId",customerPrefer.getVoteId());
		}
		if (customerPrefer != null
				&& (customerPrefer.getVoteName() != null)) {
			returnMap.put("voteName",customerPrefer.getVoteName());
		}
		if (customerPrefer != null
				&& (customerPrefer.getVoteNum() != null)) {
			returnMap.put("voteNum",customerPrefer.getVoteNum());
		}
		return returnMap;
	}
	
	
}
