/*
 * Checks the parameter map handed to the iBATIS statements: the conditions list, the sort column
 * and the sort direction go in as given, and the paging keys are derived from a 1-based page index
 * and a page size.
 */
package com.comm.util.generic.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.comm.util.generic.dao.condition.SqlCondition;
import com.comm.util.generic.dao.condition.SqlConditionFactory;
import com.comm.util.generic.dao.condition.SqlMapCondition;

import java.util.Map;

import org.junit.Test;

public class IbatisDaoTest {

	@Test
	public void pageParametersComeFromPageIndexAndSize() {
		SqlCondition sc = SqlConditionFactory.getInstance();
		sc.addCondition("art.tag_name", "knee", SqlMapCondition.Sign.LIKE);

		Map<String, Object> params = IbatisDao.toParamMap(sc, "art.id", "desc", 3, 10);

		// The same list object is passed, not a copy.
		assertSame(sc.getConditions(), params.get("conditions"));
		assertEquals("art.id", params.get("orderBy"));
		assertEquals("desc", params.get("ascOrDesc"));
		// firstResult = (pageIndex − 1) × pageSize, so page 3 of 10 rows starts at row 20.
		assertEquals(20, params.get("firstResult"));
		assertEquals(10, params.get("maxResult"));
	}

	@Test
	public void noPageSizeMeansNoLimit() {
		Map<String, Object> params = IbatisDao.toParamMap(SqlConditionFactory.getInstance(), null, null, 0, 0);

		// A page size of 0 leaves out both paging keys entirely.
		assertFalse(params.containsKey("firstResult"));
		assertFalse(params.containsKey("maxResult"));
	}
}
