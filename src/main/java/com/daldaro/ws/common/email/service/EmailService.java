/*
 * Declares the mail-sending operations: one sends by contact id with attachment paths and returns
 * a boolean, two take a string map of mail fields and return a BaseResponseObject, and
 * sendByEasyEdmHtml returns a map.
 */
package com.daldaro.ws.common.email.service;

import com.comm.util.BaseResponseObject;

import java.util.Map;

public interface EmailService {

	/**
	 * 聚合邮件接口------------通过记录ID调用接口发送
	 * */
	public boolean updateSendByHtml(String toLinkmanId2,
			String[] attachFilePathAry, String emailSubject, String emailContent ,Map map) ;
	
	/**
	 * 聚合邮件接口------------直接获取邮件数据, 然后发送
	 * */
	public BaseResponseObject updateSendByHtml(Map<String, String> updateMap) ;
	
	/**
	 * 营销平台邮件接口------------直接获取邮件数据, 然后发送
	 * */
	public BaseResponseObject updateSendByMtarget(Map<String, String> updateMap) ;
	

	//--------------------易EDM 发送邮件接口调用----------------
		/**
		* 使用易EDM 的接口, 发送邮件
		 */
		public Map sendByEasyEdmHtml(Map<String, String> paramMap);
		
}
