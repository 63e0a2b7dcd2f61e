/*
 * Collects column filters in insertion order as small maps for the sqlmap to iterate; blank values
 * are dropped, so an unfilled search field adds no condition.
 */
package com.comm.util.generic.dao.condition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 以 Map 表示的查询条件：每个条件是 {column, operator, value}，
 * sqlmap 中写作 $conditions[].column$ $conditions[].operator$ #conditions[].value#
 */
public class SqlMapCondition implements SqlCondition {

	/** 运算符 */
	public enum Sign {
		/** 模糊匹配，值两端加 % */
		LIKE("like");

		private final String operator;

		Sign(String operator) {
			this.operator = operator;
		}

		/** SQL 运算符 */
		public String getOperator() {
			return operator;
		}

		/** 交给 SQL 的值：LIKE 两端加 % */
		public Object toSqlValue(Object value) {
			// Concatenation turns any value into text, so the number 12 becomes "%12%".
			return "%" + value + "%";
		}
	}

	private final List<Map<String, Object>> conditions = new ArrayList<Map<String, Object>>();

	@Override
	public void addCondition(String column, Object value, Sign sign) {
		// Null or an empty toString skips the condition; whitespace such as " " is kept.
		if (value == null || value.toString().length() == 0) {
			return;
		}
		Map<String, Object> condition = new HashMap<String, Object>();
		condition.put("column", column);
		condition.put("operator", sign.getOperator());
		condition.put("value", sign.toSqlValue(value));
		conditions.add(condition);
	}

	@Override
	public List<Map<String, Object>> getConditions() {
		// Returns the live list, so changes made by the caller show up in this condition.
		return conditions;
	}
}
