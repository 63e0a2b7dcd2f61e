/*
 * Declares the video tag service: create and update take a parameter map and answer with a
 * BaseResponseObject, while reads return CmsVideoTag records by key, as a Page, as a List or as a
 * count.
 */
package com.daldaro.ws.business.cms.video.tag.service;

import com.comm.model.CmsVideoTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface VideoTagService {
    // 新增
    public BaseResponseObject create(Map paramMap);

    // 更新
    public BaseResponseObject update(Map paramMap);

    // 根据主键获得
    public CmsVideoTag getById(Long id);

    // 分页获得
    public Page getPageList(Map paramMap);

    // 获得列表
    public List<CmsVideoTag> getList(Map paramMap);

    // 获得根据条件获得Count
    public Integer getCount(Map paramMap);
    /**
     * Unlike the other reads, this one answers with a raw string-keyed map instead of typed
     * records.
     */
    public HashMap<String, Object> queryByUnReCommend(Map paramMap);
}
