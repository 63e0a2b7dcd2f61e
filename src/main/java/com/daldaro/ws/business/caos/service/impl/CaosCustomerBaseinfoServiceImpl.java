/*
 * Manages customer account records: registration, password changes, login by email or mobile, and
 * lookups that return results as maps. Registration derives a numeric customer ID from the current
 * date parts plus a six-digit sequence taken from the first row of a descending query. Passwords
 * are encoded with MD5PasswordEncoderUtil using that ID's text as the second argument, and login
 * and update recompute the hash the same way to compare. getMapById and getMapById2 authenticate
 * through login, then re-read the row and flatten it with getFormatData. Read methods suspend any
 * caller transaction, while create and update mark their own transaction for rollback when they
 * catch an exception.
 */
package com.daldaro.ws.business.caos.service.impl;

import com.daldaro.ws.business.caos.dao.CaosCustomerBaseinfoDAO;
import com.daldaro.ws.business.caos.service.CaosCustomerBaseinfoService;
import com.daldaro.ws.business.cms.conference.dao.ConferenceRegisterDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customer.verification.dao.CustomerVerificationDAO;
import com.daldaro.ws.util.MD5PasswordEncoderUtil;
import com.comm.model.CaosCustomerBaseinfo;
import com.comm.model.CustomerVerification;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Every public method runs in a transaction that rolls back on any Exception. create and update
 * catch their own exceptions, so they call setRollbackOnly themselves; a swallowed exception would
 * otherwise let the transaction commit.
 */
