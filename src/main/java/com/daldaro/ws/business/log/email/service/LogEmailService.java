package com.daldaro.ws.business.log.email.service;

import com.comm.model.LogEmail;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * LogEmail Service
 */
public interface LogEmailService {
    /**
     * 添加LogEmail
     *
     * @param paramMap
     * @return
     */
    BaseResponseObject create(Map paramMap);

    /**
     * 修改LogEmail
     *
     * @param paramMap
     */
    BaseResponseObject update(Map paramMap);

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
    Integer getCount(Map paramMap);

}
