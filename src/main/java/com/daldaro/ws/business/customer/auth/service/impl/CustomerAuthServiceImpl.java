/*
 * Manages customer certification records and the customer role that follows from them, and builds
 * a formatted doctor list. create and update write the auth row, then keep the unite record's
 * customerRole in step: 6 for states 1 and 2, and 5 otherwise on update. createAuth picks a submit
 * path from the existing record's state and the opflag input. It routes through create, update or
 * a direct DAO update, then writes attachments, process rows and profile fields. A changed state
 * other than 0 or 1 passed to update triggers an email and an in-site message. getDoctorList hands
 * its rows to getFormatData, which batch-loads logos and trends and adds a follow relationship for
 * each row.
 */
package com.daldaro.ws.business.customer.auth.service.impl;

import com.daldaro.ws.business.comm.data.hospital.dao.CommDataHospitalDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.comm.data.tag.dao.CommDataTagDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthAttachmentDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthProcessDAO;
import com.daldaro.ws.business.customer.auth.service.CustomerAuthService;
import com.daldaro.ws.business.customer.follow.people.dao.CustomerFollowPeopleDAO;
import com.daldaro.ws.business.customer.identify.dao.CustomerIdentifyCodeDAO;
import com.daldaro.ws.business.customer.message.dao.CustomerMessageDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.queue.dao.QueueCustomerDAO;
import com.daldaro.ws.common.email.service.EmailService;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CommDataTag;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerFollowPeople;
import com.comm.model.CustomerIdentifyCode;
import com.comm.model.CustomerTrends;
import com.comm.model.CustomerUnite;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;
import com.opensymphony.oscache.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.velocity.app.VelocityEngine;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.ui.velocity.VelocityEngineUtils;

/**
 * Every public method runs in a transaction that rolls back when any Exception leaves it. create,
 * update, getDoctorList and otherAuth catch their own exceptions, so for them only an explicit
 * rollback-only mark, as in otherAuth, undoes earlier writes.
 */
@Service("customerAuthService")
@Transactional(rollbackFor=Exception.class )
public class CustomerAuthServiceImpl implements CustomerAuthService{
	
	private final static Logger logger = Logger
			.getLogger(CustomerAuthServiceImpl.class);
	
    /**
     * dao and customerAuthDAO are both CustomerAuthDAO. dao serves the create, update and submit
     * paths, while customerAuthDAO serves the email name lookup and the doctor list queries.
     */
    @Autowired
    CustomerAuthDAO dao;
    
    @Autowired
    CustomerAuthProcessDAO customerAuthProcessDao;
    
    @Autowired
    CustomerAuthAttachmentDAO customerAuthAttachmentDao;
    
    @Autowired
    CustomerUniteDAO uniteDao;
    
    @Autowired
    CustomerAuthDAO customerAuthDAO;
    
    @Resource
	private VelocityEngine velocityEngine;
    
    @Autowired
	EmailService emailService;
    
    @Autowired
    CustomerBaseinfoDAO baseinfoDao;
    
    @Autowired
    QueueCustomerDAO queueCustomerDao;
    
    @Autowired
    CustomerMessageDAO customerMessageDAO;
    
    @Autowired
    CommDataHospitalDAO commDataHospitalDAO;
    
    /**官方LOGO**/
    @Autowired
    CommDataLogoUrlDAO commDataLogoUrlDAO;
    
    /**标签**/
    @Autowired
    CommDataTagDAO commDataTagDAO;
    
    @Autowired
    CustomerTrendsDAO customerTrendsDAO;
    
    @Autowired
    CustomerFollowPeopleDAO customerFollowPeopleDAO;
    /**
     * Registration-code table used only by otherAuth, which looks codes up and marks them as used.
     */
    @Autowired
    CustomerIdentifyCodeDAO dentifyCodedao;
	
