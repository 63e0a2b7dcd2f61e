/*
 * Each call returns a new SqlMapCondition, so callers never share one condition list.
 */
package com.comm.util.generic.dao.condition;

/**
 * 查询条件的工厂
 */
public class SqlConditionFactory {

	/**
	 * 新建一个空的查询条件
	 * 
	 * @return
	 */
	public static SqlCondition getInstance() {
		return new SqlMapCondition();
	}
}
