/*
 * Sends email and SMS verification codes for customer accounts and records each attempt as a
 * verification row. It later checks a submitted code against that row. create sets the account's
 * older valid rows for the same type and site to invalid, inserts a new row, then passes it to
 * sendEmail (typeId 1) or sendSms (typeId 2). Those methods run a per-site account check and a
 * daily limit check, then write the code, URL and content onto the row before and after sending.
 * update compares a submitted code with the stored one and, on a match, closes the row. The batch
 * methods mail whole customer lists, or addresses read from a text file, using the configured
 * subject and template fields that all the send paths share.
 */
package com.daldaro.ws.business.customer.verification.service.impl;

import com.daldaro.ws.business.caos.dao.CaosCustomerBaseinfoDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customer.verification.dao.CustomerVerificationDAO;
import com.daldaro.ws.business.customer.verification.service.CustomerVerificationService;
import com.daldaro.ws.common.email.service.EmailService;
import com.daldaro.ws.common.sms.service.SmsService;
import com.daldaro.ws.util.MD5PasswordEncoderUtil;
import com.comm.model.CaosCustomerBaseinfo;
import com.comm.model.CustomerUnite;
import com.comm.model.CustomerVerification;
import com.comm.util.BaseResponseObject;
import com.comm.util.RandomUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;
import com.comm.util.string.StringUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.velocity.app.VelocityEngine;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.velocity.VelocityEngineUtils;

/**
 * Rollback on any Exception only takes effect when the exception leaves the proxied method. Most
 * write methods here catch everything themselves, so DAO writes made before a failure are still
 * committed.
 */
@Service("customerVerificationService")
@Transactional(rollbackFor=Exception.class)
public class CustomerVerificationServiceImpl implements CustomerVerificationService {
    @Autowired
	CustomerVerificationDAO customerVerificationDAO;
    @Autowired
   	CustomerUniteDAO customerUniteDAO;
    @Autowired
   	CaosCustomerBaseinfoDAO caosCustomerBaseinfoDAO;
    
	/**
	 * Recipient that every getMailMap call uses instead of the real address whenever
	 * debug_send_email_on parses as true.
	 */
	@Value("${debug.send.email.address}")
	private String debug_send_email_address = "";
	
	/**
	 * Read through Boolean.parseBoolean at each use, so only the text "true" (in any case) turns
	 * debug mode on; any other value, including an empty one, means off.
	 */
	@Value("${debug.send.email.on}")
	private String debug_send_email_on = "";
	
	/**
	 * Subject for the CAOS email path (sites 3 and 4) and for every batch send, whichever customer
	 * source is used.
	 */
	@Value("${caos.customer.verification.send.email.subject}")
    private String caos_customer_verification_send_email_subject = "";
	
	@Value("${allin.site.customer.verification.send.email.subject}")
    private String allin_site_customer_verification_send_email_subject = "";
	
	@Value("${ios.iphone.customer.verification.send.email.subject}")
    private String ios_iphone_customer_verification_send_email_subject = "";
	
	/**
	 * Velocity template paths. sendEmail and sendSms pick one by site id and merge it with a model
	 * holding validCode, and for email also id and verificateUrl.
	 */
	@Value("${caos.customer.verification.email.vm}")
	private String caos_customer_verification_email_vm = "";
	
	@Value("${caos.customer.verification.sms.vm}")
	private String caos_customer_verification_sms_vm = "";
	
	@Value("${allin.site.customer.verification.email.vm}")
	private String allin_site_customer_verification_email_vm = "";
	
	@Value("${allin.site.customer.verification.sms.vm}")
	private String allin_site_customer_verification_sms_vm = "";
	
	@Value("${allin.mobile.customer.verification.email.vm}")
	private String allin_mobile_customer_verification_email_vm = "";
	
	@Value("${allin.mobile.customer.verification.sms.vm}")
	private String allin_mobile_customer_verification_sms_vm = "";
	
	@Value("${ios.iphone.customer.verification.email.vm}")
	private String ios_iphone_customer_verification_email_vm = "";
	
	@Value("${ios.iphone.customer.verification.sms.vm}")
	private String ios_iphone_customer_verification_sms_vm = "";
	private String allin_site_customer_invite_sms_vm = "";
	
	/**
	 * Daily limit for email sends, parsed with Integer.parseInt on every check. A non-numeric
	 * value throws, and the calling send method reports it as a system error. The
	 * registered-account checks and checkCaosAccount apply this limit to SMS sends as well.
	 */
	@Value("${send.password.email.num.today}")
	private String send_password_email_num_today = "";
	
	/**
	 * Daily SMS limit. It is read only in checkAllinSiteAccount's branch for accounts with no
	 * customer id, and only when the account looks like a mobile number.
	 */
	@Value("${send.password.sms.num.today}")
	private String send_password_sms_num_today = "";
	
	/**
	 * Template shared by every batch path: the three loops in updateBatchSend and the per-customer
	 * mails in updateBatchCreate.
	 */
	@Value("${batch.caos.customer.verification.email.vm}")
	private String batch_caos_customer_verification_email_vm = "";
	
