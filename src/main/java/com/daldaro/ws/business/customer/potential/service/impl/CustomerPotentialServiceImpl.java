/*
 * Implements the customer potential service on a DAO, wrapping writes in a response object with a
 * status flag and sending invitation emails. Reads opt out of the class-level transaction.
 * updateBatchSend renders a Velocity template into an email and sends it through the email
 * service. Only after a reported success does it mark the record as sent through the DAO. Mail
 * settings come from injected properties, including a debug switch that redirects mail to one
 * address.
 */
package com.daldaro.ws.business.customer.potential.service.impl;

import com.daldaro.ws.business.customer.potential.dao.CustomerPotentialDAO;
import com.daldaro.ws.business.customer.potential.service.CustomerPotentialService;
import com.daldaro.ws.common.email.service.EmailService;
import com.daldaro.ws.common.sms.service.SmsService;
import com.comm.model.CustomerPotential;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.velocity.app.VelocityEngine;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.velocity.VelocityEngineUtils;

@Service("customerPotentialService")
@Transactional(rollbackFor = Exception.class)
public class CustomerPotentialServiceImpl implements CustomerPotentialService{

	@Autowired
	CustomerPotentialDAO dao;
	
	
	@Value("${debug.send.email.address}")
	private String debug_send_email_address = "";
	
	/**
	 * Read with Boolean.parseBoolean, so only the text true, in any case, turns debug mode on; any
	 * other value leaves it off.
	 */
	@Value("${debug.send.email.on}")
	private String debug_send_email_on = "";
	

	/**
	 * This subject and the template named below are used for every invitation mail.
	 */
	@Value("${caos.customer.invite.send.email.subject}")
	private String caos_customer_invite_send_email_subject = "";
	
	@Value("${batch.caos.customer.invite.email.vm}")
	private String batch_caos_customer_invite_email_vm = "";
	
	
	@Resource  
	private VelocityEngine velocityEngine;
	
	@Autowired
	EmailService emailService;
	
	@Autowired
	SmsService smsService;
	

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false, so every failure path reports false without setting it again.
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// The key returned by the DAO is stored as the response key.
			responseObject.setResponsePk( dao.create(paramMap)) ;
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			// The exception is logged and swallowed; the caller only sees status false and the
			// message.
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally{
			// Runs on both paths, so the code is always set before returning.
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally{
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerPotential getById(Long id) {
		
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		
		return dao.getPageList(paramMap);
	}

	
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerPotential> getList(Map paramMap) {
		
		return dao.getList(paramMap);
	}

	
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		
		return dao.getCount(paramMap);
	}

	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public BaseResponseObject updateBatchSend(Map paramMap){
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{

			// A missing key makes toString throw NullPointerException, which the catch below turns
			// into a send error response.
			String sendChannelId = paramMap.get("sendChannelId").toString() ;
			String sendType = paramMap.get("sendType").toString() ;
			String sendSiteId = paramMap.get("sendSiteId").toString() ;
			
			String id = paramMap.get("id").toString();
			String email = paramMap.get("email").toString();  
			String emailSubject = caos_customer_invite_send_email_subject ;
			String templateName =  batch_caos_customer_invite_email_vm  ;
			// The model is null, so the template is rendered with no variables.
			Map emailMap = getMailMap(email,emailSubject,Boolean.parseBoolean(debug_send_email_on),templateName,null);
			// Channel, type and site go to the email service with the address, subject and
			// content.
			emailMap.put("sendChannelId", sendChannelId);
			emailMap.put("sendType", sendType);
			emailMap.put("sendSiteId", sendSiteId);
			
			BaseResponseObject retBoolean = emailService.updateSendByHtml(emailMap);
			System.out.println("retBoolean="+retBoolean.getResponseStatus());
			// Boolean.TRUE.equals treats a null status the same as false.
			if(!Boolean.TRUE.equals(retBoolean.getResponseStatus())){
				responseObject.setResponseMessage("send error");
				// Returning here skips the DAO update, so a record whose mail failed is not marked
				// as sent.
				return responseObject;
			}
			
			
			// Only id, sendStatus and sendTime go to the DAO update.
			Map update_param_map_2 = new HashMap();
			update_param_map_2.put("id", id);
			update_param_map_2.put("sendStatus", "1");
			update_param_map_2.put("sendTime", "true");				
			dao.update(update_param_map_2);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex){
			ex.printStackTrace();
			responseObject.setResponseMessage("send error");
			responseObject.setResponseStatus(false);
		}
		return responseObject;
	}
	
	// in debug mode every mail goes to the configured debug address instead of the recipient
	private Map getMailMap(String emailAddress, String emailSubject, boolean isDebug ,String templateName, Map model){
		Map mailMap = new HashMap();
		if(isDebug){
			mailMap.put("toEmailAddress", debug_send_email_address);
		}else{
			mailMap.put("toEmailAddress", emailAddress);	
		}
		
		
		mailMap.put("emailSubject", emailSubject);
		String emailContent = null ;

		try {
			// If rendering throws, the failure is logged and the map is returned without an
			// emailContent key.
			emailContent = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, templateName, "UTF-8", model);
			mailMap.put("emailContent", emailContent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mailMap ;
	}

	
	

}
