/*
 * Exposes two POST endpoints under /email that hand mail requests to the injected EmailService.
 * sendByHtml copies each non-blank field of the bound form into a string map under fixed keys and
 * returns the service's response object, while sendByEasyEdmHtml forwards its map argument
 * unchanged.
 */
package com.daldaro.ws.common.email.resource;

import com.daldaro.ws.common.email.form.EmailForm;
import com.daldaro.ws.common.email.service.EmailService;
import com.comm.util.BaseResponseObject;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.apache.commons.lang.StringUtils;
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("emailResource")
@Path("/email")
public class EmailResource {

	private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger
			.getLogger(EmailResource.class);

	@Autowired
	private EmailService emailService;
	
	/**
	* 聚合邮件接口------------直接获取邮件数据, 然后发送
	* */
	@POST
	@Path("/sendByHtml")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject sendByHtml(@Form EmailForm emailForm){
		// Only fields that are not blank (null, empty or whitespace-only) are added, so a missing
		// field leaves its key absent rather than mapped to an empty string.
		Map<String, String> paramMap = new HashMap<String, String>();
		//发送地址
		if(StringUtils.isNotBlank(emailForm.getToEmailAddress())){
			String toEmail = emailForm.getToEmailAddress();
			logger.error("sendByHtml(Map<String,String>) - String toEmail="+toEmail); 
			System.out.println("toEmail="+toEmail);
			paramMap.put("toEmailAddress", emailForm.getToEmailAddress());
		}
		//cc 抄送
		if(StringUtils.isNotBlank(emailForm.getCcEmailAddress())){
			paramMap.put("ccEmailAddress", emailForm.getCcEmailAddress());
		}
		//邮件标题
		if(StringUtils.isNotBlank(emailForm.getEmailSubject())){
			paramMap.put("emailSubject", emailForm.getEmailSubject());
		}
		//邮件内容
		if(StringUtils.isNotBlank(emailForm.getEmailContent())){
			paramMap.put("emailContent", emailForm.getEmailContent());
		}
		//附件
		if(StringUtils.isNotBlank(emailForm.getAttachFilePath())){
			paramMap.put("attachFilePath", emailForm.getAttachFilePath());
		}
		
		// The keys match the form property names, and the service's response object is returned as
		// the JSON body.
		return emailService.updateSendByHtml(paramMap);
	} 
	
	//易EDM 发送邮件接口调用
		/**
		* 使用易EDM 的接口, 发送邮件
		* */
		@POST
		@Path("/sendByEasyEdmHtml")
		@Produces(MediaType.APPLICATION_JSON)
		public Map sendByEasyEdmHtml(Map paramMap){
			// There is no form binding here, so the raw request map goes straight to the service
			// and its map result is serialized as JSON.
			return emailService.sendByEasyEdmHtml(paramMap);
		}
	
}
