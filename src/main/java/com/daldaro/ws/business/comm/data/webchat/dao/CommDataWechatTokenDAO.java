package com.daldaro.ws.business.comm.data.webchat.dao;

import com.comm.model.CommDataWechatToken;

import java.util.List;
import java.util.Map;

/**
 * 微信令牌模块-数据depository interface
 */
public interface CommDataWechatTokenDAO {
	/**
	 * 插入单条记录方法
	 * @param paramMap
	 * @return
	 */
	Long create(Map paramMap);
	
	/**
	 * 更新单条记录方法
	 * @param paramMap
	 */
	void update(Map paramMap);
	
	/**
	 * 根据id获取对应数据对象方法
	 * @param id
	 * @return
	 */
	CommDataWechatToken getById(Long id);
	
	/**
	 * 根据条件获取对应数据列表方法
	 * @param paramMap
	 * @return
	 */
	List<CommDataWechatToken> getList(Map paramMap);
	
	/**
	 * 根据条件获取对应数据总数方法
	 * @param paramMap
	 * @return
	 */
	int getCount(Map paramMap);

    /**
     * 根据多条件获取唯一匹配数据对象方法
     * @param paramMap
     * @return
     */
	CommDataWechatToken getByParam(Map paramMap);
}
