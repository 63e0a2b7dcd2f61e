package com.daldaro.ws.business.cms.doc.service;

import com.comm.model.CmsDocTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DocTagService {

	public BaseResponseObject create(Map paramMap);

	public BaseResponseObject update(Map paramMap);

	public CmsDocTag getById(final Long id);

	public Page getPageList(Map paramMap);
	
	public List<CmsDocTag> getList(Map paramMap);
	
	public Integer getCount(Map paramMap);
	
	/**
	 * 功能描述: 未推荐查询
	 * @return 含 total 与 rows 的结果
     */
    HashMap<String, Object> queryByUnReCommend(Map paramaterMap);

    /**
     * 转换为只含 tagName 与 tagId 的列表
     * @param docTagList
     * @return
     */
	public List<Map> formatMap(List<CmsDocTag> docTagList);

}
