package com.daldaro.ws.business.log.fellowship.dao;

import com.comm.model.LogFellowshipRule;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * LogFellowshipRule DAO
 */
public interface LogFellowshipRuleDAO {
    /**
     * 添加LogFellowshipRule
     *
     * @param paramMap
     * @return
     */
    Long create(Map paramMap);

    /**
     * 修改LogFellowshipRule
     *
     * @param paramMap
     */
    void update(Map paramMap);

    /**
     * 根据ID获取LogFellowshipRule
     *
     * @param id
     * @return
     */
    LogFellowshipRule getById(Long id);

    /**
     * 获取LogFellowshipRule列表
     *
     * @return
     */
    Page getPageList(Map paramMap);

    /**
     * 获取LogFellowshipRule列表
     *
     * @return
     */
    List<LogFellowshipRule> getList(Map paramMap);

    /**
     * 获取LogFellowshipRule总数
     *
     * @return
     */
    int getCount(Map paramMap);

}
