package com.comm.util.generic.dao.impl;

import com.comm.util.page.Page;
import com.ibatis.sqlmap.client.SqlMapClient;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 通用 iBatis DAO：定义每个 sqlmap 命名空间都遵守的语句约定
 * (create、update、getById、getList、getCount、delete、truncate)。
 * 子类传入命名空间前缀(如 "tb_cms_link.")。
 */
public class GenericDAOIbatisImpl<T> extends SqlMapClientDaoSupport {

	/**
	 * 注入 Spring 上下文中的 SqlMapClient (bean "sqlMapClient")
	 * 
	 * @param sqlMapClient
	 */
	@Autowired
	public void setSqlMapClientBean(SqlMapClient sqlMapClient) {
		setSqlMapClient(sqlMapClient);
	}

	/**
	 * 插入数据(语句 create)
	 * 
	 * @param nsPrefix 命名空间前缀
	 * @param paramMap
	 * @return 新记录 id(由 selectKey 给出)
	 */
	public Long create(String nsPrefix, Map paramMap) {
		Object id = getSqlMapClientTemplate().insert(nsPrefix + "create", paramMap);
		return id == null ? null : Long.valueOf(((Number) id).longValue());
	}

	/**
	 * 按 id 修改数据(语句 update)
	 * 
	 * @param nsPrefix
	 * @param paramMap
	 */
	public void update(String nsPrefix, Map paramMap) {
		getSqlMapClientTemplate().update(nsPrefix + "update", paramMap);
	}

	/**
	 * 删除数据(语句 delete)
	 * 
	 * @param nsPrefix
	 * @param paramMap
	 */
	public void delete(String nsPrefix, Map paramMap) {
		getSqlMapClientTemplate().delete(nsPrefix + "delete", paramMap);
	}

	/**
	 * 清空表(语句 truncate)
	 * 
	 * @param nsPrefix
	 */
	public void truncate(String nsPrefix) {
		getSqlMapClientTemplate().update(nsPrefix + "truncate");
	}

	/**
	 * 调用存储过程(语句名即过程语句 id)
	 * 
	 * @param nsPrefix
	 * @param procName
	 */
	public void callProc(String nsPrefix, String procName) {
		getSqlMapClientTemplate().update(nsPrefix + procName);
	}

	/**
	 * 根据主键查询(语句 getById)
	 * 
	 * @param nsPrefix
	 * @param id
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public T getById(String nsPrefix, Long id) {
		return (T) getSqlMapClientTemplate().queryForObject(nsPrefix + "getById", id);
	}

	/**
	 * 根据条件查询(语句 getList，firstResult/maxResult 分页)
	 * 
	 * @param nsPrefix
	 * @param paramMap
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<T> getList(String nsPrefix, Map paramMap) {
		pagingAsNumbers(paramMap);
		return getSqlMapClientTemplate().queryForList(nsPrefix + "getList", paramMap);
	}

	/**
	 * getList 以 LIMIT #firstResult#, #maxResult# 分页：以文本传入的值（如 "0"）按数字绑定
	 */
	@SuppressWarnings("unchecked")
	private static void pagingAsNumbers(Map paramMap) {
		for (String key : new String[] { "firstResult", "maxResult" }) {
			Object value = paramMap.get(key);
			if (value instanceof String && ((String) value).trim().length() > 0) {
				paramMap.put(key, Long.valueOf(((String) value).trim()));
			}
		}
	}

	/**
	 * 查询总数(语句 getCount)
	 * 
	 * @param nsPrefix
	 * @param paramMap
	 * @return
	 */
	public int getCount(String nsPrefix, Map paramMap) {
		return ((Number) getSqlMapClientTemplate().queryForObject(nsPrefix + "getCount", paramMap)).intValue();
	}

	/**
	 * 分页查询：getList 的当页数据与 getCount 的总数
	 * 
	 * @param nsPrefix
	 * @param paramMap firstResult/maxResult
	 * @return
	 */
	public Page getPageList(String nsPrefix, Map paramMap) {
		Page page = Page.of(paramMap);
		page.setTotal(getCount(nsPrefix, paramMap));
		page.setItems(getList(nsPrefix, paramMap));
		return page;
	}
}
