package com.daldaro.ws.business.log.email.dao;

import com.comm.model.LogEmail;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * LogEmail DAO
 */
public interface LogEmailDAO {
    /**
     * 添加LogEmail
     *
     * @param paramMap
     * @return
     */
    Long create(Map paramMap);

    /**
     * 修改LogEmail
     *
     * @param paramMap
     */
    void update(Map paramMap);

    /**
     * 根据ID获取LogEmail
     *
     * @param id
     * @return
     */
    LogEmail getById(Long id);

    /**
     * 获取LogEmail列表
     *
     * @return
     */
    Page getPageList(Map paramMap);

    /**
     * 获取LogEmail列表
     *
     * @return
     */
    List<LogEmail> getList(Map paramMap);

    /**
     * 获取LogEmail总数
     *
     * @return
     */
    int getCount(Map paramMap);

}
