package com.comm.util.generic.dao.condition;

import java.util.List;
import java.util.Map;

/**
 * 查询条件：由若干 "列 运算符 值" 组成，DAO 把它交给 sqlmap 作为 where 条件
 */
public interface SqlCondition {

	/**
	 * 加一个条件；值为空时不加
	 * 
	 * @param column 列名(可带表别名，如 art.tag_name)
	 * @param value 值
	 * @param sign 运算符
	 */
	void addCondition(String column, Object value, SqlMapCondition.Sign sign);

	/**
	 * 已加的条件，每个是 {column, operator, value}，供 sqlmap 的 iterate 使用
	 * 
	 * @return
	 */
	List<Map<String, Object>> getConditions();
}