	/**
	 * Inserts an auth row and sets responsePk to the new id. responseCode is always "" from the
	 * finally block. An exception is printed and swallowed, leaving the status false if it happens
	 * before the success flag is set.
	 */
	public BaseResponseObject create(Map paramMap){
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try{
			MapUtil.changeVisitSiteId(paramMap);
			Long id = dao.create(paramMap);
			responseObject.setResponsePk(id);
			// The state may be a String or an Integer, because toString is compared. For example,
			// createAuth passes Integer 1, which becomes "1" and matches; "-1" or 3 skip the role
			// change and the queue entry.
			if(paramMap.get("state") !=null && paramMap.get("customerId") != null && (paramMap.get("state").toString().compareTo("1") == 0 || paramMap.get("state").toString().compareTo("2") == 0)){
				Map uniteMap = new HashMap();
				uniteMap.put("customerId",paramMap.get("customerId"));
				uniteMap.put("customerRole",6);//更新为专家
				uniteDao.update(uniteMap);
				
				String customerId = paramMap.get("customerId").toString();
				
				//队列添加
				Map queueMap = new HashMap();
				queueMap.put("customerId", customerId);
				queueMap.put("queueType", "2");
				queueMap.put("opState", "0");
				// A queue row with type "2" and opState "0" is added only when the customer
				// becomes role 6 here.
				queueCustomerDao.create(queueMap);
			}
			// Success is flagged before the expertise update, so a failure in baseinfoDao.update
			// still returns status true.
			responseObject.setResponseStatus(true);
			
			String customerId = StringTool.getMapString(paramMap, "customerId");
			String areasExpertise = StringTool.getMapString(paramMap, "areasExpertise");
			
			// The expertise update runs only when areasExpertise is non-empty.
			if(areasExpertise.length()>0)
			{
				Map param=new HashMap();
				param.put("customerId", customerId);
				param.put("areasExpertise", areasExpertise);
				baseinfoDao.update(param);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			responseObject.setResponseCode("");
		}
		return responseObject;
	}
	
    /**
     * Updates the auth row keyed by customerId rather than by the record id. When state changes to
     * a value other than 0 or 1, it first sends an email and a message, then rewrites the unite
     * role.
     */
    public BaseResponseObject update(Map paramMap){
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try{
			// Without a customerId the lookup and the baseinfo update use 0.
			Long customerId = 0L;
			if(paramMap.get("customerId")!=null){
				customerId = Long.valueOf(paramMap.get("customerId").toString());
			}
			if(paramMap.get("state")!=null){
				/**发送邮件等操作**/
				CustomerAuth auth = dao.getById(customerId);
				int state_old = auth.getState();
				int state_new = Integer.parseInt(paramMap.get("state").toString());
				// States 0 and 1 never notify, and neither does a state equal to the stored one.
				// For example, old 0 to new 2 picks template "37" and opType "53".
				if(state_new!=0 && state_new!=1){
					if(state_old!=state_new){
						String tplPath = "";
						String opType = "";
						switch(state_new){
							case 2://注册成功
								tplPath = "37";
								opType = "53";
								break;
							case 3://驳回注册
								tplPath = "41";
								opType = "54";
								break;
							// For other values such as -1, tplPath and opType stay "" and both the
							// email and the message still run.
							default: break;
						}
						updateSendEmail(customerId, tplPath, state_new, paramMap);
						paramMap.put("opType", opType);
						// Overwrites customerId with its Long form before dao.update sees the map.
						paramMap.put("customerId", customerId);
						createAudiuMessage(paramMap);
					}
				}
				
				
			}
			dao.update(paramMap);
			
			if(paramMap.get("state") !=null && paramMap.get("customerId") != null){
				Map uniteMap = new HashMap();
				uniteMap.put("customerId",paramMap.get("customerId"));
				// Any state except "1" and "2", for example "3" or "0", sets role 5.
				if(paramMap.get("state").toString().compareTo("1") == 0 || paramMap.get("state").toString().compareTo("2") == 0){
					uniteMap.put("customerRole",6);//更新为专家
				}else{
					uniteMap.put("customerRole",5);//一直为普通用户
				}
				uniteDao.update(uniteMap);
			}
			
			String areasExpertise = StringTool.getMapString(paramMap, "areasExpertise");
			String birthday=StringTool.getMapString(paramMap, "birthday");

			if(areasExpertise.length()>0)
			{
				Map param=new HashMap();
				param.put("customerId", customerId);
				param.put("areasExpertise", areasExpertise);
				// birthday is written only together with a non-empty areasExpertise.
				if(!birthday.equals(""))
				{
					param.put("birthday", birthday);
				}

				baseinfoDao.update(param);
			}
			responseObject.setResponseStatus(true);
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			responseObject.setResponseCode("");
		}
		return responseObject;
	}
	
	/**
	 * NOT_SUPPORTED makes these reads run outside any transaction, suspending the caller's one
	 * when they are called through the Spring proxy.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED )
	public CustomerAuth getById(Long id){
		return (CustomerAuth)dao.getById(id);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED )
	public Page getPageList(Map paramMap){
		return dao.getPageList(paramMap);	
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED )
	public List<CustomerAuth> getList(Map paramMap){
		return (List<CustomerAuth>)dao.getList(paramMap);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED )
	public Integer getCount(Map paramMap){
		return (Integer)dao.getCount(paramMap);
	}
	
	/**
	 * 提交认证
	 * 认证记录状态已经 和 提交状态 一致（已认证、提交中），不用再次提交
	 * 
	 * @param paramMap
	 * @return
	 * @throws Exception
	 */
	public BaseResponseObject createAuth(Map paramMap) throws Exception {
		// The response starts as a failure. Each branch either returns early or replaces it with
		// the result of create or update.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		String resCode = "success";
		Map responseData = new HashMap();
		
		try {

			// An explicit null customerId passes this check and later fails in Long.valueOf. That
			// failure goes to the catch and is rethrown.
			if (paramMap == null || !paramMap.containsKey("customerId")) {
				responseObject.setResponseCode("9X0003");
				responseObject.setResponseMessage("会员Id不能为空！");

				return responseObject;
			}

			Long authId = null;
			String customerId = paramMap.get("customerId") != null ? paramMap
					.get("customerId").toString() : null;
			String authSource = paramMap.get("authSource") != null ? paramMap
					.get("authSource").toString() : "";
			String authWay = paramMap.get("authWay") != null ? paramMap.get(
					"authWay").toString() : "";
			
			// 0、验证该用户是否存在
			CustomerUnite customerUnite = uniteDao.getById(Long.valueOf(customerId));
			String opflag=StringTool.getMapString(paramMap, "opflag");
			String birthday=StringTool.getMapString(paramMap, "birthday");
			String customerRole="";
			// opflag "1" starts with an empty role, so that path never sets role 6. Every other
			// opflag starts with "6".
			if(!StringUtils.isEmpty(opflag)&&opflag.equals("1"))
			{
				customerRole="";
			}else{
				customerRole="6";
			}
			
			if (customerUnite == null || customerUnite.getId()<=0) {
				responseObject.setResponseCode("0B0003");
				responseObject.setResponseMessage("用户不存在！");
				return responseObject;
			}
			
			// 1、验证认证记录状态，是否可以直接提交认证
			// 获取最近一次的认证记录
			CustomerAuth customerAuth = this.getById(Long.valueOf(customerId));
			// The existing-record branch is skipped only for opflag "2" when the stored state is
			// -1 or 3. Those cases fall to the opflag "2" branch below. Every other existing
			// record is handled here whatever the opflag.
			if (customerAuth != null && customerAuth.getCustomerId()>0
					&& (customerAuth.getState()!=-1 || StringUtils.isEmpty(opflag)||!opflag.equals("2")) && (customerAuth.getState()!=3||StringUtils.isEmpty(opflag)||!opflag.equals("2"))) {
				// 2、判断认证记录状态
				int status = customerAuth.getState();
				int authStatus = 1;
				// States 0, 1 and 2 end the call with no write. State 0 gives 0B0102 and states 1
				// or 2 give 0B0103; the "fail" code set first is overwritten at once.
				if (status == 0 || status==1 || status==2) {
					// 认证记录状态已经和提交状态 一致（已认证、提交中），不用再次提交
					
					responseObject.setResponseCode("fail");
					responseObject.setResponseCode(status == 0 ? "0B0102" : "0B0103");
					responseObject.setResponseMessage(status == 0 ? "不能重复提交认证!" : "已认证通过!");
					responseData.put("state", status);
					responseObject.setResponseData(responseData);
					return responseObject;
				} else {
					// 3、认证记录状态已经 未认证状态，更新认证记录状态为 提交中状态
					if(status==3&&(!StringUtils.isEmpty(opflag)&&opflag.equals("1")))
						authStatus = 3;
					else if(status==3)
					{
						authStatus = 0;
						customerRole = "";
						resCode = "0B0101";
						responseObject.setResponseMessage("已提交,请等待审核!");
					}
					paramMap.put("id", customerAuth.getId());
					paramMap.put("state", authStatus);
					paramMap.put("authDate", DateUtil.getCurrentTime());
					// The update result replaces responseObject, and responseData reports the old
					// state, not the new one.
					responseObject = this.update(paramMap);
					
					responseData.put("state", status);
					responseObject.setResponseData(responseData);
					authId = customerAuth.getId();
				}
			}else if(!StringUtils.isEmpty(opflag)&&opflag.equals("1"))
			{
				// 创建认证记录
				paramMap.put("customerId", customerId);
				// opflag "1" with no usable record creates a row in state "-1", which create does
				// not treat as a role change.
				paramMap.put("state","-1");
				responseObject = this.create(paramMap);
				resCode = "9X0005";
				authId = responseObject.getResponsePk();
				responseData.put("state", "-1");
				responseObject.setResponseData(responseData);
			}
			else if(!StringUtils.isEmpty(opflag)&&opflag.equals("2"))
			{
				paramMap.put("customerId", customerId);
				// Reaches here only with opflag "2" and a stored state of -1 or 3, or with no
				// record at all. With no record, getState throws and the catch rethrows. A
				// rejected record goes back to 0, and -1 becomes 1.
				CustomerAuth auth = (CustomerAuth)dao.getById(Long.valueOf(customerId));
				if(customerAuth.getState()==3)
				{
					paramMap.put("state", 0);
					resCode = "0B0101";
					responseData.put("state", 0);
					responseObject.setResponseData(responseData);
				}
				else
				{
					paramMap.put("state", 1);
					resCode = "9X0005";
					responseData.put("state", 1);
					responseObject.setResponseData(responseData);
				}
				// The DAO is called directly, not update, so no email, message or role sync
				// happens on this path.
				dao.update(paramMap);
				
				responseObject.setResponseStatus(true);
				authId=auth.getId();
			} else {
				// 创建认证记录
				paramMap.put("customerId", customerId);
				// A first submission with no opflag creates state 1. create then sets role 6 and
				// adds a queue entry.
				paramMap.put("state",1);
				responseObject = this.create(paramMap);
				
				resCode = "9X0005";
				authId = responseObject.getResponsePk();
				responseData.put("state", 1);
				responseObject.setResponseData(responseData);
			}

			// 4、创建附件记录
			String attType = paramMap.get("attType") != null ? paramMap.get(
					"attType").toString() : "";
			String attCode = paramMap.get("attCode") != null ? paramMap.get(
					"attCode").toString() : "";
			String attPath = paramMap.get("attPath") != null ? paramMap.get(
					"attPath").toString() : "";
			
			
			// The two attachment branches do the same thing: match on customerId, attType and
			// isValid 9, update when a match exists and create otherwise. Both need non-empty
			// attType and attCode.
			if(!StringUtils.isEmpty(opflag)&&opflag.equals("2") && StringUtils.isNotEmpty(attType)
					&& StringUtils.isNotEmpty(attCode)){
				//支持更换认证证件
				Map certificateMap = new HashMap();
				certificateMap.put("customerId", customerId);
				if (StringUtils.isNotEmpty(attType)) {
					certificateMap.put("attType", attType);
				}
				certificateMap.put("isValid", 9);
				if(StringUtils.isNotEmpty(attPath)){
					//兼容windows和linux环境
					attPath = attPath.replace("\\", "/");
				}
				
				// For example, with one matching attachment the count is 1, so its attCode and
				// attPath are overwritten in place.
				int cerCount = customerAuthAttachmentDao.getCount(certificateMap);
				if (cerCount > 0) {
					// 更新附件记录
					certificateMap.put("attCode", attCode);
					certificateMap.put("attPath", attPath);
					customerAuthAttachmentDao.update(certificateMap);
				} else {
					// 创建附件记录
					certificateMap.put("attCode", attCode);
					certificateMap.put("attPath", attPath);
					MapUtil.changeVisitSiteId(certificateMap, paramMap);
					customerAuthAttachmentDao.create(certificateMap);
				}
				
			}else if (StringUtils.isNotEmpty(attType)
					&& StringUtils.isNotEmpty(attCode)) {
				// 同类型附件已存在则更新，否则创建

				Map certificateMap = new HashMap();
				certificateMap.put("customerId", customerId);
				certificateMap.put("attType", attType);
				certificateMap.put("isValid", 9);
				
				if(StringUtils.isNotEmpty(attPath)){
					//兼容windows和linux环境
					attPath = attPath.replace("\\", "/");
				}
				
				int cerCount = customerAuthAttachmentDao.getCount(certificateMap);
				if (cerCount > 0) {
					// 更新附件记录
					certificateMap.put("attCode", attCode);
					certificateMap.put("attPath", attPath);
					customerAuthAttachmentDao.update(certificateMap);
				} else {
					// 创建附件记录
					certificateMap.put("attCode", attCode);
					certificateMap.put("attPath", attPath);
					MapUtil.changeVisitSiteId(certificateMap, paramMap);
					customerAuthAttachmentDao.create(certificateMap);
				}
			}
			
			// The status is checked before authId, so a failed create with a null pk never unboxes
			// authId.
			if(!StringUtils.isEmpty(opflag)&&opflag.equals("1")&&responseObject.getResponseStatus() && authId > 0){
				// 5、创建认证流程记录
				Map authProcess = new HashMap();
				authProcess.put("customerId", customerId);
				authProcess.put("authId", authId);
				// authType "2" marks a resubmission over an existing record and "1" a first
				// submission.
				if (customerAuth != null && customerAuth.getCustomerId()>0) {
					authProcess.put("authType", "2");
				} else {
					authProcess.put("authType", "1");
				}
				authProcess.put("authSource", authSource);
				authProcess.put("authWay", authWay);
				authProcess.put("state", 1);
				MapUtil.changeVisitSiteId(authProcess, paramMap);
				customerAuthProcessDao.create(authProcess);

				// 6、更新会员个人信息 nickname
				Map uniteMap = new HashMap();
				uniteMap.put("customerId", customerId);
				String firstName = paramMap.get("firstName") != null ? paramMap
						.get("firstName").toString() : "";
				String lastName = paramMap.get("lastName") != null ? paramMap
						.get("lastName").toString() : "";
				// nickname is lastName followed by firstName, with a missing part taken as "".
				uniteMap.put("nickname", lastName + firstName);
				uniteMap.put("birthday", birthday);
				// For opflag "1" customerRole is always empty, so this path leaves the role
				// unchanged.
				if(StringUtils.isNotEmpty(customerRole))
					uniteMap.put("customerRole", 6);
				if(paramMap.containsKey("areasExpertise")){
					uniteMap.put("areasExpertise", paramMap.get("areasExpertise"));
				}
				uniteDao.update(uniteMap);
				// 更新提交认证信息
				baseinfoDao.update(uniteMap);
				
				responseObject.setResponseCode(resCode);
				responseObject.setResponseMessage("保存成功！");
			}else if(!StringUtils.isEmpty(opflag)&&opflag.equals("2")&&responseObject.getResponseStatus() && authId > 0)
			{
				Map uniteMap = new HashMap();
				uniteMap.put("customerId", customerId);
				
				if(StringUtils.isNotEmpty(customerRole))
					uniteMap.put("customerRole", 6);
				if(paramMap.containsKey("areasExpertise")){
					uniteMap.put("areasExpertise", paramMap.get("areasExpertise"));
				}
				uniteDao.update(uniteMap);
				
				responseObject.setResponseCode(resCode);
				responseObject.setResponseMessage("创建认证成功！");
			}else if(responseObject.getResponseStatus() && authId > 0){
				// 5、创建认证流程记录
				Map authProcess = new HashMap();
				authProcess.put("customerId", customerId);
				authProcess.put("authId", authId);
				if (customerAuth != null && customerAuth.getCustomerId()>0) {
					authProcess.put("authType", "2");
				} else {
					authProcess.put("authType", "1");
				}
				authProcess.put("authSource", authSource);
				authProcess.put("authWay", authWay);
				authProcess.put("state", 1);
				MapUtil.changeVisitSiteId(authProcess, paramMap);
				customerAuthProcessDao.create(authProcess);

				// 6、更新会员个人信息 nickname
				Map uniteMap = new HashMap();
				uniteMap.put("customerId", customerId);
				String firstName = paramMap.get("firstName") != null ? paramMap
						.get("firstName").toString() : "";
				String lastName = paramMap.get("lastName") != null ? paramMap
						.get("lastName").toString() : "";
				uniteMap.put("nickname", lastName + firstName);
				// The role is left as it is when a rejected record was resubmitted and
				// customerRole was cleared.
				if(StringUtils.isNotEmpty(customerRole))
					uniteMap.put("customerRole", 6);
				if(paramMap.containsKey("areasExpertise")){
					uniteMap.put("areasExpertise", paramMap.get("areasExpertise"));
				}
				uniteDao.update(uniteMap);
				// 更新提交认证信息
				baseinfoDao.update(uniteMap);
				
				responseObject.setResponseCode(resCode);
				responseObject.setResponseMessage("创建认证成功！");
			}

			return responseObject;
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);

			logger.error("创建认证失败:" + ex.getMessage());

			// Rethrowing lets the class-level rollbackFor undo every write made above. Only the
			// message is kept, so the original stack trace is lost.
			throw new Exception(ex.getMessage());
		}
	}
	
