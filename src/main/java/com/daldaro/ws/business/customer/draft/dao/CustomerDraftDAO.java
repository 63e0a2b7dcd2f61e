package com.daldaro.ws.business.customer.draft.dao;

import com.comm.model.CustomerDraft;

import java.util.List;
import java.util.Map;

public interface CustomerDraftDAO 
{
    /**
     * 通过Id来获取
     * @param id id
     * @return CustomerDraft
     */
    CustomerDraft getById(final Long id);
    
    /**
     * 通过参数进行查询
     * @param param param
     * @return List<CustomerDraft>
     */
    List<CustomerDraft> getList(final Map param);

    /**
     * 新增
     * @param param param
     */
    Long create(final Map param);
    
    /**
     * 修改
     * @param param param
     */
    void update(final Map param);

    /**
     * 删除
     * @param param param
     */
    void delete(Map param);
    
    /**
     * 获取列表查询的条数
     * @param paramMap
     * @return
     */
	int getCount(Map paramMap);
}
