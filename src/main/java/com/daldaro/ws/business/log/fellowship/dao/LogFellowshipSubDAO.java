package com.daldaro.ws.business.log.fellowship.dao;

import com.comm.model.LogFellowshipSub;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * LogFellowshipSub DAO
 */
public interface LogFellowshipSubDAO {
    /**
     * 添加LogFellowshipSub
     *
     * @param paramMap
     * @return
     */
    Long create(Map paramMap);

    /**
     * 修改LogFellowshipSub
     *
     * @param paramMap
     */
    void update(Map paramMap);

    /**
     * 根据ID获取LogFellowshipSub
     *
     * @param id
     * @return
     */
    LogFellowshipSub getById(Long id);

    /**
     * 获取LogFellowshipSub列表
     *
     * @return
     */
    Page getPageList(Map paramMap);

    /**
     * 获取LogFellowshipSub列表
     *
     * @return
     */
    List<LogFellowshipSub> getList(Map paramMap);

    /**
     * 获取LogFellowshipSub总数
     *
     * @return
     */
    int getCount(Map paramMap);

}
