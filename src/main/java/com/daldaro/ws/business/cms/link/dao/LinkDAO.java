package com.daldaro.ws.business.cms.link.dao;

import com.comm.model.TbCmsLink;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * tb_cms_link业务Dao接口
 */
public interface LinkDAO {
	/**
	 * 创建数据
	 * 
	 * @param paramMap
	 * @return id
	 */
	Long create(Map paramMap);

	/**
	 * 修改数据
	 * 
	 * @param paramMap
	 */
	void update(Map paramMap);

	/**
	 * 根据主键查询
	 * 
	 * @param id
	 * @return
	 */
	TbCmsLink getById(Long id);

	/**
	 * 根据条件查询
	 * 
	 * @param paramMap
	 * @return
	 */
	Page getPageList(Map paramMap);

	/**
	 * 根据条件查询
	 * 
	 * @param paramMap
	 * @return
	 */
	List<TbCmsLink> getList(Map paramMap);

	/**
	 * 查询总数
	 * 
	 * @param paramMap
	 * @return
	 */
	int getCount(Map paramMap);

	/**
	 * 根据非推荐人查询
	 * @param paramMap
	 * @return
	 */
	List<TbCmsLink> queryByUnReCommend(Map paramMap);

	/**
	 * 根据非推荐人查询总数
	 * @param paramMap
	 * @return
	 */
	int queryByUnReCommendCount(Map paramMap);
}
