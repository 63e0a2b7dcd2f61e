package com.daldaro.ws.business.log.fellowship.dao;

import com.comm.model.LogFellowshipAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * LogFellowshipAttachment DAO
 */
public interface LogFellowshipAttachmentDAO {
    /**
     * 添加LogFellowshipAttachment
     *
     * @param paramMap
     * @return
     */
    Long create(Map paramMap);

    /**
     * 修改LogFellowshipAttachment
     *
     * @param paramMap
     */
    void update(Map paramMap);

    /**
     * 根据ID获取LogFellowshipAttachment
     *
     * @param id
     * @return
     */
    LogFellowshipAttachment getById(Long id);

    /**
     * 获取LogFellowshipAttachment列表
     *
     * @return
     */
    Page getPageList(Map paramMap);

    /**
     * 获取LogFellowshipAttachment列表
     *
     * @return
     */
    List<LogFellowshipAttachment> getList(Map paramMap);

    /**
     * 获取LogFellowshipAttachment总数
     *
     * @return
     */
    int getCount(Map paramMap);

}
