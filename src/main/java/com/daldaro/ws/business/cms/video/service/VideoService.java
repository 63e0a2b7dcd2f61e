package com.daldaro.ws.business.cms.video.service;

import com.comm.model.CmsVideo;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface VideoService {

    /**
     * description:创建
     * @param paramMap
     * 
     */
    public BaseResponseObject create(Map paramMap);

    /**
     * description:修改
     * @param paramMap
     * 
     */
    public BaseResponseObject update(Map paramMap);

    /**
     * 创建2
     * @param paramMap
     * 
     */
    public Map create2(Map paramMap);

    /**
     * 修改2
     * @param paramMap
     * 
     */
    public Map update2(Map paramMap);

    /**
     * description:通过主键id查询对象
     * @param id
     * 
     */
    public CmsVideo getById(Long id);

    /**
     * description:通过主键id查询对象2
     * @param moblile_videoId
     * 
     */
    public Map getMapById(Map moblile_videoId);

    /**
     * description:分页查询
     * @param paramMap
     * 
     */
    public Page getPageList(Map paramMap);

    /**
     * description:分页查询
     * @param paramMap
     * 
     */
    public Page getSearchPageList(Map paramMap);

    /**
     * 标签基本信息增加视频列表信息 {[],[]}
     * 
     * @param paramMap
     */
    public Map getListInTag(Map paramMap);

    /**
     * 小视频列表
     * 
     * @param paramMap
     */
    public Map getMapList(Map paramMap);

    /**
     * description:列表查询
     * @param paramMap
     * @return
     */
    public List<CmsVideo> getList(Map paramMap);

    /**
     * description:列表分页记录总数查询
     * @param paramMap
     * 
     */
    public Integer getCount(Map paramMap);

    /**
     * description:搜索记录总数查询
     * @param paramMap
     * 
     */
    public int getSearchCount(Map paramMap);

    /**
     * 小视频分类列表信息
     * 
     * @param paramMap
     * @return
     */
    public Map getTypeList(Map paramMap);

    /**
     * 小视频名人推荐
     * 
     * @param paramMap
     * @return
     */
    public Map getRecommedVideo(Map paramMap);

    /**
     * 小视频点赞英雄榜信息
     * 
     * @param paramMap
     * @return
     */
    public Map getLeaderBoard(Map paramMap);

    /**
     * 小视频4个分类取前两条信息
     * 
     * @param paramMap
     * @return
     */
    public Map getFourPageInfo(Map paramMap);

    /**
     * 更新点赞和评论数
     * 
     * @param paramMap
     */
    public void updateNum(Map paramMap);

    /**
     * description:将查询的List结果集格式化为Map列表。
     * @param result
     * @param keyTitle 写在Java对象中的字段
     * @param title 写在输出对象中的字段
     * @return
     */
    public List<Map> getFormatData(List<CmsVideo> result, String keyTitle, String title, String keyCover, String cover,
            String keyVideoUrl);

    /**
     * description:Solr分页查询
     * @param paramMap
     * @return
     */
    public Page getSearchPageListBySolr(Map paramMap);
}
