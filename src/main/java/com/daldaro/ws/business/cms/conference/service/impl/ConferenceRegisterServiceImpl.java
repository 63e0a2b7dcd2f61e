/*
 * Handles conference registrations and a combined login that checks a CAOS customer's credentials
 * and then returns, creates or links a conference registration. create and update fill in the
 * parameter map before passing it to the DAO: create adds a new id, the valid flag and a password
 * hash, and update re-hashes a new password. The read methods pass straight through to the DAO.
 * updateCaosLogin looks up the CAOS customer by email or mobile and checks the password. It then
 * looks for a registration already bound to that customer for the conference, then for one with
 * the same email or mobile. Only if neither exists does it call createRegisterByCaos and then
 * createUserCaosBind.
 */
package com.daldaro.ws.business.cms.conference.service.impl;

import com.daldaro.ws.business.caos.dao.CaosCustomerBaseinfoDAO;
import com.daldaro.ws.business.cms.conference.dao.ConferenceRegisterDAO;
import com.daldaro.ws.business.cms.conference.service.ConferenceRegisterService;
import com.daldaro.ws.business.comm.data.region.dao.CommDataRegionDAO;
import com.daldaro.ws.util.DateUtil;
import com.daldaro.ws.util.MD5PasswordEncoderUtil;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.model.CaosCustomerBaseinfo;
import com.comm.model.ConferenceRegister;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;
import com.opensymphony.oscache.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in a transaction that rolls back on any Exception unless it overrides
 * this with NOT_SUPPORTED. Under Spring's default proxy mode, calls from one method of this class
 * to another skip the proxy, so they join the caller's transaction.
 */
@Service("conferenceRegisterService")
@Transactional(rollbackFor = { Exception.class })
public class ConferenceRegisterServiceImpl implements ConferenceRegisterService {

    private static final Logger logger = Logger
            .getLogger(ConferenceRegisterServiceImpl.class);

