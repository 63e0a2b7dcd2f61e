package com.daldaro.ws.business.follow.service;

import com.comm.util.BaseResponseObject;

import java.util.Map;

/**
 * @ClassName: FollowService
 * @Description: 关注，取消关注；相关数目（个数统计）；上下页翻页；浏览数+1
 */
public interface FollowService
{
    /**
     * 创建关注
     * @param paramMap
     *        customerId
     *        refId
     *        userName
     * @return
     */
    BaseResponseObject createFollow(Map paramMap);

    /**
     * 取消关注
     * @param paramMap
     *        customerId
     *        refId
     * @return
     */
    BaseResponseObject updateCancelFollow(Map paramMap);

    /**
     * 个数统计
     * @param mParam
     *        refId
     *        usefulType:TYPE
     * @return
     */
    Map getMultipleCount(Map mParam);

    /**
     * 上下页链接翻页地址
     * @param mParam
     *        usefulType:TYPE
     * @return
     */
    Map turnPage(Map mParam);

    /**
     * 浏览数+1
     * @param mParam
     * @return
     */
    BaseResponseObject updateBrowseNum(Map mParam);
}
