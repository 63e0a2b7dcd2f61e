/*
 * Service behind the WeChat token endpoints. create and update write through the DAO and report
 * success in a response object, reads pass straight to the DAO, and updateToken fetches an access
 * token through WeixinInteractDAO and stores it. The class is transactional and rolls back on any
 * Exception that leaves a method.
 */
package com.daldaro.ws.business.comm.data.webchat.service.impl;

import com.daldaro.ws.business.comm.data.webchat.dao.CommDataWechatTokenDAO;
import com.daldaro.ws.business.comm.data.webchat.service.CommDataWechatTokenService;
import com.daldaro.ws.common.weixin.dao.WeixinInteractDAO;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CommDataWechatToken;
import com.comm.util.BaseResponseObject;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 微信模块-数据service实现类
 */
@Service("commDataWechatTokenService")
@Transactional(rollbackFor = Exception.class)
public class CommDataWechatTokenImpl implements CommDataWechatTokenService{

	@Autowired
	CommDataWechatTokenDAO commDataWechatTokenDAO;

	@Autowired
	WeixinInteractDAO weixinInteractDAO;

	/**
	 * 插入单条记录方法
	 */
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject resObj = new BaseResponseObject();
		// Starts as failed, so a caught exception returns status false with no primary key.
		resObj.setResponseStatus(Boolean.FALSE);
		try {
			Long id = commDataWechatTokenDAO.create(paramMap);
			resObj.setResponsePk(id);
			resObj.setResponseStatus(Boolean.TRUE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resObj;
	}

	/**
	 * 更新单条记录方法
	 */
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject resObj = new BaseResponseObject();
		resObj.setResponseStatus(Boolean.FALSE);
		try {
			commDataWechatTokenDAO.update(paramMap);
			resObj.setResponseStatus(Boolean.TRUE);
		} catch (Exception e) {
			// A failed update is reported only through status false.
			e.printStackTrace();
		}
		return resObj; 
	}

	/**
	 * 根据id获取对应数据对象方法
	 */
	public CommDataWechatToken getById(Long id) {
		return commDataWechatTokenDAO.getById(id);
	}
	
	/**
	 * 根据条件获取对应数据列表方法
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CommDataWechatToken> getList(Map paramMap) {
		return commDataWechatTokenDAO.getList(paramMap);
	}

	public BaseResponseObject updateToken(Map paramMap){
		BaseResponseObject resObj = new BaseResponseObject(false,"","");

		String appId = StringTool.getMapString(paramMap,"appId");
		String appSecret = StringTool.getMapString(paramMap,"appSecret");

		// appId and appSecret may be empty here; the result is judged below only by its
		// access_token entry.
		HashMap resultMap = weixinInteractDAO.getAccessToken(appId,appSecret);

		String access_token = StringTool.getMapString(resultMap,"access_token");


		// Nothing is written unless both a token and an appId are present; otherwise the response
		// stays failed, with an empty code and message.
		if(StringUtils.isNotEmpty(access_token)&&StringUtils.isNotEmpty(appId)) {
			paramMap.put("token",access_token);
			paramMap.put("updateTime", DateUtil.getCurrentTime());
			// The request map itself, with token and updateTime added, is the update's input; an
			// exception here is not caught and leaves the method.
			commDataWechatTokenDAO.update(paramMap);
			resObj.setResponseStatus(true);
			resObj.setResponseCode("success");
			Map responseData  = new HashMap();
			responseData.put("access_token",access_token);
			resObj.setResponseData(responseData);
		}

		return resObj;
	}
}