@Service("caosCustomerBaseinfoService")
@Transactional(rollbackFor = Exception.class)
public class CaosCustomerBaseinfoServiceImpl implements  CaosCustomerBaseinfoService{
	/**
	 * Verification-code records; create reads one and marks it used during mobile registration.
	 */
	@Autowired
	CustomerVerificationDAO customerVerificationDAO;
	/**
	 * Conference registrations; create links one to the new customer ID when registType is
	 * con_unite.
	 */
	@Autowired
	ConferenceRegisterDAO  conferenceRegisterDAO;
	@Autowired
	CaosCustomerBaseinfoDAO dao;
	/**
	 * Linked customer records whose password update keeps in step.
	 */
	@Autowired
	CustomerUniteDAO customerUniteDAO;
	/**
	 * Registers an account from paramMap and also writes derived keys into it (mobile, email,
	 * isCheckMobile, customerId, passwd) before passing the whole map to dao.create. It fails with
	 * code 9X0003 when siteId or account is empty, with 9X0001 when a matching account exists, and
	 * with only a message when the verification code does not match.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			String initPasswd = StringTool.getMapString(paramMap, "initPasswd");
			String account = StringTool.getMapString(paramMap, "account");
			String siteId = StringTool.getMapString(paramMap, "siteId");
			String registType = StringTool.getMapString(paramMap, "registType");// con_unite
			String verificationId = StringTool.getMapString(paramMap, "verificationId");
			String userId = StringTool.getMapString(paramMap, "userId");
			boolean isMobile = StringTool.isMobile(account);
			boolean isEmail = StringTool.isEmail(account);
			if(StringUtils.isEmpty(siteId) ||StringUtils.isEmpty(account) ){
				responseObject.setResponseCode("9X0003");
				responseObject.setResponseMessage("数据不完整");
				return responseObject;				
			}
			Map exist_param_map = new HashMap();
			// Mobile accounts are looked up and stored with isCheckMobile 1, so only rows with a
			// confirmed mobile count as duplicates.
			if(isMobile){
				exist_param_map.put("mobileEqual", account);
				exist_param_map.put("isCheckMobile", 1);
				paramMap.put("mobile", account);
				paramMap.put("isCheckMobile", 1);
			}
			if(isEmail){
				exist_param_map.put("emailEqual", account);
				paramMap.put("email", account);
			}
			exist_param_map.put("firstResult", 0);
			// Long.MAX_VALUE fetches every match; only whether the list is empty matters.
			exist_param_map.put("maxResult", Long.MAX_VALUE);
			// The ID is built before the duplicate check, so it is derived even when creation is
			// refused. For example, if the date parts give eight digits D and getMaxId returns
			// 000042, the ID is D followed by 000042, parsed as a Long.
			String maxId = getMaxId();
			StringBuffer customerIdString = new StringBuffer("");
			customerIdString.append(DateTimeUtil.getCurrentYear());
			customerIdString.append(DateTimeUtil.getCurrentMonth());
			customerIdString.append(DateTimeUtil.getCurrentDay());
			customerIdString.append(maxId);
			Long customerId = Long.parseLong(customerIdString.toString());
			paramMap.put("customerId", customerId);
			List<CaosCustomerBaseinfo> caosCustomerBaseinfo_list = dao.getList(exist_param_map);
			if (!CollectionUtils.isEmpty(caosCustomerBaseinfo_list)) {
				responseObject.setResponseStatus(Boolean.FALSE);
				responseObject.setResponseCode("9X0001");
				responseObject.setResponseMessage("账号已经存在！");
			} else {		
				boolean isCreate = false;				
				// Non-mobile accounts are created directly. Mobile accounts need either registType
				// con_unite or a verificationId whose record matches. If verificationId is empty
				// and the type is not con_unite, isCreate stays false and the response keeps
				// status false with no message.
				if(isMobile){
					if("con_unite".equals(registType)){
						isCreate = true;
					}else if(verificationId.length()>0){
						String validCode = StringTool.getMapString(paramMap, "validCode");
						CustomerVerification cv = customerVerificationDAO.getById(Long.valueOf(verificationId));
						// The record must exist, still be valid (isValid 1), and carry the same
						// account and code that were submitted.
						if (cv != null && cv.getAccount() != null && cv.getIsValid() == 1 && cv.getValidCode() != null
							&& account.equals(cv.getAccount()) && validCode.equals(cv.getValidCode())){
							paramMap.put("isCheckMobile", "1");					
							Map verification_param_map = new HashMap();
							verification_param_map.put("id", cv.getId());
							// The code is set invalid before the insert, so it cannot be reused.
							// If dao.create then throws, the rollback mark in the catch undoes
							// this update as well.
							verification_param_map.put("isValid", 0);
							customerVerificationDAO.update(verification_param_map);	
							isCreate = true;
						}else{
							responseObject.setResponseStatus(Boolean.FALSE);	
							responseObject.setResponseMessage("验证码错误！");							
						}
						
					}
				}else{
					isCreate = true;
				}
				if(isCreate){
					// The hash uses the same customerId text stored on the row, which is what
					// login and update pass later. When no initial password is given, any passwd
					// key the caller sent is removed, so no unencoded value reaches dao.create.
					if (initPasswd.length() > 0) {
						String passwd = MD5PasswordEncoderUtil.encode(initPasswd,customerIdString.toString());
						paramMap.put("initPasswd", initPasswd);
						paramMap.put("passwd", passwd);
					}else{
						paramMap.remove("passwd");
					}
					dao.create(paramMap);
					// Only con_unite registrations that carry a userId get their conference
					// registration pointed at the new customer ID.
					if("con_unite".equals(registType)&&userId.length()>0){
						Map r = new HashMap();
						r.put("userId", Long.valueOf(userId));
						r.put("caosCustomerId", customerId);
						conferenceRegisterDAO.update(r);
					}
					// Success returns the new ID as responsePk with an empty code.
					responseObject.setResponsePk(customerId);
					responseObject.setResponseStatus(Boolean.TRUE);
					responseObject.setResponseCode("");
					responseObject.setResponseMessage("帐号创建成功");
				}
				
			}
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseCode("");
			responseObject.setResponseMessage("帐号创建失败");
			ex.printStackTrace();
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return responseObject;
	}

	/**
	 * Returns the next sequence suffix. It reads one row with sortType 1 (descending), drops the
	 * first eight characters of that row's customerId, adds one, and pads the result. With no rows
	 * it starts at 000001. For example, a top ID ending in 000041 gives 42, which becomes
	 * "000042". The counter does not restart per date; it always continues from whichever row
	 * sorts first.
	 */
	@SuppressWarnings("rawtypes")
	private String getMaxId() {
		String maxId = getLong(1L);
		Map idMap = new HashMap();
		idMap.put("firstResult", 0);
		idMap.put("maxResult", 1);
		idMap.put("sortType", 1); // 降序
		List<CaosCustomerBaseinfo> list = dao.getList(idMap);
		if (!CollectionUtils.isEmpty(list)) {
			CaosCustomerBaseinfo maxCaosCustomerBaseinfo = list.get(0);
			// An ID of exactly eight characters leaves an empty string that parseLong rejects, and
			// a shorter one makes substring throw. Either exception reaches the caller's catch.
			Long tempMaxId = Long.parseLong(maxCaosCustomerBaseinfo.getCustomerId().toString().substring(8));
			maxId = getLong(tempMaxId+1);
		}
		return maxId;
	}

