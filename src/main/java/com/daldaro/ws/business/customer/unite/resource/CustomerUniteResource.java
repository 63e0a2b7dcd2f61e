/*
 * Exposes customer account records over JAX-RS under /customer/unite. Most endpoints turn the
 * queryJson query parameter, or the JSON body map, into a HashMap and pass it to
 * CustomerUniteService. A few endpoints do their own checks first. update checks a new password,
 * CAOS credentials or mobile uniqueness before writing. getValidCaosCustomer matches a CAOS
 * password and then loads the linked customer record. createUserCaosBind loads the CAOS base
 * record that the bind needs. The class keeps no state of its own beyond the four injected
 * services.
 */
package com.daldaro.ws.business.customer.unite.resource;

import com.daldaro.ws.business.caos.service.CaosCustomerBaseinfoService;
import com.daldaro.ws.business.customer.infoCaos.service.CustomerInfoCaosService;
import com.daldaro.ws.business.customer.unite.service.CustomerUniteInfoService;
import com.daldaro.ws.business.customer.unite.service.CustomerUniteService;
import com.daldaro.ws.util.MD5PasswordEncoderUtil;
import com.comm.model.CaosCustomerBaseinfo;
import com.comm.model.CustomerInfoCaos;
import com.comm.model.CustomerUnite;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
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
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *WS对外接口 CustomerUnite
 */
@Component("customerUniteResource") 
@Path("/customer/unite")
public class CustomerUniteResource extends BaseResponseObject{
	
	/**
	 * Main service; nearly every endpoint hands its parameter map straight to it.
	 */
	@Autowired
    CustomerUniteService service;
	/**
	 * Used only by createWeixinUniteBind.
	 */
	@Autowired
	CustomerUniteInfoService customerUniteInfoservice;
	/**
	 * Used only by getValidCaosCustomer to find the CAOS credential record.
	 */
	@Autowired
	CustomerInfoCaosService customerInfoCaosService;

