/*
 * Checks how a condition built through the factory is stored: each condition becomes one map with
 * column, operator and value keys.
 */
package com.comm.util.generic.dao.condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class SqlMapConditionTest {

	@Test
	public void likeConditionWrapsValueForSql() {
		SqlCondition sc = SqlConditionFactory.getInstance();
		// LIKE stores the operator as lower-case like and wraps the value in percent signs on both
		// sides.
		sc.addCondition("art.tag_name", "knee", SqlMapCondition.Sign.LIKE);

		assertEquals(1, sc.getConditions().size());
		Map<String, Object> condition = sc.getConditions().get(0);
		assertEquals("art.tag_name", condition.get("column"));
		assertEquals("like", condition.get("operator"));
		assertEquals("%knee%", condition.get("value"));
	}

	@Test
	public void emptyValueAddsNoCondition() {
		SqlCondition sc = SqlConditionFactory.getInstance();
		// Both an empty value and a null value are dropped, so a blank filter adds no clause.
		sc.addCondition("art.tag_name", "", SqlMapCondition.Sign.LIKE);
		sc.addCondition("art.tag_name", null, SqlMapCondition.Sign.LIKE);

		assertTrue(sc.getConditions().isEmpty());
	}
}
