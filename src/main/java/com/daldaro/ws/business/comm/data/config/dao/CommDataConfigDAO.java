package com.daldaro.ws.business.comm.data.config.dao;

import com.comm.model.CommDataConfig;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * <p>
 *  数据持久层接口
 * </P>
 **/
public interface CommDataConfigDAO {
    /**
     * 创建配置类
     * @param paramMap
     * @return
     */
    public Long create(Map paramMap);

    /**
     * 更新配置类
     * @param paramMap
     */
    public void update(Map paramMap);

    /**
     * 通过id获取对象
     * @param id
     * @return
     */
    public CommDataConfig getById(Long id);
    /**
     * 获取对象分页列表
     * @param paramMap
     * @return
     */
    public Page getPageList(Map paramMap);
    /**
     * 获取对象列表
     * @param paramMap
     * @return
     */
    public List<CommDataConfig> getList(Map paramMap);
    /**
     * 获取数量
     * @param paramMap
     * @return
     */
    public int getCount(Map paramMap);
}
