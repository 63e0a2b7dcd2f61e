/*
 * Handles conference registration over REST, where only create carries its own logic. It checks
 * that the required fields are present and, for mobile registration, checks the SMS code and marks
 * it used. It then refuses an account already registered for the conference and stores the record
 * through ConferenceRegisterService. The response code "success" gates each step.
 * createUserCaosBind first loads a CaosCustomerBaseinfo by id, and the remaining endpoints
 * delegate directly to the service.
 */
package com.daldaro.ws.business.cms.conference.resource;

import com.daldaro.ws.business.caos.service.CaosCustomerBaseinfoService;
import com.daldaro.ws.business.cms.conference.service.ConferenceRegisterService;
import com.daldaro.ws.business.customer.verification.dao.CustomerVerificationDAO;
import com.daldaro.ws.business.customer.verification.service.CustomerVerificationService;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CaosCustomerBaseinfo;
import com.comm.model.ConferenceRegister;
import com.comm.model.CustomerVerification;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("conferenceRegisterResource")
@Path("/conference/register")
public class ConferenceRegisterResource extends BaseResponseObject {
	private static final Logger logger = Logger
			.getLogger(ConferenceRegisterResource.class);

	@Autowired
	ConferenceRegisterService service;
	
	@Autowired
	CustomerVerificationService customerVerificationService;
	@Autowired
	CustomerVerificationDAO customerVerificationDAO ;
	@Autowired
	CaosCustomerBaseinfoService caosCustomerBaseinfoService;

	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap) {
		// Starts as a failure with an empty code and message; each check writes into this object
		// and later steps read its code, so the checks must run in this order.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		String account = null;
		String initPasswd = null;
		String conId = null;
		String registType = "";
		try {
			// A null body becomes an empty map so the lookups below do not throw, and the request
			// ends in the incomplete-data reply.
			if (paramMap == null){
				paramMap = new HashMap();
			}
			account = StringTool.getMapString(paramMap, "account");
			initPasswd = StringTool.getMapString(paramMap, "initPasswd");
			registType = StringTool.getMapString(paramMap, "registType");
			conId = StringTool.getMapString(paramMap, "conId");
			String userLevelId = StringTool.getMapString(paramMap, "userLevelId");
			// account, registType, initPasswd, conId and userLevelId must all be non-empty;
			// StringUtils.isEmpty counts null and "" as empty but accepts whitespace.
			if (StringUtils.isEmpty(account) || StringUtils.isEmpty(registType) || StringUtils.isEmpty(initPasswd) || StringUtils.isEmpty(conId)  || StringUtils.isEmpty(userLevelId)) {
				responseObject.setResponseCode("9X0003");
				responseObject.setResponseMessage("数据不完整！");
				return responseObject;
			}
			//校验验证码
			if ("mobile".equals(registType)) {
				// A missing verificationId becomes "0"; a non-numeric one makes Long.valueOf
				// throw, which the catch below turns into the generic failure.
				String verificationId = paramMap.get("verificationId") != null ? paramMap.get("verificationId").toString() :"0";
				String validCode = paramMap.get("validCode") != null ? paramMap.get("validCode").toString() :"";
				
				CustomerVerification cv  = customerVerificationService.getById(Long.valueOf(verificationId));
				//如果不存在，或者valid_code为空，或者code不正确，则认为验证码错误
				if ((cv == null || cv.getAccount() == null || cv.getValidCode() == null ) 
						|| !(account.equals(cv.getAccount()) && validCode.equals(cv.getValidCode()))) {
					responseObject.setResponseMessage("验证码错误！");
				}else{
					responseObject.setResponseCode("success");
					//更新验证码的状态
					Map verification_param_map = new HashMap();
					verification_param_map.put("id", cv.getId());
					verification_param_map.put("isValid", 0);
					System.out.println("verification_param_map="+verification_param_map);
					customerVerificationDAO.update(verification_param_map);
				}
			}else{
				responseObject.setResponseCode("success");
			}
			
			// registType is used as the filter key, e.g. registType "mobile", account "a1", conId
			// "7" gives {isValid=1, conId=7, mobile=a1}.
			Map reMap = new HashMap();
			reMap.put("isValid", 1);
			reMap.put("conId", conId);
			reMap.put(registType, account);
			//查询该会议下账号是否已注册
			List<ConferenceRegister> conferenceInfo_list = service.getList(reMap);
			// Any match overwrites the code and message, even after a successful verification.
			if(!org.compass.core.util.CollectionUtils.isEmpty(conferenceInfo_list)){
				responseObject.setResponseCode("9X0001");
				responseObject.setResponseMessage("账号已经存在！");
			}		
			if("success".equals(responseObject.getResponseCode())){
				
				// The account is stored under the registType key, so the new record gets it as its
				// mobile or email field.
				paramMap.put(registType, account);
				paramMap.put("initPasswd", initPasswd);
	
				// The timestamps depend on key presence, so registType "email" always gets
				// registEmailTime; a body that also carries mobile gets registMobileTime too.
				if (paramMap.containsKey("email")){
					paramMap.put("registEmailTime", DateUtil.getCurrentTime());
				}
	
				if (paramMap.containsKey("mobile")){
					paramMap.put("registMobileTime", DateUtil.getCurrentTime());
				}
				// The service's result replaces the local response.
				responseObject = service.create(paramMap);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any exception, including a bad verificationId, yields a fresh empty failure and
			// drops messages set earlier.
			responseObject = new BaseResponseObject(false, "", "");
		}
		return responseObject;
	}

	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(Map paramMap)throws Exception {
		return service.update(paramMap);
	}
	
	@POST
	@Path("/caosLogin")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject caosLogin(Map paramMap)throws Exception {
		return service.updateCaosLogin(paramMap);
	}
	
	@POST
	@Path("/createUserCaosBind")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject createUserCaosBind(Map paramMap) throws Exception {
		CaosCustomerBaseinfo customerInfoCaos = null;
		// Present ids must be numeric strings; otherwise Long.valueOf throws and the exception
		// leaves this method.
		Long userId = paramMap.get("userId") != null ? Long.valueOf(paramMap.get("userId").toString()) :null;
		Long caosCustomerId = paramMap.get("caosCustomerId") != null ? Long.valueOf(paramMap.get("caosCustomerId").toString()) :null;
		String conId = paramMap.get("conId") != null ? paramMap.get("conId").toString() :null;
		// The customer is loaded only when all three values are present; otherwise the service is
		// passed null for it.
		if (caosCustomerId != null && userId != null && conId != null) {
			customerInfoCaos = caosCustomerBaseinfoService.getById(caosCustomerId);
		}
		return service.createUserCaosBind(customerInfoCaos, userId, conId) ;
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public ConferenceRegister getById(@PathParam("id") Long id) {
		return service.getById(id);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getConferenceRegisterList/{json}")
	public List<ConferenceRegister> getConferenceRegisterList(@PathParam("json") String json) throws Exception {
		// The filter arrives as a path segment and is parsed with objToHashMap, unlike the
		// queryJson parameter the other query endpoints parse with jsonStringToHashMap.
		return service.getList(ConvertUtil.objToHashMap(json));
	}

    @GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
    
    @GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<ConferenceRegister> getList(@QueryParam("queryJson") String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
}
