/*
 * Holds an ordering string and a list of criteria groups for a query; the list starts empty and
 * its elements are untyped.
 */
package com.comm.model;

import java.util.ArrayList;
import java.util.List;

/**
 * doctorinfo 表的 iBatis 查询条件(Example)对象
 */
public class DoctorinfoExample {

	protected String orderByClause;                  //排序语句

	protected List oredCriteria;                     //以 or 连接的条件组

	public DoctorinfoExample() {
		oredCriteria = new ArrayList();
	}

	/**
	 * 复制另一个查询条件对象的排序与条件组
	 */
	protected DoctorinfoExample(DoctorinfoExample example) {
		this.orderByClause = example.orderByClause;
		// Shares the other instance's list rather than copying it, so later changes through either
		// object show in both.
		this.oredCriteria = example.oredCriteria;
	}

	public String getOrderByClause() {
		return orderByClause;
	}

	public void setOrderByClause(String orderByClause) {
		this.orderByClause = orderByClause;
	}

	public List getOredCriteria() {
		return oredCriteria;
	}
}
