package com.daldaro.ws.business.comm.data.webchat.service;

import com.comm.model.CommDataWechatToken;
import com.comm.util.BaseResponseObject;

import java.util.List;
import java.util.Map;

/**
 * 微信模块-数据service interface
 */
public interface CommDataWechatTokenService {
	/**
	 * 插入单条记录方法
	 * @param paramMap
	 * @return
	 */
	BaseResponseObject create(Map paramMap);
	
	/**
	 * 更新单条记录方法
	 * @param paramMap
	 * @return
	 */
	BaseResponseObject update(Map paramMap);
	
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
	 * 根据条件更新token
	 * @param paramMap
	 * @return
	 */
	BaseResponseObject updateToken(Map paramMap);
}
