package com.comm.util.generic.dao.impl;

import com.comm.util.generic.dao.condition.SqlCondition;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在通用 iBatis DAO 之上，按 {@link SqlCondition} 查询：
 * 语句 selectCount(总数)与 selectPage(当页数据)，参数为
 * conditions、orderBy、ascOrDesc、firstResult、maxResult
 */
public class IbatisDao<T> extends GenericDAOIbatisImpl<T> {

	/**
	 * 按条件查询总数(语句 selectCount)
	 * 
	 * @param nsPrefix
	 * @param condition
	 * @return
	 */
	public int selectCount(String nsPrefix, SqlCondition condition) {
		return ((Number) getSqlMapClientTemplate().queryForObject(nsPrefix + "selectCount",
				toParamMap(condition, null, null, 0, 0))).intValue();
	}

	/**
	 * 按条件分页查询(语句 selectPage 与 selectCount)
	 * 
	 * @param nsPrefix
	 * @param condition
	 * @param orderBy 排序列，可为 null
	 * @param ascOrDesc asc/desc，可为 null
	 * @param pageIndex 页码，从 1 起
	 * @param pageSize 每页条数
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Page selectPage(String nsPrefix, SqlCondition condition, String orderBy,
			String ascOrDesc, int pageIndex, int pageSize) {
		int totalCount = selectCount(nsPrefix, condition);
		List<T> items = getSqlMapClientTemplate().queryForList(nsPrefix + "selectPage",
				toParamMap(condition, orderBy, ascOrDesc, pageIndex, pageSize));
		return new Page(items, totalCount, pageSize, pageIndex);
	}

	/**
	 * 条件与排序、分页合成语句参数；pageSize 为 0 时不分页
	 */
	static Map<String, Object> toParamMap(SqlCondition condition, String orderBy,
			String ascOrDesc, int pageIndex, int pageSize) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("conditions", condition.getConditions());
		paramMap.put("orderBy", orderBy);
		paramMap.put("ascOrDesc", ascOrDesc);
		if (pageSize > 0) {
			paramMap.put("firstResult", (pageIndex - 1) * pageSize);
			paramMap.put("maxResult", pageSize);
		}
		return paramMap;
	}
}
