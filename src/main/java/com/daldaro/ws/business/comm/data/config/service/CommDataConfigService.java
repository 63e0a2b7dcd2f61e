package com.daldaro.ws.business.comm.data.config.service;

import com.comm.model.CommDataConfig;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 配置表
 * </P>
 **/
public interface CommDataConfigService {
    /**
     * 添加
     * @param paramMap
     * @return
     */
    public BaseResponseObject create(Map paramMap);

    /**
     * 更新
     * @param paramMap
     * @return
     */
    public BaseResponseObject update(Map paramMap);

    /**
     * 通过ID获取
     * @param id     ID
     * @return
     */
    public CommDataConfig getById(Long id);
    /**
     * 获取分页列表
     * @param paramMap
     * @return
     */
    public Page getPageList(Map paramMap);
    /**
     * 获取列表
     * @param paramMap
     * @return
     */
    public List<CommDataConfig> getList(Map paramMap);
    /**
     * 获取数量
     * @param paramMap
     * @return
     */
    public Integer getCount(Map paramMap);
}
