/*
 * Reads and writes customer statistics through iBatis, building each statement id from the
 * "customer_statistics." namespace plus an operation name. The CRUD and listing methods pass
 * through to the generic helpers inherited from GenericDAOIbatisImpl. The four no-argument methods
 * run stored procedures through callProc. batchUpdate skips the generic helpers and uses the
 * SqlMapClientTemplate directly. formatMap flattens one CustomerStatistic into a response map with
 * a fixed key set.
 */
package com.daldaro.ws.business.customer.statistics.dao.impl.ibatis;

import com.daldaro.ws.business.customer.statistics.dao.CustomerStatisticDAO;
import com.comm.model.CustomerStatistic;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository( "customerStatisticDAO" )
public class CustomerStatisticDAOImplIbatis extends GenericDAOIbatisImpl<CustomerStatistic> implements CustomerStatisticDAO {
	
	private final static Logger logger = Logger.getLogger( CustomerStatisticDAOImplIbatis.class );
	
	/**
	 * Every statement id in this class is this prefix plus an operation name, for example
	 * "customer_statistics.tagStat". Changing it moves every call to a different SQL map
	 * namespace.
	 */
	private static String IBATIS_NS_PREFIX = "customer_statistics." ;
	
	/**
	 * Each procedure call passes no parameters. Nothing in this class enforces an order among
	 * tagStat, customerStat, resourceSort and resourceStat.
	 */
	@Override
	public void tagStat() {
		callProc( IBATIS_NS_PREFIX, "tagStat" );
	}
	@Override
	public void customerStat() {
		callProc( IBATIS_NS_PREFIX, "customerStat" );
	}
	@Override
	public void resourceSort() {
		callProc( IBATIS_NS_PREFIX, "resourceSort" );
	}
	@Override
	public void resourceStat() {
		callProc( IBATIS_NS_PREFIX, "resourceStat" );
	}
	
	/**
	 * Returns whatever Long the inherited create yields for the "customer_statistics." namespace.
	 */
	@Override
	public Long create( Map paramMap ) {
		return create( IBATIS_NS_PREFIX, paramMap );
	}
	@Override
	public void update( Map paramMap ) {
		update( IBATIS_NS_PREFIX, paramMap );
	}
	@Override
	public CustomerStatistic getById( Long id ) {
		return getById( IBATIS_NS_PREFIX, id );
	}
	@Override
	public Page getPageList( Map paramMap ) {
		return getPageList( IBATIS_NS_PREFIX, paramMap );
	}
	@Override
	public List<CustomerStatistic> getList( Map paramMap ) {
		return getList( IBATIS_NS_PREFIX, paramMap );
	}
	/**
	 * The inherited count goes through Integer.valueOf and is then unboxed to the int the
	 * interface declares.
	 */
	@Override
	public int getCount( Map paramMap ) {
		return Integer.valueOf( getCount( IBATIS_NS_PREFIX, paramMap ) );
	}
	
	/**
	 * Builds the id "customer_statistics.batchUpdate" and runs it directly on the template with
	 * the caller's map. The affected-row count that update returns is discarded.
	 */
	@Override
	public void batchUpdate( Map paramMap ) {
		super.getSqlMapClientTemplate().update( new StringBuilder( IBATIS_NS_PREFIX).append( "batchUpdate" ).toString(), paramMap) ;
	}