	/**
	 * 其他注册方式：校验注册码后提交认证
	 * 
	 * @param paramMap
	 * @return
	 */
	public Map otherAuth(Map paramMap) {
		// Redeems a registration code and certifies the customer. It returns the response bean
		// converted into a Map.
		BaseResponseObject responseObject = new BaseResponseObject(false,"","");
		String resCode = "success";
		Map responseData = new HashMap();
		try {
			String identifyCode = StringTool.getMapString(paramMap, "identifyCode");
			String customerId = StringTool.getMapString(paramMap, "customerId");
			String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
			
			//校验注册码
			Map dentify_paramMap = new HashMap();
			dentify_paramMap.put("identifyCode", identifyCode);
			dentify_paramMap.put("isValid", 1);

			// Today's date in yyyy-MM-dd format is passed as the createTimes filter, and only the
			// first matching valid code is fetched.
			String currentDate = DateTimeUtil.getCurrentDate("yyyy-MM-dd");
			dentify_paramMap.put("createTimes", currentDate);

			dentify_paramMap.put("firstResult", 0);
			dentify_paramMap.put("maxResult", 1);
			List<CustomerIdentifyCode> list_identify = (List<CustomerIdentifyCode>) dentifyCodedao
					.getList(dentify_paramMap);
			
			if(!CollectionUtils.isEmpty(list_identify)){
				CustomerIdentifyCode customerIdidentifyCode = list_identify.get(0);
				
				//修改注册码有效性
				Map update_dentify_paramMap = new HashMap();
				// The code is marked used (isValid 0) with the redeeming customer, the time and
				// the site, before the auth state changes.
				update_dentify_paramMap.put("id", customerIdidentifyCode.getId());
				update_dentify_paramMap.put("isValid", 0);
				update_dentify_paramMap.put("customerId", customerId);
				update_dentify_paramMap.put("opTime", DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
				update_dentify_paramMap.put("opSite", visitSiteId);
				
				dentifyCodedao.update(update_dentify_paramMap);
				
				Map auth_paramMap = new HashMap();
				
				auth_paramMap.put("customerId", customerId);
				CustomerAuth auth = (CustomerAuth)dao.getById(Long.valueOf(customerId));
				// A missing auth row or a non-numeric customerId throws here, after the code was
				// already marked used. The catch's rollback-only mark undoes that.
				if(auth.getState()==3)
				{
					// A rejected record (3) goes to 0 with code 0B0101. Any other state goes to 1
					// with code 9X0005.
					auth_paramMap.put("state", 0);
					resCode = "0B0101";
					responseData.put("state", 0);
					responseObject.setResponseData(responseData);
				}
				else
				{
					auth_paramMap.put("state", 1);
					resCode = "9X0005";
					responseData.put("state", 1);
					responseObject.setResponseData(responseData);
				}
				dao.update(auth_paramMap);
				
				//更新用户信息
				Map uniteMap = new HashMap();
				uniteMap.put("customerId", customerId);
				uniteMap.put("customerRole", 6);
				uniteDao.update(uniteMap);
				responseObject.setResponseStatus(true);
				responseObject.setResponseCode(resCode);
				responseObject.setResponseMessage("创建认证成功！");
				
			}else{
				responseObject.setResponseMessage("验证码不可用！");
				responseObject.setResponseStatus(false);
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
			// The exception is swallowed, so the transaction has to be marked rollback-only by
			// hand; otherwise the code update would commit.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * 创建邮件发送内容
	 */
	public boolean updateSendEmail (Long customerId, String tplPath, int stateNew, Map upAuthMap){
		// Returns false on every path, and update ignores the result. A missing unite or auth
		// record throws and is caught.
		boolean returnBol = false;
		try{
			Map<String,Object> model = new HashMap<String,Object>();
			CustomerUnite customerUnite = uniteDao.getById(customerId);
			String email = "";
			email = customerUnite.getEmail()!=null?customerUnite.getEmail():"";
			CustomerAuth customerAuth = customerAuthDAO.getById(customerId);
			String trueName = "";
			// String concatenation never gives null, so a null name part shows up as the text
			// "null". "医师" is used only when both parts are empty strings.
			trueName = (customerAuth.getLastName()+customerAuth.getFirstName())!=null?(customerAuth.getLastName()+customerAuth.getFirstName()):"";
			
			if(trueName.length()<=0){
				trueName = "医师";
			}
			// No email is sent when the customer has no address.
			if(email.length()>0){
				String[] supplementArray = null;
				String supplement = "";
				if(upAuthMap.get("supplement")!=null){
					supplement = upAuthMap.get("supplement").toString();
					// A supplement of "a,b" becomes the list [a, b] for the template. With no
					// supplement, the template gets no supplementList.
					supplementArray = supplement.split(",");
				}else{
					supplement = "";
				}
				
	    		if(supplementArray!=null&&supplementArray.length>0){
	    			List supplementList = Arrays.asList(supplementArray);
	    			model.put("supplementList", supplementList);
	    		}
		    	model.put("email", email);
		    	// The template reads the name under the key "tureName", spelled as shown.
		    	model.put("tureName", trueName);
		    	
		    	String emailSubject = "";
		    	// The subject is empty for states other than 2 and 3.
		    	if(stateNew==2)
		    		emailSubject="您在示例平台认证通过";
		    	if(stateNew==3)
		    		emailSubject="您在示例平台认证拒绝";
		    	
		    	// For example, tplPath "37" gives "vm/37.vm".
		    	String templateName="vm/"+tplPath+".vm";
		    	String emailContent=null;
		    	try{
		    		// If rendering fails, emailContent stays null and the email is still sent.
		    		emailContent=VelocityEngineUtils.mergeTemplateIntoString(velocityEngine,templateName,"UTF-8",model);
		    	}catch(Exception e){
		    		e.printStackTrace();
		    	}
		    	//发送邮件
		    	Map emailMap = new HashMap();
		    	emailMap.put("sendChannelId", "1");
		    	emailMap.put("toEmailAddress", email);
		    	emailMap.put("emailSubject", emailSubject);
		    	emailMap.put("emailContent", emailContent);
		    	emailMap.put("sendType", 4);
		    	BaseResponseObject bo=emailService.updateSendByHtml(emailMap);
		    	System.out.println("bo="+bo.getResponseStatus());
			}
		}catch(Exception ex){
			ex.printStackTrace();
			returnBol = false;
		}
		return returnBol;
	}
	
	/**
	 * 创建审核消息内容
	 */
	private void createAudiuMessage(Map paramMap){
		// Called only by update, which puts opType and customerId into paramMap first.
		String customerId = StringTool.getMapString(paramMap, "customerId");
		String opType = StringTool.getMapString(paramMap, "opType");
		String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
		// Without a visitSiteId, the message is sent from site "10".
		if(StringUtils.isEmpty(visitSiteId)){
			visitSiteId = "10";
		}
		
		Map message_paramMap = new HashMap();
		
		message_paramMap.put("sendSiteId", visitSiteId);
		message_paramMap.put("sendCustomerId", 1407837049840l);//小编ID
		message_paramMap.put("refType", 9);//事务提醒（审核通知）
		message_paramMap.put("opType", opType);//注册成功53；驳回注册54
		message_paramMap.put("sendCustomerName", "示例平台小编");
		message_paramMap.put("messageType", 2);//系统消息
		message_paramMap.put("isRemind", 1);
		message_paramMap.put("isValid", 1);

		message_paramMap.put("customerId", customerId);
		
		customerMessageDAO.create(message_paramMap);
	}

	/**
	 * 获取医生列表(返回数据格式化，添加标签)
	 * */
	public Map getDoctorList(Map paramMap) {
		// Returns the response bean as a Map. Any exception, such as an unknown tagId, gives
		// status false with no data.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			
			String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");//logo 标识
			StringTool.getMapString(paramMap, "sessionCustomerId");//登录用户
			StringTool.getMapString(paramMap, "sortType");
			
			
			String tagId = StringTool.getMapString(paramMap, "tagId");
			//根据标签ID查询 标签名称
			if(!StringUtils.isEmpty(tagId)){
				// The tag name found from tagId is added to paramMap, so both the list query and
				// the count query can filter by it.
				CommDataTag commDataTag = (CommDataTag)commDataTagDAO.getById(Long.valueOf(tagId));
				paramMap.put("tagName", commDataTag.getTagName().toString());
			}
			
			List<Map> doctorList = customerAuthDAO.getDoctorList(paramMap);//专家
			int count = customerAuthDAO.getDoctorCount(paramMap);//查询数量
			
			// count is the total from getDoctorCount and is attached to every formatted row.
			List<Map> respList = getFormatData(doctorList,logoUseFlag,paramMap,count);
		
			Map responseData = new HashMap();

			// An empty result gives status false with the message "NO DATA".
			if (!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(true);
			} else {
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(false);
			}
 
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 *  获取医生列表(返回数据格式化，添加标签)
	 *  @param doctorList 专家列表
	 * 
	 * */
	public List<Map> getFormatData(List<Map> doctorList,String logoUseFlag,Map paramMap,int count){
		
		List<Map>  respList =  new ArrayList<Map>();
		String sessionCustomerId = StringTool.getMapString(paramMap, "sessionCustomerId");//登录用户
		
		if(CollectionUtils.isEmpty(doctorList)){
			return respList;
		}
		else{
			// For example, rows with customer_id 11, 12 and 13 give "11,12,13", used as the id
			// filter for both batch queries.
			StringBuffer customerIdList = new StringBuffer("");
			for(int i = 0 ;i < doctorList.size() ; i++){
				Map map = doctorList.get(i);
				customerIdList.append(map.get("customer_id"));
				if(i<doctorList.size()-1){
					customerIdList.append(",");
				}
			}
			List<CommDataLogoUrl> commDataLogoUrlList = null;//标签
			List<CustomerTrends> customer_trends_list = null;
			if(customerIdList.length()>0){
				Map data_logo_param = new HashMap();
				if(StringUtils.isEmpty(logoUseFlag)){
					// Without a logoUseFlag, "4" is used for both the query and the formatting.
					logoUseFlag = "4";
				}
				data_logo_param.put("isValid", 1);
				data_logo_param.put("logoUseFlag", logoUseFlag);
				data_logo_param.put("refIdList", customerIdList.toString());
				data_logo_param.put("firstResult", 0);
				// A maxResult of Long.MAX_VALUE leaves the batch queries with no practical row
				// limit.
				data_logo_param.put("maxResult", Long.MAX_VALUE);
				commDataLogoUrlList = (List<CommDataLogoUrl>) commDataLogoUrlDAO.getList(data_logo_param);
				
				
				Map trends_param = new HashMap();
				trends_param.put("isValid", 1);
				trends_param.put("customerIdList", customerIdList.toString());
				// Trends of resource types 3, 5 and 6 are excluded.
				trends_param.put("resourceTypeNotInList", "3,5,6");
				trends_param.put("firstResult", 0);
				trends_param.put("maxResult", Long.MAX_VALUE);
				
				customer_trends_list = customerTrendsDAO.getList(trends_param);
			}
			
			if (!CollectionUtils.isEmpty(doctorList)) {
				for (int i = 0; i < doctorList.size(); i++) {
					Map map = new HashMap();
					Map doctorMap = doctorList.get(i);
					map.put("customer_doctor", doctorMap);//医生基础信息
					
					/**用户关联关系**/
					Long relationShip = getPeopleRelationship(sessionCustomerId,String.valueOf(doctorMap.get("customer_id")));
					map.put("relationship", relationShip);////用户关联关系
					
					map.put("count", count);//总数
					
					//医生职称
					String medicalTitle = "";
					if (doctorMap != null
							&& doctorMap
									.get("medical_title") != null) {
						medicalTitle = (String) doctorMap.get("medical_title");
					}
					//是否认证
					Boolean isCustomerAuth = false;
					// The state must be an Integer; another type throws ClassCastException, which
					// reaches getDoctorList's catch. Only states 1 and 2 count as certified.
					if (doctorMap != null
							&& doctorMap.get("state") != null
							&& ((Integer)doctorMap.get("state") == 1 || (Integer)doctorMap.get("state") == 2)) {
						isCustomerAuth = true;
					}
				
					//标签
					boolean isExist = false;
					CommDataLogoUrl ok_CommDataLogoUrl = null;
					String logoUrl = "";
					if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
						// The first logo in list order whose refId equals the doctor's customer_id
						// is used. Without a match, a logo with an empty URL is formatted.
						for (CommDataLogoUrl CommDataLogoUrl1 : commDataLogoUrlList) {
							if (CommDataLogoUrl1.getRefId().compareTo((Long) doctorMap.get("customer_id")) == 0) {
								isExist = true;
								ok_CommDataLogoUrl = CommDataLogoUrl1;
								break;
							}
						}
						if(!isExist){
							ok_CommDataLogoUrl = new CommDataLogoUrl();
							ok_CommDataLogoUrl.setLogoUrl(""); 
						}
					} else {
						ok_CommDataLogoUrl = new CommDataLogoUrl();
						ok_CommDataLogoUrl.setLogoUrl("");
					}
					
					map.put("customer_att", commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl,"",logoUseFlag,medicalTitle,isCustomerAuth));
					//最新动态
					isExist = false;
					CustomerTrends ok_CustomerTrends = null;
					// With an empty trend list, ok_CustomerTrends stays null. With no matching
					// trend, it has a null id. Either way the row gets no customer_trends key.
					if(!CollectionUtils.isEmpty(customer_trends_list)){
						for(CustomerTrends customerTrends : customer_trends_list){
							if(customerTrends.getCustomerId().compareTo((Long) doctorMap.get("customer_id")) == 0){
								isExist = true;
								ok_CustomerTrends = customerTrends;
								break;
							}
						}
						if(!isExist){
							ok_CustomerTrends = new CustomerTrends();
						}
					}
					if(ok_CustomerTrends!=null&&ok_CustomerTrends.getId()!=null&&ok_CustomerTrends.getId()>0){
						ok_CustomerTrends =  formatCustomerTrends(ok_CustomerTrends);
						map.put("customer_trends", customerTrendsDAO.formatMap(ok_CustomerTrends));
					}
					
					respList.add(map);
				}
			}else{
				return respList;
			}
		}
		
		return respList;
	}
	
	
	/**
	 * Sets the header text from opId: 0 means uploaded, 1 responded and 2 forwarded, each followed
	 * by the resource-type name. A non-numeric opId throws NumberFormatException. Any other
	 * number, or an empty opId, leaves the header unchanged.
	 */
	public CustomerTrends formatCustomerTrends(CustomerTrends trends) {
		// 获得动态头标签
		if (trends != null && !StringUtil.isEmpty(trends.getOpId())) {
			switch (Integer.parseInt(trends.getOpId())) {
			case 0:trends.setHeaderName("上传了" + getResType(trends.getResourceType()));break;
			case 1:trends.setHeaderName("回应了" + getResType(trends.getResourceType()));break;
			case 2:trends.setHeaderName("转发了" + getResType(trends.getResourceType()));break;
			default: break;
			}
		}
		return trends;
	}
	
	/**
	 * 头部集合
	 * @param i
	 * @return
	 */
	public String getResType(int i){
		// The map is rebuilt on every call. Types other than 1, 2, 4 and 7 return null, which
		// concatenation shows as the text "null".
		Map mapType = new HashMap();
		mapType.put(1, "视频");
		mapType.put(2, "文库");
		mapType.put(4, "话题");
		mapType.put(7, "病例");
		return (String) mapType.get(i);
	}
	
	/**
	 * 查找关联关系
	 * */
	public Long getPeopleRelationship(String sessionCustomerId,String refId){
		
		Long relationship = 0L;
		List<CustomerFollowPeople> followPeopleList = null;
		//赛选查询条件
		Map relationParam = new HashMap();
		relationParam.put("customerId", sessionCustomerId);
		relationParam.put("refId", refId);
		relationParam.put("firstResult", 0);
		relationParam.put("maxResult", 1);
		relationParam.put("isValid", 1);
		//查询用户关系，不登录情况不查询
		if (!StringUtil.isEmpty(sessionCustomerId)) {
			followPeopleList = (List<CustomerFollowPeople>)customerFollowPeopleDAO.getList(relationParam);
		}
		if (CollectionUtils.isEmpty(followPeopleList)) {
			//未关注
			relationship = 1L;
		} else {
			relationship = Long.valueOf(followPeopleList.get(0).getRelationship().toString());
		}
		return relationship;
	}
}
