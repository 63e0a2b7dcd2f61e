package com.daldaro.ws.business.log.fellowship.dao;

import com.comm.model.LogFellowship;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * LogFellowship DAO
 */
public interface LogFellowshipDAO {
    /**
     * 添加LogFellowship
     *
     * @param paramMap
     * @return
     */
    Long create(Map paramMap);

    /**
     * 修改LogFellowship
     *
     * @param paramMap
     */
    void update(Map paramMap);

    /**
     * 根据ID获取LogFellowship
     *
     * @param id
     * @return
     */
    LogFellowship getById(Long id);

    /**
     * 获取LogFellowship列表
     *
     * @return
     */
    Page getPageList(Map paramMap);

    /**
     * 获取LogFellowship列表
     *
     * @return
     */
    List<LogFellowship> getList(Map paramMap);

    /**
     * 获取LogFellowship总数
     *
     * @return
     */
    int getCount(Map paramMap);

}