	/**
	 * Always returns the same 31 keys, whatever the input. A non-null field is stored as its own
	 * object, and a null field, or a null argument, is stored as the String "0". Callers may
	 * therefore see a number or "0" under the same key. For example, an entity with articleNum 5
	 * and caseNum null gives articleNum→5 and caseNum→"0".
	 */
	@Override
	public Map formatMap(CustomerStatistic customerStatistic) {
		// A fresh raw HashMap is built on each call, so callers can change it without touching the
		// entity.
		Map returnMap = new HashMap();
		// Each field repeats the null check on the entity itself, so passing null gives a map of
		// 31 "0" strings rather than an exception.
		if (customerStatistic != null && customerStatistic.getArticleNum() != null)
			returnMap.put("articleNum", customerStatistic.getArticleNum());
		else
			returnMap.put("articleNum", "0");
		if (customerStatistic != null && customerStatistic.getCaseNum() != null)
			returnMap.put("caseNum", customerStatistic.getCaseNum());
		else
			returnMap.put("caseNum", "0");
		if (customerStatistic != null && customerStatistic.getCollectionNum() != null)
			returnMap.put("collectionNum", customerStatistic.getCollectionNum());
		else
			returnMap.put("collectionNum", "0");
		// customerId gets the same default as the counters: a missing id shows up as "0", not as
		// an absent key.
		if (customerStatistic != null && customerStatistic.getCustomerId() != null)
			returnMap.put("customerId", customerStatistic.getCustomerId());
		else
			returnMap.put("customerId", "0");
		if (customerStatistic != null && customerStatistic.getDocNum() != null)
			returnMap.put("docNum", customerStatistic.getDocNum());
		else
			returnMap.put("docNum", "0");
		if (customerStatistic != null && customerStatistic.getDraftNum() != null)
			returnMap.put("draftNum", customerStatistic.getDraftNum());
		else
			returnMap.put("draftNum", "0");
		if (customerStatistic != null && customerStatistic.getFansNum() != null)
			returnMap.put("fansNum", customerStatistic.getFansNum());
		else
			returnMap.put("fansNum", "0");
		// The key spellings here, such as the lowercase "p" in followpeopleNum, are what clients
		// receive and must match exactly.
		if (customerStatistic != null && customerStatistic.getFollowpeopleNum() != null)
			returnMap.put("followpeopleNum", customerStatistic.getFollowpeopleNum());
		else
			returnMap.put("followpeopleNum", "0");
		if (customerStatistic != null && customerStatistic.getFollowtopicNum() != null)
			returnMap.put("followtopicNum", customerStatistic.getFollowtopicNum());
		else
			returnMap.put("followtopicNum", "0");
		if (customerStatistic != null && customerStatistic.getFriendNum() != null)
			returnMap.put("friendNum", customerStatistic.getFriendNum());
		else
			returnMap.put("friendNum", "0");
		if (customerStatistic != null && customerStatistic.getReprintNum() != null)
			returnMap.put("reprintNum", customerStatistic.getReprintNum());
		else
			returnMap.put("reprintNum", "0");
		if (customerStatistic != null && customerStatistic.getRespondReviewNum() != null)
			returnMap.put("respondReviewNum", customerStatistic.getRespondReviewNum());
		else
			returnMap.put("respondReviewNum", "0");
		if (customerStatistic != null && customerStatistic.getReviewNum() != null)
			returnMap.put("reviewNum", customerStatistic.getReviewNum());
		else
			returnMap.put("reviewNum", "0");
		if (customerStatistic != null && customerStatistic.getShareNum() != null)
			returnMap.put("shareNum", customerStatistic.getShareNum());
		else
			returnMap.put("shareNum", "0");
		if (customerStatistic != null && customerStatistic.getSubscribeNum() != null)
			returnMap.put("subscribeNum", customerStatistic.getSubscribeNum());
		else
			returnMap.put("subscribeNum", "0");
		if (customerStatistic != null && customerStatistic.getTopicNum() != null)
			returnMap.put("topicNum", customerStatistic.getTopicNum());
		else
			returnMap.put("topicNum", "0");
		if (customerStatistic != null && customerStatistic.getTrendsNum() != null)
			returnMap.put("trendsNum", customerStatistic.getTrendsNum());
		else
			returnMap.put("trendsNum", "0");
		if (customerStatistic != null && customerStatistic.getVideoNum() != null)
			returnMap.put("videoNum", customerStatistic.getVideoNum());
		else
			returnMap.put("videoNum", "0");
		// personUpNum and othersUpNum are copied like every other field, with no sum or derived
		// value computed here.
		if (customerStatistic != null && customerStatistic.getPersonUpNum() != null)
			returnMap.put("personUpNum", customerStatistic.getPersonUpNum());
		else
			returnMap.put("personUpNum", "0");
		if (customerStatistic != null && customerStatistic.getOthersUpNum() != null)
			returnMap.put("othersUpNum", customerStatistic.getOthersUpNum());
		else
			returnMap.put("othersUpNum", "0");
		if (customerStatistic != null && customerStatistic.getFollowVideoNum() != null)
			returnMap.put("followVideoNum", customerStatistic.getFollowVideoNum());
		else
			returnMap.put("followVideoNum", "0");
		if (customerStatistic != null && customerStatistic.getFollowCaseNum() != null)
			returnMap.put("followCaseNum", customerStatistic.getFollowCaseNum());
		else
			returnMap.put("followCaseNum", "0");
		if (customerStatistic != null && customerStatistic.getFollowDocNum() != null)
			returnMap.put("followDocNum", customerStatistic.getFollowDocNum());
		else
			returnMap.put("followDocNum", "0");
		if (customerStatistic != null && customerStatistic.getFollowTagNum() != null)
			returnMap.put("followTagNum", customerStatistic.getFollowTagNum());
		else
			returnMap.put("followTagNum", "0");
		if (customerStatistic != null && customerStatistic.getRemindReviewNum() != null)
			returnMap.put("remindReviewNum", customerStatistic.getRemindReviewNum());
		else
			returnMap.put("remindReviewNum", "0");
		if (customerStatistic != null && customerStatistic.getRemindResourceNum() != null)
			returnMap.put("remindResourceNum", customerStatistic.getRemindResourceNum());
		else
			returnMap.put("remindResourceNum", "0");
		// The author and translator counters follow the same rule: their own value when present,
		// otherwise the String "0".
		if (customerStatistic != null && customerStatistic.getFirstAuthorNum() != null)
			returnMap.put("firstAuthorNum", customerStatistic.getFirstAuthorNum());
		else
			returnMap.put("firstAuthorNum", "0");
		if (customerStatistic != null && customerStatistic.getUniteAuthorNum() != null)
			returnMap.put("uniteAuthorNum", customerStatistic.getUniteAuthorNum());
		else
			returnMap.put("uniteAuthorNum", "0");
		if (customerStatistic != null && customerStatistic.getFirstTranslatorNum() != null)
			returnMap.put("firstTranslatorNum", customerStatistic.getFirstTranslatorNum());
		else
			returnMap.put("firstTranslatorNum", "0");
		if (customerStatistic != null && customerStatistic.getUniteTranslatorNum() != null)
			returnMap.put("uniteTranslatorNum", customerStatistic.getUniteTranslatorNum());
		else
			returnMap.put("uniteTranslatorNum", "0");
		// followTrendsNum is the last of the 31 keys. Any new field needs its own check-and-put
		// block like this one, or it will be missing from the map.
		if (customerStatistic != null && customerStatistic.getFollowTrendsNum() != null)
			returnMap.put("followTrendsNum", customerStatistic.getFollowTrendsNum());
		else
			returnMap.put("followTrendsNum", "0");
		// The map is returned without a customer id check, so an empty entity and a null argument
		// give the same result.
		return returnMap;
	}
}
