package com.daldaro.ws.business.log.notify.service;

import com.comm.model.LogNotifyMessage;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 系统消息通知日志表接口
 */
public interface LogNotifyMessageService {
    /**
    * 创建 （返回结果Map）
    * @param paramMap queryBean
    * @return 结果Map（含创建的主键）
    */
    public Map create(Map paramMap);

    /**
    * 修改 （返回结果Map）
    * @param paramMap queryBean
    * @return 结果Map
    */
    public Map update(Map paramMap);

    /**
    * 主键查询 （返回结果Bean）
    * @param id 主键
    * @return LogNotifyMessage
    */
    public LogNotifyMessage getById(Long id);

    /**
    * 分页查询（返回结果Bean）
    * @param paramMap queryBean
    * @return Page
    */
    public Page getPageList(Map paramMap);
    
    /**
     * 列表查询（返回结果Bean）
     * @param paramMap
     * @return List<LogNotifyMessage>
     */
    public List<LogNotifyMessage> getList(Map paramMap);

    /**
     * 条数查询 
     * @param paramMap
     * @return Integer
     */
    public Integer getCount(Map paramMap);
    
    /**
     * 列表查询（返回结果Map）
     */
    public Map getMapList(Map paramMap);
}
