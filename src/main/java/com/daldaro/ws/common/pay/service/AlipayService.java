package com.daldaro.ws.common.pay.service;

import com.comm.util.BaseResponseObject;

import java.util.Map;

/**
 * 支付宝服务
 */
public interface AlipayService {
	/**
	 * 创建支付宝支付
	 * @param paramMap 支付参数
	 * @return BaseResponseObject
	 */
	public BaseResponseObject create(Map paramMap);
}
