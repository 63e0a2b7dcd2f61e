package com.daldaro.ws.business.customerbaseinfo.service;

import com.comm.model.CustomerBaseinfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 客户接口
 * 
 */
public interface CustomerBaseinfoService {


	/**
     * 创建客户
     * 
     * @param paramMap 创建客户所需的参数
     * @return 插入操作的状态  true为成功，false为失败
     */
    public BaseResponseObject create(Map paramMap);
    
    /**
     * 更新客户
     * @param paramMap 更新字段
     * @return
     */

    public BaseResponseObject update(Map paramMap);

    /**
     * 通过customerId获取客户
     * 
     * @param id 唯一标示
     * @return 返回id所对应的客户信息对象
     */
    CustomerBaseinfo getById(Long id);

	/**
	 * 分页查询
	 * 
	 * @param paramMap
	 * @return
	 */
	public Page getPageList(Map paramMap);
    
	
    /**
     * 通过paramMap的参数获取客户列表
     *
     * @param paramMap
     * @return
     */
    public List<CustomerBaseinfo> getList(Map paramMap);

    /**
     * 通过条件进行记录统计
     * 
     * @param paramMap 条件
     * @return返回记录总书
     */
    public Integer getCount(Map paramMap);
    
    /**
     * 通过网址获取客户列表
     * 
     * @param website 网址
     * @return 返回网址所对应的客户列表
     */
    public List<CustomerBaseinfo> getByWebsite(String website);


    public int getSearchCount(Map map);

    public Page getSearchPageList(Map paramMap);
    
    
    public Page getSearchPageListBySolr(Map paramMap);
}