    @Autowired
    ConferenceRegisterDAO dao;
    @Autowired
    CommDataRegionDAO commDataRegionDAO;
    @Autowired
    CaosCustomerBaseinfoDAO caosCustomerBaseinfoDAO;

    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // The generated id is both the record key and the salt for the MD5 hash, so a stored
            // hash can only be checked again with this same userId.
            Long userId = DateTimeUtil.uniqueCurrentTimeMillis();
            paramMap.put("isValid", "1");
            paramMap.put("userId", userId);
            // A missing or blank initPasswd is removed so the DAO gets no such key. Otherwise the
            // raw value is kept as a String under initPasswd and its hash, salted with the new
            // userId, goes under passwd.
            if (paramMap.get("initPasswd") == null || !StringUtils.isNotBlank(String.valueOf(paramMap.get("initPasswd")))) {
            	paramMap.remove("initPasswd");
            }else{
            	String passwd = MD5PasswordEncoderUtil.encode(String.valueOf(paramMap.get("initPasswd")),userId.toString());
            	paramMap.put("initPasswd", String.valueOf(paramMap.get("initPasswd")));
            	paramMap.put("passwd", passwd);
            }
            dao.create(paramMap);
            // The new userId is returned in responsePk; createRegisterByCaos reads it from there
            // to load the record it just inserted.
            responseObject.setResponsePk(userId);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return responseObject;
    }

    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
        	// Re-hashing needs both userId and a non-empty passwd. The plain value moves to
        	// initPasswd and passwd becomes its hash salted with userId. Unlike create, this uses
        	// isNotEmpty, so a whitespace-only password is still hashed.
        	if (paramMap.get("userId") != null && paramMap.get("passwd") != null && StringUtils.isNotEmpty(String.valueOf(paramMap.get("passwd")))) {
        		String userId = paramMap.get("userId").toString();
        		String passwd = MD5PasswordEncoderUtil.encode(String.valueOf(paramMap.get("passwd")),userId);
            	paramMap.put("initPasswd", String.valueOf(paramMap.get("passwd")));
            	paramMap.put("passwd", passwd);
            }
            // Only the keys present reach the DAO; createUserCaosBind, for example, passes just
            // userId and caosCustomerId.
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return responseObject;
    }

    // The read methods below suspend any running transaction when called through the Spring proxy.
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public ConferenceRegister getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<ConferenceRegister> getList(@SuppressWarnings("rawtypes") Map paramMap) {
        return dao.getList(paramMap);
    }

    // Returns the first match, or null for a null or empty list. Without NOT_SUPPORTED, it runs
    // inside the class-level transaction.
    public ConferenceRegister getByParam(@SuppressWarnings("rawtypes") Map paramMap) {
    	List<ConferenceRegister> list = dao.getList(paramMap);
    	if (list != null && list.size()>0) {
    		return list.get(0);
    	}
        return null;
    }
    
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    @Override
    public synchronized BaseResponseObject updateCaosLogin(@SuppressWarnings("rawtypes") Map paramMap) throws Exception {
    	BaseResponseObject responseObject = new BaseResponseObject(false,"","");
    	try { 
    		Long caosCustomerId = null;
    		Long refCustomerId = null;
    		String loginType = "email";
    		ConferenceRegister register = null;
    		// Absent values become "", so the emptiness checks below treat missing and empty the
    		// same way.
    		String email = paramMap.get("email")!= null?paramMap.get("email").toString():"";
    		String mobile = paramMap.get("mobile")!= null?paramMap.get("mobile").toString():"";
    		String conId = paramMap.get("conId")!= null?paramMap.get("conId").toString():"";
    		String password = paramMap.get("password")!= null?paramMap.get("password").toString():"";
    		String siteId = paramMap.get("siteId")!= null?paramMap.get("siteId").toString():"";
    		// A password sent under the passwd key is accepted when password is empty.
    		if (StringUtils.isEmpty(password)) {
    			password = paramMap.get("passwd")!= null?paramMap.get("passwd").toString():"";
    		}
    		// 日志中不输出密码
    		Map logParam = new HashMap(paramMap);
    		// The log copy is needed because paramMap itself is used again later and is passed to
    		// createRegisterByCaos.
    		logParam.remove("password");
    		logParam.remove("passwd");
    		logger.info("-----------login param:"+logParam);
    		// Requires password, siteId, conId and at least one of email or mobile; otherwise the
    		// method returns with status false before any lookup.
    		if (paramMap == null || (StringUtil.isEmpty(email)&& StringUtil.isEmpty(mobile)) || StringUtil.isEmpty(password) 
    				||StringUtil.isEmpty(siteId) || StringUtil.isEmpty(conId)) {
    			responseObject.setResponseCode("9X0003");
    			responseObject.setResponseMessage("数据不完整！");
    			return responseObject;
    		}
    		//查找CAOS用户信息
    		Map paramEmail = new HashMap();
    		// Email takes priority: with both email and mobile given, the lookup uses emailEqual
    		// only and loginType stays "email".
    		if (email != null && StringUtils.isNotEmpty(email)) {
    			paramEmail.put("emailEqual", email);
    		} else if (mobile != null && StringUtils.isNotEmpty(mobile)) {
    			loginType = "mobile";
    			paramEmail.put("mobileEqual", mobile);
    		}else
    			paramEmail.put("emailEqual", "--");
    		CaosCustomerBaseinfo caosInfo = null;
    		// If several CAOS customers match, only the first one is checked.
    		List<CaosCustomerBaseinfo> caosInfoList = caosCustomerBaseinfoDAO.getList(paramEmail);
    		if (caosInfoList != null && caosInfoList.size()>0) {
    			caosInfo = caosInfoList.get(0);
    		}
    		//Caos用户验证
    		if(caosInfo != null && caosInfo.getIsValid().intValue() == 1){//查询到Caos用户信息
    			// Accepts either the MD5 hash of the password, salted with customerId, matching
    			// the stored passwd, or an exact match with the stored initPasswd.
    			if (MD5PasswordEncoderUtil.encode(password, String.valueOf(caosInfo.getCustomerId())).equals(caosInfo.getPasswd()) || password.equals(caosInfo.getInitPasswd())) {
    				responseObject.setResponseCode("success");
    			}else{
    				responseObject.setResponseCode("0A0005");
    			}
    		}else{
    			responseObject.setResponseCode("9X0004");
    		}
    		// An unknown customer and a wrong password both end here with the same message and
    		// status false.
    		if (!"success".equals(responseObject.getResponseCode())) {
    			responseObject.setResponseMessage("用户名或密码错误!");
    			return responseObject;
    		}
    		//年会用户存在当前绑定
    		Map cMap = new HashMap();
    		cMap.put("caosCustomerId", caosInfo.getCustomerId());
    		cMap.put("conId", conId);
    		cMap.put("isValid", 1);
    		register = getByParam(cMap);
			if(register != null && register.getUserId() > 0){
				responseObject.setResponseCode("0A1001");
			}else{
				responseObject.setResponseCode("0A1002");
			}
			
			// Returns the bound registration with code success and status true.
			if ("0A1001".equals(responseObject.getResponseCode())) {//年会用户存在当前绑定
				if (register != null) {
					Map responseData = new HashMap();
					responseData.put("conferenceRegister", register);
					responseObject.setResponseData(responseData);
					responseObject.setResponseCode("success");
					responseObject.setResponseStatus(true);
				}else{
					responseObject.setResponseMessage("该CAOS账号已绑定的本届年会会员中不存在！");
					responseObject.setResponseCode("0A1003");
				}
				return responseObject;
			} else if ("0A1002".equals(responseObject.getResponseCode())){//年会用户不存在当前绑定
				// The second lookup goes by conference and the login field, with key "email" or
				// "mobile" taken from loginType, not by CAOS id.
				Map reMap = new HashMap();
	    		reMap.put("conId", conId);
	    		reMap.put(loginType, "mobile".equals(loginType)?mobile:email);
	    		register = getByParam(reMap);
	    		if(register == null){//没有存在同样的年会系统，创建一个年会用户信息
	    			// The binding's response object replaces the local one, and its data, code and
	    			// status are then overwritten. caosCustomerId is set on the in-memory register
	    			// because that record was loaded before the binding update.
	    			register = createRegisterByCaos(paramMap, caosInfo, loginType);
	    			if (register != null) {
	    				responseObject = createUserCaosBind(caosInfo,register.getUserId(),conId);
	    				Map responseData = new HashMap();
	    				register.setCaosCustomerId(caosInfo.getCustomerId());
	    				responseData.put("conferenceRegister", register);
						responseObject.setResponseData(responseData);
						responseObject.setResponseCode("0A1005");
						responseObject.setResponseStatus(true);
					}else{
						responseObject.setResponseMessage("会员创建失败");
						responseObject.setResponseStatus(false);
					}
	    		}else{//caos用户验证成功，且存在同样唯医账号，但是并未绑定
	    			// A registration with the same email or mobile but no binding exists: the CAOS
	    			// info is returned with status true and nothing is written here.
	    			Map responseData = new HashMap();
	    			responseData.put("caosCustomerBaseinfo", caosInfo);
					responseObject.setResponseData(responseData);
	    			responseObject.setResponseMessage("caso用户验证成功，且存在同样唯医账号，但是并未绑定");
					responseObject.setResponseCode("0A1004");
					responseObject.setResponseStatus(true);
	    		}
			}
    		
    	} catch (Exception ex) {
    		responseObject.setResponseStatus(false);
    		logger.error("caos联合登录年会失败:"+ex.getMessage());
    		// Rethrowing makes the class-level rule roll back any records created or bound so far
    		// in this call.
    		throw new Exception(ex.getMessage());
        }
        return responseObject;
    }
    
	// Returns null when the map lacks conId, siteId or both email and mobile, or when no customer
	// is given. It fills the caller's paramMap in place with profile fields from the CAOS
	// customer.
	public ConferenceRegister createRegisterByCaos(Map paramMap,CaosCustomerBaseinfo customerInfoCaos,String registType) throws Exception{
		BaseResponseObject responseObject = new BaseResponseObject(false,"","");
		ConferenceRegister register = null;
		try {
			if (paramMap == null 
					|| (paramMap.get("email") == null && paramMap.get("mobile") == null) 
					|| paramMap.get("conId")== null
					|| paramMap.get("siteId")== null
					|| customerInfoCaos == null) {
				return null;
			}
			
			String ip = paramMap.get("ip")!=null?paramMap.get("ip").toString():"";
			// Both keys receive the CAOS initPasswd. create then re-hashes a non-blank initPasswd
			// under the new userId, for example "abc" becomes MD5("abc", newUserId) in passwd. A
			// blank one is removed, and passwd keeps the raw CAOS value.
			paramMap.put("passwd", customerInfoCaos.getInitPasswd());
			paramMap.put("initPasswd", customerInfoCaos.getInitPasswd());
			paramMap.put("userLevelId", 1);
			paramMap.put("caosCustomerId", customerInfoCaos.getCustomerId());
			paramMap.put("lastName", customerInfoCaos.getLastName());
			paramMap.put("firstName", customerInfoCaos.getFirstName());
			paramMap.put("areasExpertiseId", customerInfoCaos.getAreasExpertiseId());
			paramMap.put("areasExpertise", customerInfoCaos.getAreasExpertise());
			paramMap.put("company", customerInfoCaos.getCompany());
			paramMap.put("countryId", customerInfoCaos.getCountryId());//地址
			paramMap.put("country", customerInfoCaos.getCountry());
			paramMap.put("provinceId", customerInfoCaos.getProvinceId());
			paramMap.put("province", customerInfoCaos.getProvince());
			paramMap.put("cityId", customerInfoCaos.getCityId());
			paramMap.put("city", customerInfoCaos.getCity());
			paramMap.put("districtId", customerInfoCaos.getDistrictId());
			paramMap.put("district", customerInfoCaos.getDistrict());
			paramMap.put("detailAddress", customerInfoCaos.getDetailAddress());
			paramMap.put("zipCode", customerInfoCaos.getZipCode());
			
			String contactMobile = customerInfoCaos.getContactMobile();//联系手机，电子邮箱
			String contactEmail = customerInfoCaos.getContactEmail();
			paramMap.put("contactMobile", contactMobile);
			paramMap.put("contactEmail", contactEmail);
			
			// If a contact field is blank, it falls back to the account's own mobile or email when
			// that is non-null.
			if ((customerInfoCaos.getMobile() != null) && StringUtils.isEmpty(contactMobile)) {
				paramMap.put("contactMobile", customerInfoCaos.getMobile());
			}
			if ((customerInfoCaos.getEmail() != null) && StringUtils.isEmpty(contactEmail)) {
				paramMap.put("contactEmail", customerInfoCaos.getEmail());
			}
			// A registration timestamp is set for each of the mobile and email keys present in the
			// map, even if its value is empty.
			if (paramMap.get("mobile") != null) {
				paramMap.put("registMobileTime", DateUtil.getCurrentTime());
			}
			if (paramMap.get("email") != null) {
				paramMap.put("registEmailTime", DateUtil.getCurrentTime());
			}
			//年会用户的创建
			responseObject = create(paramMap);
			if (responseObject.getResponseStatus()) {
				responseObject.setResponseCode("0B0004");
			}
			// register stays null when create reports failure, and updateCaosLogin treats null as
			// a creation failure.
			if (responseObject.getResponseStatus() && "0B0004".equals(responseObject.getResponseCode())) {
				Long customerId = responseObject.getResponsePk();
				register = getById(customerId);
			}
			return register;
		} catch (Exception ex) {
			responseObject.setResponseMessage("create error");
			// The cause is replaced by a new Exception carrying only a prefixed message.
			throw new Exception("根据caos创建用户失败："+ex.getMessage());
        } 
	}

    @Override
	public BaseResponseObject createUserCaosBind(CaosCustomerBaseinfo customerInfoCaos,Long userId,String conId) throws Exception{
		BaseResponseObject responseObject = new BaseResponseObject(false,"","");
		try {
			//年会用户caos数据绑定
			if (userId == null || userId <= 0
					||customerInfoCaos == null || customerInfoCaos.getId()<=0){
				responseObject.setResponseMessage("数据不完整");
				responseObject.setResponseCode("0A0001");
				return responseObject;
			}
			logger.info("-createUserCaosBind--------customerID:"+userId);
			//检查用户是否存在
			Map cMap = new HashMap();
			cMap.put("caosCustomerId", customerInfoCaos.getCustomerId());
			cMap.put("conId", conId);
    		cMap.put("isValid", 1);
			// Refuses to bind a second registration for the same customer and conference.
			ConferenceRegister register = getByParam(cMap);
			if(register != null && register.getUserId() > 0){
    			responseObject.setResponseCode("0A1001");
				responseObject.setResponseMessage("已存在绑定信息，不能重复绑定！");
				return responseObject;
			}
    		//绑定CAOS信息
    		Map<String, Object> caosMap = new HashMap<String, Object>();
			caosMap.put("userId", userId);
			caosMap.put("caosCustomerId", customerInfoCaos.getCustomerId());
			responseObject = update(caosMap);
			if (responseObject.getResponseStatus()) {
				responseObject.setResponseCode("0A1005");
			}
		} catch (Exception e) { 
    		responseObject.setResponseStatus(false);
    		logger.error("年会用户与CAOS用户绑定异常："+e.getMessage());
    		throw new Exception(e.getMessage());
        }
        return responseObject;
	}
    
}
