package com.daldaro.ws.common.pay.service.impl;

import com.daldaro.ws.common.pay.service.AlipayService;
import com.comm.util.BaseResponseObject;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("alipayService")
public class AlipayServiceImpl implements AlipayService {
	@Override
	public BaseResponseObject create(Map paramMap) {
		return null;
	}
}