	@Resource
	private VelocityEngine velocityEngine;
	@Autowired
	EmailService emailService;
	@Autowired
	SmsService smsService;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		// Starts as failed. A typeId other than 1 or 2 sends nothing and returns this object with
		// only the new row id set.
		BaseResponseObject responseObject =  new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			// typeId and siteId are required. If either is missing, toString throws and the catch
			// below returns "send error" before any row is written.
			Integer typeId = Integer.valueOf(paramMap.get("typeId").toString());
			Integer siteId = Integer.valueOf(paramMap.get("siteId").toString());
			String operateType =  StringTool.getMapString(paramMap, "operateType");
			Long customerId = 0L;
			String account = String.valueOf(paramMap.get("account"));
			// Runs before the insert so the new row is the account's only valid one for this type
			// and site. Earlier rows are invalidated even if the send below is later refused by
			// the daily limit.
			removeOverTimeItem(account, typeId ,siteId);
			if(paramMap.get("customerId")!=null){
				// Replaces the caller's value with a Long so the DAO insert and the send methods
				// see the same parsed id.
				customerId = Long.valueOf(paramMap.get("customerId").toString());
				paramMap.put("isValid", "1");
				paramMap.put("customerId", customerId);
				 // The row is inserted with isValid 1 but no code. If the send method refuses the
				 // account, the row stays in that state, because the refusal is returned rather
				 // than thrown.
				 Long id = customerVerificationDAO.create(paramMap);
				System.out.println("create customerId="+customerId);
				switch (typeId) {
					case 1:
						responseObject = sendEmail(id, customerId, typeId ,siteId, account, operateType);
						break;
					case 2:
						responseObject = sendSms(id, customerId, typeId ,siteId, account, operateType);
						break;
					default:
						break;
				}
				// Overwrites any responsePk set by checkAllinSiteAccount, so callers always get
				// the verification row id here.
				responseObject.setResponsePk(id);
			}else{
				paramMap.put("isValid", "1");
				// Anonymous requests are stored with customerId 0, which makes the check methods
				// take their limit-only branch.
				paramMap.put("customerId", 0);
				 Long id = customerVerificationDAO.create(paramMap);
				switch (typeId) {
					case 1:
						responseObject = sendEmail(id, customerId, typeId ,siteId, account, operateType);
						break;
					case 2:
						responseObject = sendSms(id, 0L, typeId ,siteId, account, operateType);
						break;
					default:
						break;
				}
				responseObject.setResponsePk(id);
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
			responseObject.setResponseMessage("send error");
			responseObject.setResponseStatus(false);
		}
		return responseObject;
	}
	@Override
	public BaseResponseObject updateBatchSend(Map paramMap) {
		BaseResponseObject responseObject =  new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			String firstResult = StringTool.getMapString(paramMap, "firstResult");
			String maxResult = StringTool.getMapString(paramMap, "maxResult");
			// These three values are required and are copied into every outgoing mail map. If one
			// is missing, a NullPointerException is caught and "send error" is returned before
			// anything is sent.
			String sendChannelId = paramMap.get("sendChannelId").toString();
			String sendType = paramMap.get("sendType").toString();
			String sendSiteId = paramMap.get("sendSiteId").toString();
			String sendCaos = StringTool.getMapString(paramMap, "sendCaos");
			String sendAllin = StringTool.getMapString(paramMap, "sendAllin");
			String sendCoa = StringTool.getMapString(paramMap, "sendCoa");
			  String sendDebug=StringTool.getMapString(paramMap,"sendDebug");
			  boolean isSendDebug=Boolean.FALSE;
			  // Any non-empty value turns a flag on, so sending "false" or "0" still enables that
			  // step.
			  if(sendDebug.length()>0){
				  isSendDebug=Boolean.TRUE;
			  }
			boolean isSendCaos = Boolean.FALSE;
			if(sendCaos.length()>0){
				isSendCaos = Boolean.TRUE;
			}
			boolean isSendAllin = Boolean.FALSE;
			if(sendAllin.length()>0){
				isSendAllin = Boolean.TRUE;
			}
			boolean isSendCoa = Boolean.FALSE;
			if(sendCoa.length()>0){
				isSendCoa = Boolean.TRUE;
			}
			Map caos_customer_param_map = new HashMap();
			caos_customer_param_map.put("firstResult", firstResult);
			caos_customer_param_map.put("maxResult", maxResult);
			caos_customer_param_map.put("isValid", 1);
			 // The page is loaded even when the CAOS flag is off; the flag is only tested
			 // afterwards.
			 List<CaosCustomerBaseinfo> caos_list  =caosCustomerBaseinfoDAO.getList(caos_customer_param_map);
			if(!CollectionUtils.isEmpty(caos_list)&&isSendCaos){
				System.out.println("handle size="+caos_list.size());
				// Counter for the debug path: it selects the i-th internal address from
				// getAddress. After 80 customers the lookup throws, and the outer catch ends the
				// whole batch.
				int i=0;
				for (CaosCustomerBaseinfo caosCustomerBaseinfo : caos_list) {
					String account = caosCustomerBaseinfo.getEmail();
					String emailSubject = "";
					String templateName = "";
					emailSubject = caos_customer_verification_send_email_subject;
					templateName = batch_caos_customer_verification_email_vm;
					Map emailMap = null;
					if(isSendDebug){
						System.out.println("isSendDebug="+isSendDebug);
						// Internal addresses are used only when both sendDebug is set and
						// debug_send_email_on is true. With sendDebug set but debug off,
						// getMailMapByNeibu sets no recipient at all.
						emailMap = getMailMapByNeibu(account, emailSubject, Boolean.parseBoolean(debug_send_email_on), templateName, null,i);
					}else{
						// A null model means the template renders without validCode or a URL.
						emailMap = getMailMap(account, emailSubject, Boolean.parseBoolean(debug_send_email_on), templateName, null);
					}
					i++;
					emailMap.put("sendChannelId", sendChannelId);
					emailMap.put("sendType", sendType);
					emailMap.put("sendSiteId", sendSiteId);
					Map map = emailService.sendByEasyEdmHtml(emailMap);
					System.out.println("email=======map="+map);
					responseObject.setResponseStatus(Boolean.TRUE);
				}
			}
			Map allin_customer_param_map = new HashMap();
			allin_customer_param_map.put("firstResult", firstResult);
			allin_customer_param_map.put("maxResult", maxResult);
			allin_customer_param_map.put("isValid", 1);
			List<CustomerUnite> allin_list = customerUniteDAO.getList(allin_customer_param_map);
			if(!CollectionUtils.isEmpty(allin_list)&&isSendAllin){
				System.out.println(" isSendAllin handle size="+allin_list.size());
				int i=0;
				for (CustomerUnite customerUnite : allin_list) {
					String account = customerUnite.getEmail();
					String emailSubject = "";
					String templateName = "";
					emailSubject = caos_customer_verification_send_email_subject;
					templateName = batch_caos_customer_verification_email_vm;
					
					Map emailMap  = getMailMap(account, emailSubject, Boolean.parseBoolean(debug_send_email_on), templateName, null);
					i++;
					emailMap.put("sendChannelId", sendChannelId);
					emailMap.put("sendType", sendType);
					emailMap.put("sendSiteId", sendSiteId);
					// This source and the file source go through updateSendByHtml, while the CAOS
					// source uses sendByEasyEdmHtml.
					BaseResponseObject retBoolean = emailService.updateSendByHtml(emailMap);
					System.out.println("retBoolean="+retBoolean.getResponseStatus());
					responseObject.setResponseStatus(Boolean.TRUE);
				}
			}
			// The path is fixed. A missing file yields an empty list, so this step then sends
			// nothing.
			List<String> coa_list=getEmailFromFile("/root/software/workspaces/allin_api_platform/orthoonline.txt") ;
			if(!CollectionUtils.isEmpty(coa_list)&&isSendCoa){
				System.out.println(" isSendCoa handle size="+coa_list.size());
				int i=0;
				for (String coa_email : coa_list) {
					String emailSubject = "";
					String templateName = "";
					emailSubject = caos_customer_verification_send_email_subject;
					templateName = batch_caos_customer_verification_email_vm;
					
					Map emailMap  = getMailMap(coa_email, emailSubject, Boolean.parseBoolean(debug_send_email_on), templateName, null);
					i++;
					emailMap.put("sendChannelId", sendChannelId);
					emailMap.put("sendType", sendType);
					emailMap.put("sendSiteId", sendSiteId);
					BaseResponseObject retBoolean = emailService.updateSendByHtml(emailMap);
					System.out.println("retBoolean="+retBoolean.getResponseStatus());
					responseObject.setResponseStatus(Boolean.TRUE);
				}
				// Returns early only after the file step has run. In every other case the method
				// falls through to the shared return below.
				return responseObject;
			}
		}catch(Exception ex){
			ex.printStackTrace();
			responseObject.setResponseMessage("send error");
			responseObject.setResponseStatus(false);
		}
		return responseObject;
	}
	
	/**
	 * 按行读取文件中的邮箱地址
	 */
	 @SuppressWarnings("resource")
	private List<String> getEmailFromFile(String string) {
		 List<String> return_list = new ArrayList<String>();
		 FileInputStream fis = null;
		 InputStreamReader isr = null;
		 BufferedReader br =null ;
	        
	        try
	        {    
	            String str="";
	            String rules="";
	            fis = new FileInputStream(string);
	            isr = new InputStreamReader(fis);
	            br = new BufferedReader(isr);
	            while( (str = br.readLine()) != null)
	            {           	
	            	return_list.add(str);
	            }   
	            System.out.println("return_list="+return_list.size());
	        }
	        catch (FileNotFoundException e)
	        {
	            System.out.println("找不到指定文件");
	        }
	        catch (IOException e)
	        {
	            System.out.println("读取文件失败");
	        }
	        finally
	        {
	        	try
	            {
	                // Closes the reader first, then the lower layers. Each close is null-checked
	                // because opening may have failed partway through.
	                if(br!=null){
	                	br.close();
	                }
	                if(isr!=null){
	                	isr.close();
	                }
	                if(fis!=null){
	                	fis.close();
	                }
	            }
	            catch (IOException e)
	            {
	                e.printStackTrace();
	            }
	        }
		return return_list;
	}
	@Override
	public BaseResponseObject updateBatchCreate(Map paramMap) {
		BaseResponseObject responseObject =  new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			String sendChannelId = paramMap.get("sendChannelId").toString();
			String sendType = paramMap.get("sendType").toString();
			String sendSiteId = paramMap.get("sendSiteId").toString();
			Map caos_customer_param_map = new HashMap();
			caos_customer_param_map.put("firstResult", 0);
			// maxResult is required. A missing value throws before any customer is loaded.
			caos_customer_param_map.put("maxResult", paramMap.get("maxResult").toString());
			caos_customer_param_map.put("isValid", 1);
			 List<CaosCustomerBaseinfo> list  =caosCustomerBaseinfoDAO.getList(caos_customer_param_map);
			if(!CollectionUtils.isEmpty(list)){
				System.out.println("handle size="+list.size());
				for (CaosCustomerBaseinfo caosCustomerBaseinfo : list) {
					// The caller's map is reused as the insert map for every customer, so the id
					// left from the previous pass is cleared first.
					paramMap.put("id", null);
					Long customerId = caosCustomerBaseinfo.getCustomerId();
					String account = caosCustomerBaseinfo.getEmail();
					Map exist_verify_param_map = new HashMap();
					exist_verify_param_map.put("customerId", customerId);
					exist_verify_param_map.put("siteId", 3);
					exist_verify_param_map.put("typeId", 1);
					exist_verify_param_map.put("isValid", 1);
					exist_verify_param_map.put("firstResult", 0);
					exist_verify_param_map.put("maxResult", 1);
					// Looks for at most one valid type-1 row for site 3. If one is found, the
					// customer is skipped, so repeated runs do not mail the same customer twice
					// while their row remains valid.
					List l = customerVerificationDAO.getList(exist_verify_param_map);
					// 只给还没有有效邮件验证记录的用户发送
					if(CollectionUtils.isEmpty(l)){
						paramMap.put("account", account);
						paramMap.put("customerId", customerId);
						paramMap.put("siteId", 3);
						paramMap.put("typeId", 1);
						paramMap.put("isValid", 1);
						Long id = customerVerificationDAO.create(paramMap);
						responseObject.setResponsePk(id);
						StringBuffer verificateUrl = new StringBuffer("");
						String emailSubject = "";
						String templateName = "";
						// A random UUID with its dashes removed gives a 32-character hex code.
						// update later compares it case-insensitively.
						String validCode = UUID.randomUUID().toString().replace("-", "");
						emailSubject = caos_customer_verification_send_email_subject;
						templateName = batch_caos_customer_verification_email_vm;
						verificateUrl.append("http://www.org-portal.example/call/caos/customer/verification/verify/");
						Map update_param_map_1  = new HashMap();
						update_param_map_1.put("id", id);
						update_param_map_1.put("validCode", validCode);
						update_param_map_1.put("applyTime", "true");
						// Builds the same query string as sendEmail, for example
						// "?id=42&siteId=3&validCode=" followed by the 32-character code, appended
						// to the fixed site-3 verify path.
						verificateUrl.append("?id=");
						verificateUrl.append(id);
						verificateUrl.append("&siteId=");
						verificateUrl.append(3);
						verificateUrl.append("&validCode=");
						verificateUrl.append(validCode);
						update_param_map_1.put("verificateUrl", verificateUrl.toString());
						// Stores the code and URL before sending, so the link in the mail already
						// matches the row.
						customerVerificationDAO.update(update_param_map_1);
						// name is added after the DB update, so it reaches only the template model
						// and is not written to the row.
						update_param_map_1.put("name", caosCustomerBaseinfo.getLastName()+caosCustomerBaseinfo.getFirstName());
						Map emailMap = getMailMap(account, emailSubject, Boolean.parseBoolean(debug_send_email_on), templateName, update_param_map_1);
						emailMap.put("sendChannelId", sendChannelId);
						emailMap.put("sendType", sendType);
						emailMap.put("sendSiteId", sendSiteId);
						Map map = emailService.sendByEasyEdmHtml(emailMap);
						
						System.out.println("email=======map="+map);
						
						Map  update_param_map_2 = new HashMap();
						update_param_map_2.put("id", id);
						// Throws if the template failed to render, because getMailMap then leaves
						// out emailContent. The outer catch ends the loop, and rows already
						// created for earlier customers stay committed.
						update_param_map_2.put("sendContent", emailMap.get("emailContent").toString());
						update_param_map_2.put("sendTime", "true");
						update_param_map_2.put("verificateUrl", verificateUrl.toString());
						customerVerificationDAO.update(update_param_map_2);
						responseObject.setResponseStatus(Boolean.TRUE);
					}
				}
				// Returned inside the if, so an empty customer page falls through and returns with
				// status false.
				return responseObject;
			}
		}catch(Exception ex){
			ex.printStackTrace();
			responseObject.setResponseMessage("send error");
			responseObject.setResponseStatus(false);
		}
		return responseObject;
	}
	

	/**
	 * 把该账户以前仍有效的验证记录置为失效
	 */
	private void removeOverTimeItem(String account,Integer typeId , Integer siteId) {
		Map paramMap_valid = new HashMap();
		paramMap_valid.put("firstResult", 0);
		paramMap_valid.put("maxResult", 100);
		paramMap_valid.put("typeId",typeId );
		paramMap_valid.put("siteId",siteId);
		paramMap_valid.put("account",account);
		paramMap_valid.put("isValid", "1");
		List<CustomerVerification> list =customerVerificationDAO.getList(paramMap_valid);
		if(!CollectionUtils.isEmpty(list)){
			// One map is reused for every update. Each pass overwrites id and rewrites isValid 0.
			Map paramMap_update = new HashMap();
			for(CustomerVerification CustomerResetPassword : list) {
				paramMap_update.put("id", CustomerResetPassword.getId());
				paramMap_update.put("isValid", 0);
				customerVerificationDAO.update(paramMap_update);
			}
		}
	}
	/**
	 * Runs the account check that matches the site, picks the subject, template and verify path
	 * for that site, stores the code and URL on the row, renders and sends the mail, then records
	 * the rendered content. A refused check is returned unchanged, with its code and message.
	 */
	private BaseResponseObject sendEmail(Long id, Long customerId,Integer typeId, Integer siteId,
			String	account, String operateType) {
		BaseResponseObject responseObject = new  BaseResponseObject();
		try {
			StringBuffer verificateUrl = new StringBuffer("");
			String emailSubject = "";
			String templateName = "";
			// The default code is a 32-character hex UUID. Site 5 replaces it with a numeric code,
			// because that path has no link and the user types the code in.
			String validCode = UUID.randomUUID().toString().replace("-", "");
			//1.验证账号数量是否不能满足
			String sendChannelId = "0";
			String sendSiteId = "0";
			// Channel ids by site: 1 and 5 use channel 1, and 3 and 4 use channel 2. The send site
			// id equals the site id. Other site ids get no check, subject, template or URL.
			switch (siteId) {
				case 1:
					responseObject = checkAllinSiteAccount(customerId, typeId, siteId ,account,operateType);
					if(responseObject.getResponseStatus()){
						emailSubject = allin_site_customer_verification_send_email_subject;
						templateName = allin_site_customer_verification_email_vm;
						verificateUrl.append("http://www.med-portal.example/call/caos/customer/");
						verificateUrl.append("verification/verify/");
						sendChannelId="1";
						sendSiteId="1";
					}else{
						return responseObject;
					}
					break;
				case 3:
					responseObject = checkCaosAccount(customerId, typeId, siteId ,account);
					if(responseObject.getResponseStatus()){
						emailSubject = caos_customer_verification_send_email_subject;
						templateName = caos_customer_verification_email_vm;
						verificateUrl.append("http://www.org-portal.example/call/caos/customer/");
						verificateUrl.append("verification/verify/");
						sendChannelId="2";
						sendSiteId="3";
					}else{
						return responseObject;
					}
					break;
				case 4:
					responseObject = checkCaosAccount(customerId, typeId, siteId ,account);
					if(responseObject.getResponseStatus()){
						emailSubject = caos_customer_verification_send_email_subject;
						templateName = caos_customer_verification_email_vm;
						verificateUrl.append("http://m.org-portal.example/mcall/caos/customer/");
						verificateUrl.append("baseinfo/verify_email/");
						sendChannelId="2";
						sendSiteId="4";
					}else{
						return responseObject;
					}
					break;
				// No base URL is appended for this site, so the stored verificateUrl is only the
				// query string, for example "?id=42&siteId=5&validCode=" followed by the code.
				case 5://iPhone手机邮箱验证
					responseObject = checkAllinSiteAccount(customerId, typeId, siteId ,account,operateType);
					if(responseObject.getResponseStatus()){
						emailSubject = ios_iphone_customer_verification_send_email_subject;
						templateName = ios_iphone_customer_verification_email_vm;
						validCode = String.valueOf(RandomUtil.generateNumber(6));
						sendChannelId="1";
						sendSiteId="5";
					}else{
						return responseObject;
					}
					break;
				default:
					break;
			}
			if(responseObject.getResponseStatus()){
				Map paramMap = new HashMap();
				paramMap.put("id", id);
				paramMap.put("validCode", validCode);
				paramMap.put("applyTime", "true");
				verificateUrl.append("?id=");
				verificateUrl.append(id);
				verificateUrl.append("&siteId=");
				verificateUrl.append(siteId);
				verificateUrl.append("&validCode=");
				verificateUrl.append(validCode);
				paramMap.put("verificateUrl", verificateUrl.toString());
				// First write: code, URL and apply time go to the row before sending. If the mail
				// service throws afterwards, the row can still be verified with this code.
				customerVerificationDAO.update(paramMap);
				// The row's update map also serves as the template model, so the template can use
				// id, validCode and verificateUrl.
				Map emailMap =  getMailMap(account, emailSubject, Boolean.parseBoolean(debug_send_email_on), templateName, paramMap);
				emailMap.put("sendChannelId", sendChannelId);
				emailMap.put("sendType", 2);
				emailMap.put("sendSiteId", sendSiteId);
				Map map = emailService.sendByEasyEdmHtml(emailMap);
				System.out.println("email=======map="+map);
				Map  updateParamMap = new HashMap();
				updateParamMap.put("id", id);
				// Second write: stores the exact rendered text and the send time. It fails with a
				// NullPointerException, caught below, if the template did not render.
				updateParamMap.put("sendContent", emailMap.get("emailContent").toString());
				updateParamMap.put("sendTime", "true");
				updateParamMap.put("verificateUrl", verificateUrl.toString());
				customerVerificationDAO.update(updateParamMap);   
				responseObject.setResponseStatus(Boolean.TRUE);
			}
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("系统错误");
			ex.printStackTrace();
		}
		return responseObject;
		
	}

	/**
	 * 检查主站账户是否还能发送验证
	 */
	@SuppressWarnings("unused")
	private BaseResponseObject checkAllinSiteAccount(Long customerId, Integer typeId, Integer siteId,
			String account,String operateType) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		System.out.println("checkAllinSiteAccount customerId="+customerId);
		// With customerId 0 the request has no known customer, so only the send count is checked.
		// An account that is neither an email nor a mobile number passes both tests and is
		// allowed.
		if(customerId.compareTo(0L)==0){
			//验证邮箱数量
			Map numMap = new HashMap();
			
			//本次发送的帐户
			numMap.put("account", account);
			numMap.put("siteId", siteId);
			numMap.put("typeId", typeId);
			numMap.put("subDateNum", 0);
			boolean isMobile = StringTool.isMobile(account);
			boolean isEmail= StringUtil.isEmail(account);
			int emailNum = customerVerificationDAO.getCount(numMap);
			System.out.println("emailNum="+emailNum);
			// A send is refused when it would exceed the limit. With a limit of "5", emailNum 4
			// gives 5 > 5, which is false, so the send goes ahead; emailNum 5 gives 6 > 5 and the
			// send is refused with ERR_001.
			if(isEmail&&(emailNum+1)>Integer.parseInt(send_password_email_num_today)){
				responseObject.setResponseStatus(Boolean.FALSE);
				responseObject.setResponseCode("ERR_001");
				responseObject.setResponseMessage("一天只能发送"+send_password_email_num_today+"次");
			}else if(isMobile&&(emailNum+1)>Integer.parseInt(send_password_sms_num_today)){
				responseObject.setResponseStatus(Boolean.FALSE);
				responseObject.setResponseCode("ERR_001");
				responseObject.setResponseMessage("一天只能发送"+send_password_sms_num_today+"次");
			}else{
				responseObject.setResponseStatus(Boolean.TRUE);
			}
		}else{
			Map paramMap_valid = new HashMap();
			paramMap_valid.put("firstResult", 0);
			paramMap_valid.put("maxResult", 10);
			paramMap_valid.put("isValid", "1");//有效的
			// operateType "1" looks the customer up by id. Otherwise the lookup uses the exact
			// email or mobile, whichever format the account matches.
			if("1".equals(operateType)&&customerId>0){
				paramMap_valid.put("customerId", customerId);
			}else if (StringUtil.isEmail(account)) {
				paramMap_valid.put("emailEqual", account);
		    }else if (StringUtil.isMobile(account)) {
		    	paramMap_valid.put("mobileEqual", account);
		    }
			List<CustomerUnite> CustomerUnite_list = customerUniteDAO.getList(paramMap_valid);
			if(CollectionUtils.isEmpty(CustomerUnite_list)){
				responseObject.setResponseStatus(Boolean.FALSE);
				responseObject.setResponseCode("0B0003");
				responseObject.setResponseMessage("您输入的账户不存在");
			}else{
				CustomerUnite customerUnite =  CustomerUnite_list.get(0);
				if(customerUnite.getIsValid().compareTo(0)==0){
					responseObject.setResponseStatus(Boolean.FALSE);
					responseObject.setResponseCode("0B0003");
					responseObject.setResponseMessage("您输入的账户当前失效");
				}else{
					//验证邮箱数量
					Map numMap = new HashMap();
					//本次发送的帐户
					numMap.put("account", account);
					numMap.put("siteId", siteId);
					numMap.put("typeId", typeId);
					numMap.put("subDateNum", 0);
					int emailNum = customerVerificationDAO.getCount(numMap);
					System.out.println("emailNum="+emailNum);
					// In this branch the email limit applies even to SMS sends.
					if((emailNum+1)>Integer.parseInt(send_password_email_num_today)){
						responseObject.setResponseStatus(Boolean.FALSE);
						responseObject.setResponseCode("ERR_001");
						responseObject.setResponseMessage("一天只能发送"+send_password_email_num_today+"次");
					}else{
						responseObject.setResponseStatus(Boolean.TRUE);
						// sendSms reads this id to fill in the customer id on the verification
						// row.
						responseObject.setResponsePk(customerUnite.getCustomerId());
					}
				}
			}
		}
		System.out.println("checkAllinSiteAccount responseObject="+responseObject.getResponseStatus());
		return responseObject;
	}

	/**
	 * 检查 caos 账户是否还能发送验证
	 */
	private BaseResponseObject checkCaosAccount(Long customerId, Integer typeId, Integer siteId,
			String account) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		if(customerId.compareTo(0L)==0){
			//验证邮箱数量
			Map numMap = new HashMap();
			// Unlike checkAllinSiteAccount, the count filter here also includes customerId and has
			// no subDateNum key, so the DAO counts with different criteria.
			numMap.put("customerId", customerId);
			//本次发送的帐户
			numMap.put("account", account);
			numMap.put("siteId", siteId);
			numMap.put("typeId", typeId);
			int emailNum = customerVerificationDAO.getCount(numMap);
			if((emailNum+1)>Integer.parseInt(send_password_email_num_today)){
				responseObject.setResponseStatus(Boolean.FALSE);
				responseObject.setResponseCode("0C0001");
				responseObject.setResponseMessage("一天只能发送"+send_password_email_num_today+"次");
			}else{
				responseObject.setResponseStatus(Boolean.TRUE);
			}
		}else{
			Map paramMap_valid = new HashMap();
			paramMap_valid.put("firstResult", 0);
			paramMap_valid.put("maxResult", 10);
			if (StringUtil.isEmail(account)) {
				paramMap_valid.put("emailEqual", account);
		    }else if (StringUtil.isMobile(account)) {
		    	paramMap_valid.put("mobileEqual", account);
		    }
			paramMap_valid.put("isValid", "1");//有效的
			// Takes the first match from up to 10 rows that pass the isValid "1" filter.
			List<CaosCustomerBaseinfo> CustomerUnite_list = caosCustomerBaseinfoDAO.getList(paramMap_valid);
			if(CollectionUtils.isEmpty(CustomerUnite_list)){
				responseObject.setResponseStatus(Boolean.FALSE);
				responseObject.setResponseCode("0B0003");
				responseObject.setResponseMessage("您输入的账户不存在");
			}else{
				CaosCustomerBaseinfo CaosCustomerBaseinfo1 =  CustomerUnite_list.get(0);
				if(CaosCustomerBaseinfo1.getIsValid().compareTo(0)==0){
					responseObject.setResponseStatus(Boolean.FALSE);
					responseObject.setResponseCode("0B0003");
					responseObject.setResponseMessage("您输入的账户当前失效");
				}else{
					//验证邮箱数量
					Map numMap = new HashMap();
					numMap.put("customerId", customerId);
					//本次发送的帐户
					numMap.put("account", account);
					numMap.put("siteId", siteId);
					numMap.put("typeId", typeId);
					int emailNum = customerVerificationDAO.getCount(numMap);
					if((emailNum+1)>Integer.parseInt(send_password_email_num_today)){
						responseObject.setResponseStatus(Boolean.FALSE);
						responseObject.setResponseCode("0C0001");
						responseObject.setResponseMessage("一天只能发送"+send_password_email_num_today+"次");
					}else{
						responseObject.setResponseStatus(Boolean.TRUE);
					}
				}
			}
			
		}
		
		return responseObject;
	}

	/**
	 * 发送短信验证码
	 */
	private BaseResponseObject sendSms(Long id, Long customerId,Integer typeId, Integer siteId,
			String	account, String operateType) {
		BaseResponseObject responseObject = new BaseResponseObject();
		try {
			String smsContent= "";
			// Generated before the check, so a refused request generates a code it never uses.
			String validCode = String.valueOf(RandomUtil.generateNumber(6));
			// With a null siteId nothing is checked, stored or sent, and the freshly built
			// response is returned.
			if(siteId!=null){
				Map model = new HashMap();
				model.put("validCode", validCode);
				switch (siteId) {
					case 1:
						responseObject = checkAllinSiteAccount(customerId, typeId, siteId,account,operateType);
						if(responseObject.getResponseStatus()){
							smsContent = VelocityEngineUtils.mergeTemplateIntoString(
						    		velocityEngine, allin_site_customer_verification_sms_vm, "UTF-8", model);
						}else{
							return responseObject;
						}
						break;
					// Sites 2 and 6 share the mobile template, and sites 3 and 4 share the CAOS
					// template.
					case 2:
						responseObject = checkAllinSiteAccount(customerId, typeId, siteId,account,operateType);
						if(responseObject.getResponseStatus()){
							smsContent = VelocityEngineUtils.mergeTemplateIntoString(
						    		velocityEngine, allin_mobile_customer_verification_sms_vm, "UTF-8", model);
						}else{
							return responseObject;
						}
						break;
					case 3:
						responseObject = checkCaosAccount(customerId, typeId, siteId,account);
						if(responseObject.getResponseStatus()){
							smsContent = VelocityEngineUtils.mergeTemplateIntoString(
						    		velocityEngine, caos_customer_verification_sms_vm, "UTF-8", model);
						}else{
							return responseObject;
						}
						break;
					case 4:
						responseObject = checkCaosAccount(customerId, typeId, siteId,account);
						if(responseObject.getResponseStatus()){
							smsContent = VelocityEngineUtils.mergeTemplateIntoString(
						    		velocityEngine, caos_customer_verification_sms_vm, "UTF-8", model);
						}else{
							return responseObject;
						}
						break;
					case 5:
						responseObject = checkAllinSiteAccount(customerId, typeId, siteId,account,operateType);
						if(responseObject.getResponseStatus()){
							smsContent = VelocityEngineUtils.mergeTemplateIntoString(
						    		velocityEngine, ios_iphone_customer_verification_sms_vm, "UTF-8", model);
						}else{
							return responseObject;
						}
						break;
					case 6:
						responseObject = checkAllinSiteAccount(customerId, typeId, siteId,account,operateType);
						if(responseObject.getResponseStatus()){
							smsContent = VelocityEngineUtils.mergeTemplateIntoString(
						    		velocityEngine, allin_mobile_customer_verification_sms_vm, "UTF-8", model);
						}else{
							return responseObject;
						}
						break;
					// Site 7 sends fixed text with no template. The code is still stored on the
					// row, but it does not appear in the message.
					case 7:	//推广短信，固定内容
						responseObject = checkAllinSiteAccount(customerId, typeId, siteId,account,operateType);
						if(responseObject.getResponseStatus()){
							smsContent = "康联app，海量手术视频免费下载，疑难临床病例分享讨论。还等什么？下载请戳:http://app-download.example/ 【康联网】";
						}else{
							return responseObject;
						}
						break;
					default:
						break;
				}
				if(responseObject.getResponseStatus()){
					//更新内容
					Map paramMap = new HashMap();
					paramMap.put("id", id);
					// checkAllinSiteAccount's registered-account branch puts the matched customer
					// id in responsePk. It is used here only when the passed id is not positive.
					if(responseObject.getResponsePk()!=null&&responseObject.getResponsePk()>0L&&(customerId==null|customerId<=0L)){
						customerId = responseObject.getResponsePk();
					}
					paramMap.put("customerId", customerId);
					paramMap.put("validCode", validCode);
					paramMap.put("sendContent", smsContent.toString());
					paramMap.put("applyTime", "true");
					paramMap.put("isValid", "1");
					// Writes the code, content and apply time before sending, so the row can be
					// verified even if the SMS service fails afterwards.
					customerVerificationDAO.update(paramMap);

					Map smsMap = new HashMap();
					smsMap.put("mobileNumber", account);
	       			smsMap.put("smsContent", smsContent);
	       			if(siteId==7){
	       				// Only the fixed-text site 7 messages are flagged with isPro.
	       				smsMap.put("isPro", "1");
	       			}
					// The SMS service's response replaces the check result. The status is then
					// forced to true, so the caller sees success whatever the service returned.
					responseObject = smsService.sendMessage(smsMap);
					Map updateParamMap = new HashMap();
					updateParamMap.put("id", id);
					updateParamMap.put("sendTime", "true");
					customerVerificationDAO.update(updateParamMap);
					responseObject.setResponseStatus(Boolean.TRUE);
					Map respData = responseObject.getResponseData() != null ? responseObject.getResponseData() : new HashMap();
					// The code is added to any data the SMS service already returned, so the
					// caller receives it along with that data.
					respData.put("validCode", validCode);
					responseObject.setResponseData(respData);
				}
			}
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("系统错误");
			ex.printStackTrace();
		}
		return responseObject;
	}

	/**
	 * Builds the map the email service expects: recipient, subject and rendered body. When debug
	 * is on, the real address is replaced by the debug address. If the template fails, the error
	 * is printed and emailContent is left out.
	 */
	private Map getMailMap(String emailAddress,String emailSubject,boolean isDebug,String templateName,Map model){
		Map mailMap = new HashMap();
		//======== toEmailAddress ========
		if(isDebug){
			mailMap.put("toEmailAddress", debug_send_email_address);
		}else{	
			mailMap.put("toEmailAddress", emailAddress);
		}
		//======== EmailSubject ========
		mailMap.put("emailSubject", emailSubject);
		//======== getEmailContent ========
		String emailContent = null;
		try {
			emailContent = VelocityEngineUtils.mergeTemplateIntoString(
	        		velocityEngine, templateName, "UTF-8", model);
			mailMap.put("emailContent", emailContent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mailMap;
	}
	/**
	 * Same as getMailMap, but in debug mode the recipient is the i-th internal test address. When
	 * debug is off, no toEmailAddress key is set.
	 */
	private Map getMailMapByNeibu(String emailAddress,String emailSubject,boolean isDebug,String templateName,Map model, int i){
		Map mailMap = new HashMap();
		//======== toEmailAddress ========
		if(isDebug){
			mailMap.put("toEmailAddress", getAddress(i));
		}
		//======== EmailSubject ========
		mailMap.put("emailSubject", emailSubject);
		//======== getEmailContent ========
		String emailContent = null;
		try {
			emailContent = VelocityEngineUtils.mergeTemplateIntoString(
	        		velocityEngine, templateName, "UTF-8", model);
			mailMap.put("emailContent", emailContent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mailMap;
	}

	// 调试批量发送时按序号取内部测试收件地址
	private String getAddress(int i) {
		String address = "";
		List<String> arr = new ArrayList();
		arr.add("tester01@mail.example");
		arr.add("tester02@mail.example");
		arr.add("tester03@mail.example");
		arr.add("tester04@mail.example");
		arr.add("tester05@mail.example");
		arr.add("tester06@mail.example");
		arr.add("tester07@mail.example");
		arr.add("tester08@mail.example");
		arr.add("tester09@mail.example");
		arr.add("tester10@mail.example");
		arr.add("tester11@mail.example");
		arr.add("tester12@mail.example");
		arr.add("tester13@mail.example");
		arr.add("tester14@mail.example");
		arr.add("tester15@mail.example");
		arr.add("tester16@mail.example");
		arr.add("tester17@mail.example");
		arr.add("tester18@mail.example");
		arr.add("tester19@mail.example");
		arr.add("tester20@mail.example");
		arr.add("tester21@mail.example");
		arr.add("tester22@mail.example");
		arr.add("tester23@mail.example");
		arr.add("tester24@mail.example");
		arr.add("tester25@mail.example");
		arr.add("tester26@mail.example");
		arr.add("tester27@mail.example");
		arr.add("tester28@mail.example");
		 arr.add("tester29@mail.example");
		 arr.add("tester30@mail.example");
		arr.add("tester31@mail.example");
		arr.add("tester32@mail.example");
		arr.add("tester33@mail.example");
		arr.add("tester34@mail.example");
		arr.add("tester35@mail.example");
		 arr.add("tester36@mail.example");
		 arr.add("tester37@mail.example");
		 arr.add("tester38@mail.example");
		 arr.add("tester39@mail.example");
		 arr.add("tester40@mail.example");
		 arr.add("tester41@mail.example");
		arr.add("tester42@mail.example");
		 arr.add("tester43@mail.example");
		 arr.add("tester44@mail.example");
		 arr.add("tester45@mail.example");
		 arr.add("tester02@mail.example");
		 arr.add("tester47@mail.example");
		 arr.add("tester48@mail.example");
		 arr.add("tester49@mail.example");
		 arr.add("tester50@mail.example");
		 arr.add("tester51@mail.example");
		 arr.add("tester52@mail.example");
		 arr.add("tester53@mail.example");
		 arr.add("tester54@mail.example");
		 arr.add("tester55@mail.example");
		 arr.add("tester56@mail.example");
		 arr.add("tester57@mail.example");
		 arr.add("tester58@mail.example");
		 arr.add("tester59@mail.example");
		 arr.add("tester60@mail.example");
		 arr.add("tester61@mail.example");
		 arr.add("tester62@mail.example");
		 arr.add("tester63@mail.example");
		 arr.add("tester64@mail.example");
		 arr.add("tester65@mail.example");
		 arr.add("tester66@mail.example");
		 arr.add("tester67@mail.example");
		 arr.add("tester68@mail.example");
		 arr.add("tester69@mail.example");
		 arr.add("tester70@mail.example");
		 arr.add("tester71@mail.example");
		 arr.add("tester72@mail.example");
		 arr.add("tester73@mail.example");
		 arr.add("tester74@mail.example");
		 arr.add("tester75@mail.example");
		 arr.add("tester76@mail.example");
		 arr.add("tester29@mail.example");
		 arr.add("tester78@mail.example");
		 arr.add("tester79@mail.example");
		 arr.add("tester80@mail.example");
		address = arr.get(i);
		return address;
	}
	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);;
		try {
        	String operateType =  StringTool.getMapString(paramMap, "operateType");
			Long id = 0L;
			if(paramMap.get("id")!=null){
				id = Long.valueOf(paramMap.get("id").toString());
			}
			String validCode = "";
			if(paramMap.get("validCode")!=null){
				validCode = paramMap.get("validCode").toString();
			}
			// Both id and validCode are required. If either is missing or empty, the result is
			// code 1A0001, the same code used for a row that is no longer valid.
			if(id.compareTo(0L)>0&&validCode.length()>0){
				// An unknown id returns null here. The next line then throws, and the catch
				// reports failure with no code or message.
				CustomerVerification customerVerification =  getById(id);
				if(customerVerification.getIsValid().compareTo(1)==0){
					Integer typeId = customerVerification.getTypeId();
					Integer siteId = customerVerification.getSiteId();
					// A wrong code does not invalidate the row, so the user can try again until it
					// is closed or replaced by a new send.
					boolean isValid = validCode.equalsIgnoreCase(customerVerification.getValidCode());
					if(isValid){
						switch (typeId) {
							case 1://发给邮箱
								switch (siteId) {
									default:
										break;
								}
								break;
							case 2://发给手机
								switch (siteId) {
									case 5:
										if(validCode.equalsIgnoreCase(customerVerification.getValidCode())&&"1".equals(operateType)){
											Map customeruniteMap = new HashMap();
											// The whole request map is copied into the
											// CustomerUnite update, including its "id" key, which
											// holds the verification row id. The customer id and
											// mobile-verified flag then come from the row.
											customeruniteMap.putAll(paramMap);
											customeruniteMap.put("customerId", customerVerification.getCustomerId());
											customeruniteMap.put("isCheckMobile", 1);
											customerUniteDAO.update(customeruniteMap);
											responseObject.setResponseStatus(Boolean.TRUE);
										}
										break;
									case 6:
										if(validCode.equalsIgnoreCase(customerVerification.getValidCode())&&"1".equals(operateType)){
											Map customeruniteMap = new HashMap();
											customeruniteMap.putAll(paramMap);
											customeruniteMap.put("customerId", customerVerification.getCustomerId());
											customeruniteMap.put("isCheckMobile", 1);
											customerUniteDAO.update(customeruniteMap);
											responseObject.setResponseStatus(Boolean.TRUE);
										}
										break;
									default:
										break;
								}
								break;
							default:
								break;
						}
						// Any matching code counts as success, even when no customer update ran,
						// for example for email rows or when operateType is not "1".
						responseObject.setResponseStatus(Boolean.TRUE);
					}else{
						responseObject.setResponseStatus(Boolean.FALSE);
						responseObject.setResponseCode("1A0002");
						responseObject.setResponseMessage("本次验证失败，请重试");
					}
				}else{
					responseObject.setResponseStatus(Boolean.FALSE);
					responseObject.setResponseCode("1A0001");
					responseObject.setResponseMessage("本次验证信息已经失效，请重新提交验证");
				}
				if(responseObject.getResponseStatus()){
					Map update_paramMap = new HashMap();
					update_paramMap.put("id", customerVerification.getId());
					// Closing the row with isValid 0 makes this code single-use. A second submit
					// with the same code returns 1A0001.
					update_paramMap.put("confirmTime", new Date());
					update_paramMap.put("isValid", 0);
					customerVerificationDAO.update(update_paramMap);
					responseObject.setResponseStatus(Boolean.TRUE);
				}
			}else{
				responseObject.setResponseStatus(Boolean.FALSE);
				responseObject.setResponseCode("1A0001");
				responseObject.setResponseMessage("本次验证信息已经失效，请重新提交验证");
			}
		}catch(Exception ex ) {
			responseObject.setResponseStatus(Boolean.FALSE);;
			ex.printStackTrace();
		}
		return responseObject;
	}
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public CustomerVerification getById(Long id) {
		return customerVerificationDAO.getById(id);
	}

	@Override
	public BaseResponseObject updateById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// The map goes to the DAO as given, so the caller chooses both the row (by id) and the
			// columns to change. Failures are swallowed and reported as "更新失败!" with status false.
			customerVerificationDAO.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
			responseObject.setResponseCode("");
		} catch (Exception ex) {
			responseObject.setResponseCode("");
			responseObject.setResponseMessage("更新失败!");
		}
		return responseObject;
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return customerVerificationDAO.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<CustomerVerification> getList(Map paramMap) {
		return customerVerificationDAO.getList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		// A thin pass-through to the DAO. The check methods call the DAO directly, so a change
		// here does not affect their daily limits.
		return customerVerificationDAO.getCount(paramMap);
	}
}