	/**
	 * Left-pads to six digits, so 7 becomes "000007" and 4321 becomes "004321". From 100000 upward
	 * nothing is added, so 1234567 stays seven digits and makes the resulting customer ID one
	 * digit longer.
	 */
	private static String getLong(Long number) {
		StringBuffer buffer = new StringBuffer("");
		if (number < 10) {
			buffer.append("00000");
		} else if (number >= 10 && number < 100) {
			buffer.append("0000");
		} else if (number >= 100 && number < 1000) {
			buffer.append("000");
		} else if (number >= 1000 && number < 10000) {
			buffer.append("00");
		} else if (number >= 10000 && number < 100000) {
			buffer.append("0");
		}
		buffer.append(number);
		return buffer.toString();
	}
	/**
	 * Works in two modes. When oldPasswd, newPasswd and rePasswd are all present, it changes the
	 * password. Otherwise it passes paramMap unchanged to dao.update as a plain field edit.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		CaosCustomerBaseinfo caosCustomerBaseinfo = null;
		String oldPasswd = null;
		String newPasswd = null;
		String rePasswd = null;
		try {
			if (paramMap.get("oldPasswd") != null && paramMap.get("newPasswd") != null && paramMap.get("rePasswd") != null) {
				oldPasswd = String.valueOf(paramMap.get("oldPasswd"));
				newPasswd = String.valueOf(paramMap.get("newPasswd"));
				rePasswd = String.valueOf(paramMap.get("rePasswd"));

				if (newPasswd.equals(rePasswd)) // 先判断两次输入的新密码是否一致
				{
					// customerId must be in the map. When it is missing, valueOf receives the text
					// "null" and throws, and the method returns UNKNOW ERROR.
					Long customerId = Long.valueOf(String.valueOf(paramMap.get("customerId")));
					caosCustomerBaseinfo = dao.getById(customerId);
					if (caosCustomerBaseinfo.getPasswd().equals(MD5PasswordEncoderUtil.encode(oldPasswd, customerId.toString()))) // 判断输入的老密码与数据库实际密码是否一致
					{
						// The new hash and the plain new password are added to paramMap, and the
						// whole map is sent, including the three password input keys.
						paramMap.put("passwd", MD5PasswordEncoderUtil.encode(newPasswd, customerId.toString()));
						paramMap.put("initPasswd", newPasswd);
						dao.update(paramMap);
						// Sync happens only when the record points to a positive refCustomerId.
						// The linked password is encoded with refCustomerId as the second
						// argument, because each record's hash uses its own ID.
						if (caosCustomerBaseinfo != null && caosCustomerBaseinfo.getId() > 0 && caosCustomerBaseinfo.getRefCustomerId() != null && caosCustomerBaseinfo.getRefCustomerId() > 0) {
							Long refCustomerId = caosCustomerBaseinfo.getRefCustomerId();
							Map allinmd_customer_param_map = new HashMap();
							allinmd_customer_param_map.put("customerId", refCustomerId);
							allinmd_customer_param_map.put("passwd", MD5PasswordEncoderUtil.encode(newPasswd, refCustomerId.toString()));
							customerUniteDAO.update(allinmd_customer_param_map); // 同步修改CustomerBaseinfo密码。
						}
						responseObject.setResponseStatus(Boolean.TRUE);
						responseObject.setResponseMessage("密码成功修改");
					} else {
						responseObject.setResponseStatus(Boolean.FALSE);
						responseObject.setResponseMessage("输入的当前密码不正确");
					}
				} else {
					responseObject.setResponseStatus(Boolean.FALSE);
					responseObject.setResponseMessage("两次输入的密码不一致");
				}
			} else {
				dao.update(paramMap);
				responseObject.setResponseStatus(Boolean.TRUE);
				responseObject.setResponseMessage("信息修改成功");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("UNKNOW ERROR!");
			// Rolls back the password writes, because the exception is swallowed here.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return responseObject;
	}

	/**
	 * Reads such as this one, getPageList, getList and getCount use NOT_SUPPORTED, so any caller
	 * transaction is suspended and the DAO runs without one.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CaosCustomerBaseinfo getById(Long id) {
		return dao.getById(id);
	}

	@SuppressWarnings("rawtypes")
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@SuppressWarnings("rawtypes")
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CaosCustomerBaseinfo> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@SuppressWarnings("rawtypes")
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	/**
	 * Unlike the other reads, this one keeps the class-level transaction.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public CaosCustomerBaseinfo getByEmail(Map paramMap) {
		return dao.getByEmail(paramMap);
	}

	/**
	 * Finds one valid account (isValid 1) by email or by confirmed mobile and compares the encoded
	 * password. On success, responseData holds the record under the key "CaosCustomerBaseinfo" and
	 * responsePk holds its customer ID. getMapById and getMapById2 rely on that responsePk.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public BaseResponseObject login(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			List<CaosCustomerBaseinfo> list = null;
			// passwd must be present. A missing key throws on toString, and the caller gets status
			// false with an empty code.
			String real_passwd = paramMap.get("passwd").toString();
			Map loginMap = new HashMap();
			// Email wins when both email and mobile are supplied.
			if (paramMap.containsKey("email") && paramMap.get("email") != null) {
				loginMap.put("emailEqual", paramMap.get("email").toString());
			}
			else if (paramMap.containsKey("mobile") && paramMap.get("mobile") != null) {
				loginMap.put("mobileEqual", paramMap.get("mobile").toString());
				loginMap.put("isCheckMobile", 1);
			}
			// With an empty password or no account key, list stays null and the result is NO_USER.
			if (StringUtils.isNotEmpty(real_passwd) && (loginMap.containsKey("emailEqual") || loginMap.containsKey("mobileEqual"))) {
				loginMap.put("isValid", 1);
				loginMap.put("firstResult", 0);
				loginMap.put("maxResult", 1);
				list = dao.getList(loginMap);
			}

			if (!CollectionUtils.isEmpty(list)) {
				CaosCustomerBaseinfo CaosCustomerBaseinfo_1 = list.get(0);
				// The hash is recomputed with the found row's customerId, the same argument used
				// at creation.
				String passwd = MD5PasswordEncoderUtil.encode(real_passwd, CaosCustomerBaseinfo_1.getCustomerId().toString());
				if (passwd.equals(CaosCustomerBaseinfo_1.getPasswd())) {
					Map responseData = new HashMap();
					responseData.put("CaosCustomerBaseinfo", CaosCustomerBaseinfo_1);
					responseObject.setResponseData(responseData);
					responseObject.setResponseStatus(Boolean.TRUE);
					responseObject.setResponsePk(CaosCustomerBaseinfo_1.getCustomerId());
				} else {
					responseObject.setResponseCode("ERROR_PASSWD");
					responseObject.setResponseMessage("密码不正确");
				}
			} else {
				responseObject.setResponseCode("NO_USER");
				responseObject.setResponseMessage("用户不存在");
			}
		} catch (Exception ex) {
			responseObject.setResponseCode("");
			responseObject.setResponseMessage("未知错误");
			ex.printStackTrace();
		}
		return responseObject;
	}
	
	/**
	 * Registers like create but has no verification-code or conference branch. The duplicate check
	 * reads at most one row, isCheckMobile is not copied into paramMap for mobile accounts, and
	 * results carry the codes "success" or "exception". Caught exceptions are not printed and do
	 * not mark the transaction for rollback.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public BaseResponseObject create_(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.valueOf(false),"","");
		try {
			String initPasswd = StringTool.getMapString(paramMap, "initPasswd");
			String account = StringTool.getMapString(paramMap, "account");
			String siteId = StringTool.getMapString(paramMap, "siteId");
			boolean isMobile = StringTool.isMobile(account);
			boolean isEmail = StringTool.isEmail(account);
			
			if(StringUtils.isEmpty(siteId) ||StringUtils.isEmpty(account) ){
				responseObject.setResponseCode("9X0003");
				responseObject.setResponseMessage("数据不完整");
				return responseObject;				
			}
			Map exist_param_map = new HashMap();
			if(isMobile){
				exist_param_map.put("mobileEqual", account);
				exist_param_map.put("isCheckMobile", 1);
				paramMap.put("mobile", account);
			}
			if(isEmail){
				exist_param_map.put("emailEqual", account);
				paramMap.put("email", account);
			}
			exist_param_map.put("firstResult", 0);
			exist_param_map.put("maxResult", 1);
			String maxId = getMaxId();
			StringBuffer customerIdString = new StringBuffer("");
			customerIdString.append(DateTimeUtil.getCurrentYear());
			customerIdString.append(DateTimeUtil.getCurrentMonth());
			customerIdString.append(DateTimeUtil.getCurrentDay());
			customerIdString.append(maxId);
			Long customerId = Long.parseLong(customerIdString.toString());
			paramMap.put("customerId", customerId);
			List<CaosCustomerBaseinfo> caosCustomerBaseinfo_list = dao.getList(exist_param_map);
			if(!CollectionUtils.isEmpty(caosCustomerBaseinfo_list)){
				responseObject.setResponseStatus(Boolean.FALSE);
				responseObject.setResponseCode("9X0001");
				responseObject.setResponseMessage("账号已经存在！");
			}else{
				if(initPasswd.length()>0){
					String passwd = MD5PasswordEncoderUtil.encode(initPasswd,customerIdString.toString());
					paramMap.put("initPasswd", initPasswd);
					paramMap.put("passwd", passwd);
				}else{
					paramMap.remove("passwd");
				}
				dao.create(paramMap);
				responseObject.setResponsePk(customerId);
				responseObject.setResponseStatus(Boolean.TRUE);
				responseObject.setResponseCode("success");
				responseObject.setResponseMessage("帐号创建成功");
			}
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseCode("exception");
			responseObject.setResponseMessage("帐号创建失败");
		}
		return responseObject;		
	}
	
	/**
	 * Authenticates with the account and passwd keys through login, then re-reads the row by
	 * customerId and returns it as data_list from getFormatData. The whole response is converted
	 * by MapUtil.transBean2Map. When login fails, its own response is converted instead, carrying
	 * NO_USER or ERROR_PASSWD.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		try {
			// A missing account key throws here, and the caught exception returns status false.
			String account = paramMap.get("account").toString();
			boolean isMobile = StringTool.isMobile(account);
			boolean isEmail = StringTool.isEmail(account);
			// These keys are what login reads. An account that is neither mobile nor email leaves
			// login without a key, so it answers NO_USER.
			if (isMobile) {
				paramMap.put("mobile", account);
			}
			if (isEmail) {
				paramMap.put("email", account);
			}
			responseObject = login(paramMap);
			if(responseObject.getResponseStatus()){
				Long customerId = responseObject.getResponsePk();
				// A fresh response is built, so the full record that login put in responseData is
				// not returned; only the formatted fields go out.
				responseObject = new BaseResponseObject(Boolean.FALSE,"","");
				// A new map is used, so the caller's keys do not filter the second query.
				paramMap = new HashMap();
				paramMap.put("customerId", customerId);
				paramMap.put("firstResult", 0);
				paramMap.put("maxResult", 1);
				List<CaosCustomerBaseinfo> bo_list = dao.getList(paramMap);
				Map responseData = new HashMap();
				List<Map> respList = getFormatData(bo_list);
				if (!CollectionUtils.isEmpty(respList)) {
					responseData.put("data_list", respList);
					responseObject.setResponseData(responseData);
					responseObject.setResponseStatus(Boolean.TRUE);
				} else {
					responseObject.setResponseMessage("NO DATA");
					responseObject.setResponseStatus(Boolean.FALSE);
				}				
			}
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Flattens each record into a map. caosId is "CAOS" followed by customerId. name is lastName
	 * followed directly by firstName, and string concatenation turns a null part into "null".
	 * department and position are always empty. A null or empty list yields an empty list, and an
	 * exception partway through returns the maps built so far.
	 */
	public List<Map> getFormatData(List<CaosCustomerBaseinfo> customer_list) {
		List<Map> respList = new ArrayList<Map>();
		try {
			if (!CollectionUtils.isEmpty(customer_list)) {
				for (CaosCustomerBaseinfo caosCustomerBaseinfo : customer_list) {
					Map map = new HashMap();
					map.put("caosId", "CAOS"+caosCustomerBaseinfo.getCustomerId());
					map.put("name", caosCustomerBaseinfo.getLastName()+caosCustomerBaseinfo.getFirstName());
					map.put("company", caosCustomerBaseinfo.getCompany());
					map.put("department", "");
					map.put("address", caosCustomerBaseinfo.getDetailAddress());
					map.put("zipCode", caosCustomerBaseinfo.getZipCode());
					map.put("mobile", caosCustomerBaseinfo.getContactMobile());
					
					map.put("position", "");
					map.put("medicalTitle",caosCustomerBaseinfo.getMedicalTitle());
					map.put("phoneCode",caosCustomerBaseinfo.getPhoneCode());
					map.put("phone",caosCustomerBaseinfo.getPhone());
					map.put("phoneExtension",caosCustomerBaseinfo.getPhoneExtension());
					map.put("isPay",caosCustomerBaseinfo.getIsPay());
					
					map.put("province",caosCustomerBaseinfo.getProvince());
					map.put("city",caosCustomerBaseinfo.getCity());
					map.put("district",caosCustomerBaseinfo.getDistrict());
					map.put("sexId",caosCustomerBaseinfo.getSexId());
					
					respList.add(map);
				}
				return respList;
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return respList;
	}

	/**
	 * Removes every "CAOS" occurrence from caosID, the form getFormatData produces, and loads the
	 * record with dao.getById. Only isPay is returned. Status is true only when the record exists
	 * and isPay is non-null; otherwise the message is NO DATA. Non-numeric text makes parseLong
	 * throw, which also ends in NO DATA.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Map getMapByCaosId(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		try {
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(Boolean.FALSE);
			String caosID = paramMap.get("caosID").toString().replace("CAOS","");
			if(!StringUtils.isEmpty(caosID)){
				CaosCustomerBaseinfo caosCustomerBaseinfo = dao.getById(Long.parseLong(caosID));
				Map responseData = new HashMap();
				List<Map> respList = new ArrayList<Map>();
				if(caosCustomerBaseinfo!=null&&caosCustomerBaseinfo.getIsPay()!=null){
					Map map = new HashMap();
					map.put("isPay", caosCustomerBaseinfo.getIsPay());
					respList.add(map);
				}
				if (!CollectionUtils.isEmpty(respList)) {
					responseData.put("data_list", respList);
					responseObject.setResponseMessage("");
					responseObject.setResponseData(responseData);
					responseObject.setResponseStatus(Boolean.TRUE);
				}				
			}
		}catch(Exception ex){
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Checks whether a valid record matches both trueName and customerId; mid is passed as a
	 * String. respList always gets one entry, status "y" or "n", so status is true whenever the
	 * query runs. NO DATA results only from an empty uname or mid, or from an exception.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Map getMapByIdAndName(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		try {
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(Boolean.FALSE);
			String uname = StringTool.getMapString(paramMap, "uname");
			String mid = StringTool.getMapString(paramMap, "mid").replace("CAOS","");
			if(!StringUtils.isEmpty(uname)&&!StringUtils.isEmpty(mid)){
				Map responseData = new HashMap();
				List<Map> respList = new ArrayList<Map>();
				Map seleMap = new HashMap();
				seleMap.put("trueName", uname);
				seleMap.put("customerId", mid);
				seleMap.put("isValid", 1);
				seleMap.put("firstResult", 0);
				seleMap.put("maxResult", Long.MAX_VALUE);
				List<CaosCustomerBaseinfo> caosCustomerBaseinfo_list = dao.getList(seleMap);
				if(!CollectionUtils.isEmpty(caosCustomerBaseinfo_list)){
					Map map = new HashMap();
					map.put("status","y");
					map.put("info","会员号可以使用");
					respList.add(map);
				}else{
					Map map = new HashMap();
					map.put("status","n");
					map.put("info","会员号不可以可以使用");
					respList.add(map);
				}
				responseData.put("data_list" ,respList);
				if(!CollectionUtils.isEmpty(respList)){
					responseObject.setResponseMessage("");
					responseObject.setResponseData(responseData);
					responseObject.setResponseStatus(Boolean.TRUE);
				}				
			}
		}catch(Exception ex){
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	/**
	 * Same check as getMapByIdAndName, but the input is one string of the form name&id. For
	 * example, "abc&CAOS123" gives uname abc and mid 123. Any other part count leaves both values
	 * empty and returns NO DATA. split drops trailing empties, so "abc&" also has one part.
	 */
	@SuppressWarnings({"unchecked","rawtypes"})
	@Override
	public Map getMapByIdAndName2(String idAndName) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		try {
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(Boolean.FALSE);
			String valueString[] = idAndName.split("&");
			String uname = "";
			String mid ="";
			if(valueString.length==2){
				uname = valueString[0];
				mid = valueString[1].replace("CAOS","");
			}			
			if(!StringUtils.isEmpty(uname)&&!StringUtils.isEmpty(mid)){
				Map responseData = new HashMap();
				List<Map> respList = new ArrayList<Map>();
				Map seleMap = new HashMap();
				seleMap.put("trueName", uname);
				seleMap.put("customerId", mid);
				seleMap.put("isValid", 1);
				seleMap.put("firstResult", 0);
				seleMap.put("maxResult", Long.MAX_VALUE);
				List<CaosCustomerBaseinfo> caosCustomerBaseinfo_list = dao.getList(seleMap);
				if(!CollectionUtils.isEmpty(caosCustomerBaseinfo_list)){
					Map map = new HashMap();
					map.put("status","y");
					map.put("info","会员号可以使用");
					respList.add(map);
				}else{
					Map map = new HashMap();
					map.put("status","n");
					map.put("info","会员号不可以使用");
					respList.add(map);
				}
				responseData.put("data_list" ,respList);
				if(!CollectionUtils.isEmpty(respList)){
					responseObject.setResponseMessage("");
					responseObject.setResponseData(responseData);
					responseObject.setResponseStatus(Boolean.TRUE);
				}				
			}
		}catch(Exception ex){
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	/**
	 * Same flow as getMapById, but takes account&passwd in one string. With the wrong part count,
	 * account and passwd stay empty, so login gets no account key and an empty password and
	 * returns NO_USER.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Map getMapById2(String value) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		try {
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(Boolean.FALSE);
			String valueString[] = value.split("&");
			String account = "";
			String passwd = "";
			// Both values come from the same split, so a password containing '&' produces more
			// than two parts and is rejected.
			if(valueString.length == 2){
				account = valueString[0];
				passwd = valueString[1];
			}
			Map paramMap = new HashMap();
			paramMap.put("passwd", passwd);
			boolean isMobile = StringTool.isMobile(account);
			boolean isEmail = StringTool.isEmail(account);
			if (isMobile) {
				paramMap.put("mobile", account);
			}
			if (isEmail) {
				paramMap.put("email", account);
			}
			responseObject = login(paramMap);
			if(responseObject.getResponseStatus()){
				Long customerId = responseObject.getResponsePk();
				responseObject = new BaseResponseObject(Boolean.FALSE,"","");
				paramMap = new HashMap();
				paramMap.put("customerId", customerId);
				paramMap.put("firstResult", 0);
				paramMap.put("maxResult", 1);
				List<CaosCustomerBaseinfo> bo_list = dao.getList(paramMap);
				Map responseData = new HashMap();
				List<Map> respList = getFormatData(bo_list);
				if (!CollectionUtils.isEmpty(respList)) {
					responseData.put("data_list", respList);
					responseObject.setResponseData(responseData);
					responseObject.setResponseStatus(Boolean.TRUE);
				} else {
					responseObject.setResponseMessage("NO DATA");
					responseObject.setResponseStatus(Boolean.FALSE);
				}				
			}
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
}
