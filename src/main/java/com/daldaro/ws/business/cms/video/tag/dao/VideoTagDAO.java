package com.daldaro.ws.business.cms.video.tag.dao;

import com.comm.model.CmsVideoTag;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface VideoTagDAO {

	/**
	 * description:创建
	 * @param paramMap
	 * 
	 */
	public Long create(Map paramMap);

	/**
	 * description:修改
	 * @param paramMap
	 * 
	 */
	public void update(Map paramMap);

	/**
	 * description:通过主键id查询对象
	 * @param id
	 * 
	 */
	public CmsVideoTag getById(Long id);

	/**
	 * description:分页查询
	 * @param paramMap
	 * 
	 */
	public Page getPageList(Map paramMap);

	/**
	 * description:列表查询
	 * @param paramMap
	 * @return
	 */
	public List<CmsVideoTag> getList(Map paramMap);

	/**
	 * description:列表分页记录总数查询
	 * @param paramMap
	 * 
	 */
	public int getCount(Map paramMap);

	/**
	 * description:未推荐的列表查询。
	 * @param paramMap
	 * @return
	 */
	public List<CmsVideoTag> queryByUnReCommend(Map paramMap);

	/**
	 * description:未推荐的记录总数查询。
	 * @param paramMap
	 * @return
	 */
	public int queryByUnReCommendCount(Map paramMap);

	/**
	 * 转换成包含tagId和tagName的数据对象Map。
	 * @param cmsVideoTag
	 * @return
	 */
	public Map formatMap(CmsVideoTag cmsVideoTag);
}
