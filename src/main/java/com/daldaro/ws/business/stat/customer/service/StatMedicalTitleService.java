/*
 * Declares the operations on StatMedicalTitle records: Map-driven create and update, and reads by
 * Long id, by paged Map filter, by list or by count.
 */
package com.daldaro.ws.business.stat.customer.service;

import com.comm.model.StatMedicalTitle;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Both write methods return a BaseResponseObject rather than a raw Map.
 */
public interface StatMedicalTitleService {
    /**
     * 创建StatMedicalTitle
     */
    public BaseResponseObject create(Map paramMap);
    /**
     * 更新StatMedicalTitle
     */
    public BaseResponseObject update(Map paramMap);
    /**
     *  使用id查找StatMedicalTitle
     */
    public  StatMedicalTitle getById(Long id);
    /**
     *  使用分页查找StatMedicalTitle
     */
    public  Page getPageList(Map paramMap);
    /**
     *  查找List
     */
    public  List<StatMedicalTitle> getList(Map paramMap);
    /**
     *  获取列表总数
     */
    public  Integer getCount(Map paramMap);
}
