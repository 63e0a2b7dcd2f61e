/*
 * Checks how a parameter map becomes a Solr query. Fields from eqMap and likeMap are joined with
 * OR into the main query, indexType becomes a filter query, orderMap gives the sort, and
 * firstResult and maxResult give start and rows. The boolean argument switches field names to
 * their lower-case attr_ form.
 */
package com.comm.util.generic.dao.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.solr.client.solrj.SolrQuery;
import org.junit.Test;

public class GenericSearchDAOImplTest {

	@Test
	public void fieldsAreOredAndIndexTypeFilters() {
		Map eqMap = new LinkedHashMap();
		eqMap.put("topicName", "knee");
		// An empty value is skipped, so trueName adds nothing to the query.
		eqMap.put("trueName", "");
		eqMap.put("indexType", "topic");
		Map orderMap = new LinkedHashMap();
		// Sort direction here: 2 gives desc and "1" gives asc, in orderMap's insertion order.
		orderMap.put("publishTime", 2);
		orderMap.put("id", "1");
		Map paramMap = new HashMap();
		paramMap.put("eqMap", eqMap);
		paramMap.put("orderMap", orderMap);
		// Paging accepts an Integer or a numeric string.
		paramMap.put("firstResult", 20);
		paramMap.put("maxResult", "10");

		SolrQuery query = GenericSearchDAOImpl.toSolrQuery(paramMap, false);

		assertEquals("topicName:knee", query.getQuery());
		assertArrayEquals(new String[] { "indexType:topic" }, query.getFilterQueries());
		assertEquals("publishTime desc,id asc", query.getSortField());
		assertEquals(Integer.valueOf(20), query.getStart());
		assertEquals(Integer.valueOf(10), query.getRows());
	}

	@Test
	public void likeFieldsMatchInsideValues() {
		Map likeMap = new LinkedHashMap();
		likeMap.put("videoName", "knee pain");
		likeMap.put("tagContent", "knee pain");
		Map paramMap = new HashMap();
		paramMap.put("likeMap", likeMap);

		SolrQuery query = GenericSearchDAOImpl.toSolrQuery(paramMap, false);

		// The space is escaped with a backslash, the value is wrapped in * wildcards on both
		// sides, and the fields are joined with OR.
		assertEquals("videoName:*knee\\ pain* OR tagContent:*knee\\ pain*", query.getQuery());
	}

	@Test
	public void noConditionQueriesEverything() {
		SolrQuery query = GenericSearchDAOImpl.toSolrQuery(new HashMap(), false);

		// With no conditions the query matches every document and no filter query is set.
		assertEquals("*:*", query.getQuery());
		assertNull(query.getFilterQueries());
	}

	@Test
	public void docListUsesExtractedFieldNames() {
		Map eqMap = new LinkedHashMap();
		eqMap.put("caseName", "knee");
		eqMap.put("attr_docname", "knee");
		eqMap.put("indexType", "case");
		Map paramMap = new HashMap();
		paramMap.put("eqMap", eqMap);

		SolrQuery query = GenericSearchDAOImpl.toSolrQuery(paramMap, true);

		// caseName becomes attr_casename, while a name that already starts with attr_ stays as it
		// is.
		assertEquals("attr_casename:knee OR attr_docname:knee", query.getQuery());
		assertArrayEquals(new String[] { "attr_indextype:case" }, query.getFilterQueries());
	}
}
