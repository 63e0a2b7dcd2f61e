package com.daldaro.ws.common.apns.service;

import java.util.Map;

/**
 * 苹果推送(APNs)服务接口
 */
public interface ApnsService {

	/**
	 * 注册设备
	 * 
	 * @param paramMap deviceToken
	 */
	void regist(Map paramMap);
}