	/**
	 * Used by createUserCaosBind to load a CAOS record by id, and by update to look one up by
	 * email.
	 */
	@Autowired
	CaosCustomerBaseinfoService caosCustomerBaseinfoService;
	/**
	 * 创建CustomerUnite
	 */
	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap) {
		// The JSON body arrives as a raw Map and is passed on unchanged; field checks happen in
		// the service.
		return this.service.create(paramMap);
	}

	/**
	 * 登录
	 */
	@POST
	@Path("/login")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject login(Map paramMap) {
		// Credential checking and any login-side updates happen inside updateCheckLogin.
		return this.service.updateCheckLogin(paramMap);
	}

	/**
	 * caos存量用户登录
	 */
	@POST
	@Path("/caosLogin")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject caosLogin(Map paramMap) throws Exception{
		// Any exception from the service is printed and turned into a failed response with empty
		// code and message, so the client never sees the cause.
		try {
			System.out.println("-----------------caosLogin");
			return this.service.updateCaosLogin(paramMap);
		}catch (Exception e){
			e.printStackTrace();
		}
		return new BaseResponseObject(false,"","");
	}

	/**
	 * 创建微信用户与CAOS底层账号绑定关系
	 * @return
	 * @throws Exception
	 */
	@POST
	@Path("/createUserCaosBind")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject createUserCaosBind(Map paramMap) throws Exception {
		CaosCustomerBaseinfo customerInfoCaos = null;
		// Ids may arrive as numbers or strings, since toString is parsed, e.g. "42" or 42 both
		// give 42L; a non-numeric value throws NumberFormatException out of this method.
		Long customerId = paramMap.get("customerId") != null ?  Long.valueOf(paramMap.get("customerId").toString()) : null;
		Long caosCustomerId = paramMap.get("caosCustomerId") != null ? Long.valueOf(paramMap.get("caosCustomerId").toString()) : null;
		// The CAOS record is fetched only when both ids are present; otherwise the service
		// receives a null record together with a possibly null customerId.
		if (caosCustomerId != null && customerId != null) {
			customerInfoCaos = this.caosCustomerBaseinfoService.getById(caosCustomerId);
		}
		return this.service.createUserCaosBind(customerInfoCaos, customerId);
	}

	/**
	 * 解除微信用户与CAOS底层账号绑定关系
	 * @return
	 * @throws Exception
	 */
	@POST
	@Path("/cancelUserCaosBind")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject cancelUserCaosBind(Map paramMap) throws Exception {
		CaosCustomerBaseinfo customerInfoCaos = null;
		// Both values are read as strings and passed through unchanged; this method does no
		// checking.
		String customerId = StringTool.getMapString(paramMap, "customerId");
		String passwd = StringTool.getMapString(paramMap, "passwd");
		return this.service.updateCancelUserCaosBind(customerId, passwd);
	}


	/**
	 * 创建微信unionid信息
	 * @return
	 * @throws Exception
	 */
	@POST
	@Path("/createWeixinUniteBind")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject createWeixinUniteBind(Map paramMap) throws Exception {

		// The whole body map goes to the unite-info service unchanged.
		return this.customerUniteInfoservice.createWeixinUniteBind(paramMap);
	}

	/**
	 * 修改CustomerUnite
	 */
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(Map paramMap) {
		// Only one of three checks runs, chosen in this order: a non-empty passwd, then a CAOS
		// email and password pair, then a mobile number. Each branch sets the status to true or
		// replaces the response with a failure, and service.update runs only when the status is
		// true.
		BaseResponseObject baseResponseObject = new BaseResponseObject();
		try {
			// A missing key becomes "", so the empty-string tests below treat absent and empty
			// values the same.
			String passwd = paramMap.get("passwd") != null ? String.valueOf(paramMap.get("passwd")) : "";
			String uniteNameCaos = paramMap.get("uniteNameCaos") != null ? String.valueOf(paramMap.get("uniteNameCaos")) : "";
			String caosPasswd = paramMap.get("caosPasswd") != null ? String.valueOf(paramMap.get("caosPasswd")) : "";
			//传进来的认证APP用户的密码
			if (!"".equals(passwd)) {
				//设置未加密前的初始密码
				paramMap.put("real_passwd", String.valueOf(paramMap.get("passwd")));
				//加密
				String sec_passwd = MD5PasswordEncoderUtil.encode(passwd, paramMap.get("customerId").toString());
				// The plain value is kept as real_passwd, and passwd is replaced by its MD5
				// encoding with customerId as the second argument. A missing customerId makes the
				// toString above throw, which the catch turns into a generic failure.
				paramMap.put("passwd", sec_passwd);
				baseResponseObject.setResponseStatus(Boolean.TRUE);
				//传进来的是CAOS的登陆账户和密码，需要验证是否正确
			} else if (!"".equals(uniteNameCaos) && !"".equals(caosPasswd)) {
				// Looks up the first valid CAOS account whose email equals uniteNameCaos;
				// maxResult 1 limits it to one row.
				Map caos_param = new HashMap();
				caos_param.put("email", uniteNameCaos);
				caos_param.put("isValid", 1);
				caos_param.put("firstResult", 0);
				caos_param.put("maxResult", 1);
				List<CaosCustomerBaseinfo> list = this.caosCustomerBaseinfoService.getList(caos_param);
				// No matching CAOS account gives code 1C0001 and skips the update.
				if (CollectionUtils.isEmpty(list)||list.size()<=0) {
					baseResponseObject = new BaseResponseObject();
					baseResponseObject.setResponseStatus(Boolean.FALSE);
					baseResponseObject.setResponseCode("1C0001");
					baseResponseObject.setResponseMessage("不存在的CAOS账户");
				}else{
					CaosCustomerBaseinfo CaosCustomerBaseinfo1 = list.get(0);
					// The stored initial password is compared without regard to case, so "Abc"
					// matches "aBC"; a mismatch gives 1C0002. This branch does not change paramMap
					// before the update.
					if (CaosCustomerBaseinfo1.getInitPasswd().equalsIgnoreCase(caosPasswd)){
						baseResponseObject.setResponseStatus(Boolean.TRUE);
					}else{
						baseResponseObject = new BaseResponseObject();
						baseResponseObject.setResponseStatus(Boolean.FALSE);
						baseResponseObject.setResponseCode("1C0002");
						baseResponseObject.setResponseMessage("不正确的CAOS密码");
					}
				}
				//验证传进来的手机号码是否可以进行更新
			} else if (paramMap.get("mobile") != null && StringUtils.isNotBlank(String.valueOf(paramMap.get("mobile")))){
				// Looks up one valid record that already uses this mobile number.
				String mobile = String.valueOf(paramMap.get("mobile"));
				String customerId = StringTool.getMapString(paramMap, "customerId");
				Map unite_param = new HashMap();
				unite_param.put("mobileEqual", mobile);
				unite_param.put("isValid", 1);
				unite_param.put("firstResult", 0);
				unite_param.put("maxResult", 1);
				List<CustomerUnite> list = service.getList(unite_param);

				// The number counts as taken when the row found is null or belongs to another
				// customer. For example, a request for customerId "7" that finds a row for
				// customerId 9 fails with 0B0006.
				if (!CollectionUtils.isEmpty(list) && list.size()>0 && (list.get(0) == null || !customerId.equals(String.valueOf(list.get(0).getCustomerId())))) {
					//无法绑定
					baseResponseObject = new BaseResponseObject();
					baseResponseObject.setResponseStatus(Boolean.FALSE);
					baseResponseObject.setResponseCode("0B0006");
					baseResponseObject.setResponseMessage("该手机号码已经绑定过其他账户");
				}else if(list!=null && list.size()==1){
					//自己更新自己
					CustomerUnite unite = list.get(0);
					if(unite !=null && customerId.equals(String.valueOf(unite.getCustomerId()))){
						// The only row found is the caller's own, so re-saving the same number is
						// allowed.
						baseResponseObject.setResponseStatus(Boolean.TRUE);
					}

				}else{
					// No row uses this mobile, so the update may go ahead.
					baseResponseObject.setResponseStatus(Boolean.TRUE);
				}
			} else {
				// None of the three checked fields is present, so the map goes to update without
				// any check.
				baseResponseObject.setResponseStatus(Boolean.TRUE);
			}
			// Each branch above sets the status, so this unboxing always sees a value.
			if (baseResponseObject.getResponseStatus()) {
				// The service result replaces the pre-check response entirely.
				baseResponseObject = this.service.update(paramMap);
			}
		}catch (Exception e){
			e.printStackTrace();
			// Any exception from the checks or from the update yields a failed response with empty
			// code and message.
			baseResponseObject = new BaseResponseObject(false,"","");
		}

		return baseResponseObject;
	}
	/**
	 * 根据ID查询CustomerUnite信息
	 * @param id
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CustomerUnite getById(@PathParam("id") Long id) {
		return service.getById(id);
	}
	/**
	 * 根据条件查询CustomerUnite分页列表
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson){
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	/**
	 * 根据条件查询CustomerUnite列表
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CustomerUnite> getList(@QueryParam("queryJson") String queryJson){
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * 根据条件查询CustomerUnite的Map列表
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson){
		return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * 根据条件查询邀请短信信息
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getInviteSms")
	public Map getInviteSms(@QueryParam("queryJson") String queryJson) {
		return service.getInviteSms(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * 根据条件查询邀请微信信息
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getInviteWeixin")
	public Map getInviteWeixin(@QueryParam("queryJson") String queryJson) {
		return service.getInviteWeixin(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * 根据条件查询CustomerUnite的Map
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson) {
		return service.getMapById(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	/**
	 * 创建CustomerUnite（v2）
	 * @param paramMap
	 * @return
	 */
	@POST
	@Path("/v2/create")
	@Produces(MediaType.APPLICATION_JSON)
	public Map create2(Map paramMap) {
		return this.service.create2(paramMap);
	}

	/**
	 * 修改CustomerUnite（v2）
	 * @param paramMap
	 * @return
	 */
	@PUT
	@Path("/v2/update")
	@Produces(MediaType.APPLICATION_JSON)
	public Map update2(Map paramMap) {
		return this.service.update2(paramMap);
	}
	/**
	 * 查询组合信息
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCombinationList")
	public List<Map> getCombinationList(@QueryParam("queryJson") String queryJson){
		Map map = ConvertUtil.jsonStringToHashMap(queryJson);
		// Missing getFlag and refId default to 0. Flag 1 returns column-recommendation customers
		// and flag 2 returns video-author customers; for example, getFlag "2" and refId "15" calls
		// getCustomerListByVideoAuthor(15L). Any other flag returns an empty list, and non-numeric
		// values throw.
		int getFlag = map.get("getFlag")!=null?Integer.parseInt(map.get("getFlag").toString()):0;
		Long refId = map.get("refId")!=null?Long.parseLong(map.get("refId").toString()):0L;
		List<Map> map_list = new ArrayList<>();
		switch (getFlag){
			case 1:
				map_list = service.getCustomerListByColumnRecommend(refId);
				break;
			case 2:
				map_list = service.getCustomerListByVideoAuthor(refId);
				break;
			default:
				break;
		}
		return map_list;
	}
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * 用于检查当前数据是否存在
	 * @param queryJson ==》 获取的检索条件
	 * @return 返回对应的查询结果数据responseStatus：为是否存在
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/exist")
	public BaseResponseObject exist(@QueryParam("queryJson") String queryJson) {
		return service.checkExist(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * 获取用户表记录（用于登录验证）
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getValidCustomer")
	public CustomerUnite getValidCustomer(@QueryParam("queryJson") String queryJson) {
		return service.getValidCustomer(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * getValidCaosCustomer 获取caos有效用户
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getValidCaosCustomer")
	public CustomerUnite getValidCaosCustomer(@QueryParam("queryJson") String queryJson) {
		// isValid is forced to 1, overriding any value sent by the caller.
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		paramMap.put("isValid", 1);
		CustomerInfoCaos customerInfoCaos = this.customerInfoCaosService.getValidCustomer(paramMap);
		// A missing passwd becomes "", which matches only a stored empty password.
		String passwd = paramMap.get("passwd") != null ? paramMap.get("passwd").toString() : "";
		CustomerUnite customerUnite = null;
		if (customerInfoCaos != null && customerInfoCaos.getId() > 0) {
			String caosPwd = customerInfoCaos.getPassword();
			// This comparison is case-sensitive, unlike the CAOS check in update; a null stored
			// password never matches.
			if (passwd.equals(caosPwd)) {
				Long customerId = customerInfoCaos.getRefCustomerId();
				// The CAOS record must point to a positive customer id; otherwise the method
				// returns null.
				if (customerId != null && customerId > 0) {
					Map customerUniteParamMap = new HashMap();
					customerUniteParamMap.put("isValid", 1);
					customerUniteParamMap.put("customerId", customerId);
					customerUniteParamMap.put("firstResult", 0);
					// Up to five rows are requested, but only the first is returned.
					customerUniteParamMap.put("maxResult", 5);
					List<CustomerUnite> list = this.service.getList(customerUniteParamMap);
					if (!CollectionUtils.isEmpty(list)) {
						customerUnite = list.get(0);
					}else{
						customerUnite = null;
					}
				}
			}
		}
		return customerUnite;
	}

	/**
	 * getByCustomerId
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getByCustomerId")
	public CustomerUnite getByCustomerId(@QueryParam("queryJson") String queryJson) {
		return this.service.getByCustomerId(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * 根据账号获取用户表
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getByAccount")
	public CustomerUnite getByAccount(@QueryParam("queryJson") String queryJson) {
		return this.service.getByAccount(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * getByEmail
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getByEmail")
	public CustomerUnite getByEmail(@QueryParam("queryJson") String queryJson) {
		CustomerUnite unite = null;
		Map param = ConvertUtil.jsonStringToHashMap(queryJson);
		// The service is called only when an email key with a non-null value is present; otherwise
		// null is returned. The service receives a freshly parsed copy of queryJson rather than
		// param.
		if (param!=null && param.containsKey("email") && param.get("email") != null) {
			unite = this.service.getByEmail(ConvertUtil.jsonStringToHashMap(queryJson));
		}
		return unite;
	}

	/**
	 * 根据条件查询CustomerUnite
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getByParam")
	public BaseResponseObject getByParam(@QueryParam("queryJson") String queryJson) {
		// The status is always true. The record, or null when nothing matched or queryJson did not
		// parse, is placed under the key customerUnite in responseData, so callers must check the
		// data rather than the status.
		BaseResponseObject resp = new BaseResponseObject(true,"","");
		CustomerUnite unite = null;
		Map param = ConvertUtil.jsonStringToHashMap(queryJson);
		if (param != null) {
			unite = this.service.getByParam(param);
		}
		Map respData = new HashMap();
		respData.put("customerUnite", unite);
		resp.setResponseData(respData);
		return resp;
	}

	/**
	 * 最近常用联系人列表
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getRecentUniteList")
	public List<HashMap> getRecentUniteList(@QueryParam("queryJson") String queryJson) {
		Map map = ConvertUtil.jsonStringToHashMap(queryJson);
		// The parsed map goes to the service unchanged, and its list of row maps is returned as
		// is.
		List<HashMap> list = this.service.getRecentUniteList(map);
		return list;
	}

	/**
	 * 根据条件查询CustomerUnite分页列表
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageListAuth")
	public Page getPageListAuth(@QueryParam("queryJson") String queryJson){
		return service.getPageListAuth(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * A standalone entry point that no endpoint calls; it prints MD5PasswordEncoderUtil.encode
	 * output for a fixed pair of inputs.
	 */
	public static void main(String args[]){
		String sec_passwd = MD5PasswordEncoderUtil.encode("qwerty", "1432023526760");
		System.out.println("-------"+sec_passwd);
	}
}
