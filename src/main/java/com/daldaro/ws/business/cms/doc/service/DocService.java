package com.daldaro.ws.business.cms.doc.service;

import com.comm.model.CmsDoc;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DocService {

	public BaseResponseObject create(Map paramMap);
	
	public BaseResponseObject update(Map paramMap);
	
	public CmsDoc getById(final Long id);

	public Page getPageList(Map paramMap);
	
	public List<CmsDoc> getList(Map paramMap);
	
	public Integer getCount(Map paramMap);
	
	/**
     * 功能描述: 未推荐查询
	 * @return 含 total 与 rows 的结果
     */
	HashMap<String, Object> queryByUnReCommend(Map paramaterMap);

	public int getSearchCount(Map paramMap);
	
	public Page getSearchPageList(Map paramMap);
	
	/**
	 * 根据不同的模板生成静态页面
	 * @param taskId
	 * @param tplUrl
	 * @return
	 */
	public boolean generatePage(Long taskId, String tplUrl, String jobStoreUrl, String siteCode);

	/**
	 * 列表
	 * 
	 * @param paramMap
	 * @return
	 */
	public Map getMapList(Map paramMap);

	/**
	 * 获取
	 * 
	 * @param paramMap
	 * @return
	 */
	public Map getMapById(Map paramMap);

	/**
	 * 新增
	 * @param paramMap
	 * @return
	 */
	Map create2(Map paramMap);
	
	/**
	 * 更新
	 * @param paramMap
	 * @return
	 */
	Map update2(Map paramMap);

	/**
	 * 文章关联文章查询
	 * 
	 * @param paramMap
	 * @return
	 */
	List<CmsDoc> getRelateDocList(Map paramMap);
	
	/**
	 * 更新点赞和浏览数量
	 * 
	 * @param paramMap
	 */
	void updateNum(Map paramMap);
	
	public Page getSearchPageListBySolr(Map paramMap);
 
}
