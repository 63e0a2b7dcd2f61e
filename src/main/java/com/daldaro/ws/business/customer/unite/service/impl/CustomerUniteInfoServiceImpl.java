/*
 * Links customers to a third-party account through info rows identified by uniteOpenid or
 * uniteUuid, and binds or unbinds a customer's account through those rows and matching fields on
 * the customer's unite record. The binding flow is createWeixinUniteBind → isUniteInfoByOpenId →
 * getUniteByParam → password check → updateBindWeixinUnite. That last step clears the openid from
 * other customers, gets an access token from the cached database row or the remote API, fetches
 * the user profile, and then writes both the info row and the customer row. Writes run in a
 * class-wide transaction that rolls back on any Exception, while plain reads run with
 * NOT_SUPPORTED.
 */
package com.daldaro.ws.business.customer.unite.service.impl;

import com.daldaro.ws.business.comm.data.webchat.dao.CommDataWechatTokenDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteInfoDAO;
import com.daldaro.ws.business.customer.unite.service.CustomerUniteInfoService;
import com.daldaro.ws.common.weixin.dao.WeixinInteractDAO;
import com.daldaro.ws.util.DateUtil;
import com.daldaro.ws.util.MD5PasswordEncoderUtil;
import com.comm.model.CommDataWechatToken;
import com.comm.model.CustomerUnite;
import com.comm.model.CustomerUniteInfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 会员联合第三方信息登记表Service
 */
@Service("customerUniteInfoService")
@Transactional(rollbackFor = Exception.class)
public class CustomerUniteInfoServiceImpl implements CustomerUniteInfoService
{
	@Autowired
	CustomerUniteInfoDAO customerUniteInfoDAO;
	
	@Autowired
	CustomerUniteDAO customerUniteDAO;
	
	@Autowired
	WeixinInteractDAO weixinInteractDAO;
	
	@Autowired
	CommDataWechatTokenDAO commDataWechatTokenDAO;
	
	/**
	 * Spring replaces the empty initial value with the injected property, and the same appid is
	 * later stored as uniteInfo on each info row created by binding.
	 */
	@Value("${weixin.service.appid}")
	private String weixin_service_appid =  "";
	
	@Value("${weixin.service.appsecret}")
	private String weixin_service_appsecret = "";
	
	/**
	 * 增加会员联合第三方管理信息
	 * 
	 * @param paramMap uniteId,uniteInfo,uniteOpenid,uniteUuid
	 * @return
	 */
	@Override
	public Map create(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try
		{
			// Runs before the openid lookup, so the same paramMap goes into both the existing-row
			// update and the DAO create.
			MapUtil.changeVisitSiteId(paramMap);
			// Stays 0 when an existing row is updated or when neither key is given, so responsePk
			// is 0 in those cases even though the status is true.
			long id = 0;
			String uniteOpenid = StringTool.getMapString(paramMap, "uniteOpenid");
            String uniteUuid = StringTool.getMapString(paramMap, "uniteUuid");
			System.out.println("------------" + "uniteOpenid" +uniteOpenid );
			// Openid takes precedence and is deduplicated. If an info row with this openid exists,
			// that row is updated under its own id and set back to isValid 1 instead of a second
			// row being inserted. A uuid alone always inserts.
			if(StringUtils.isNotEmpty(uniteOpenid))
			{
				Map pMap = new HashMap();
				pMap.put("uniteOpenid", uniteOpenid );
				CustomerUniteInfo info = this.getByParam(pMap);
				if(info != null)
				{
					paramMap.put("id", info.getId());
					paramMap.put("isValid", 1);
					//有该openid的已登录用户
					this.update(paramMap);
				}else
				{
					id = customerUniteInfoDAO.create(paramMap);
				}
			}else if(StringUtils.isNotEmpty(uniteUuid))
			{
				id = customerUniteInfoDAO.create(paramMap);
			}
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(true);
		} catch (Exception ex)
		{
			responseObject.setResponseStatus(false);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * 修改会员联合第三方管理信息
	 * 
	 * @param paramMap
	 */
	@Override
	public Map update(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try
		{
			// The DAO receives the caller's map as is, so which rows change and which columns are
			// written depend on the keys the caller put in it.
			customerUniteInfoDAO.update(paramMap);
			responseObject.setResponseStatus(true);
		} catch (Exception ex)
		{
			ex.printStackTrace();
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * 根据Id查询会员联合第三方管理信息
	 * 
	 * @param id
	 * @return
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerUniteInfo getById(Long id)
	{
		return customerUniteInfoDAO.getById(id);
	}

	/**
	 * 分页查询
	 * 
	 * @param paramMap
	 * @return
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap)
	{
		return customerUniteInfoDAO.getPageList(paramMap);
	}

	/**
	 * 查询List数据
	 * 
	 * @param paramMap
	 * @return
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerUniteInfo> getList(Map paramMap)
	{
		return customerUniteInfoDAO.getList(paramMap);
	}

	/**
	 * 获取总数
	 * 
	 * @param paramMap
	 * @return
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap)
	{
		return customerUniteInfoDAO.getCount(paramMap);
	}
	
	//-------------------------BL------------------------------//
	
	/**
	 * 获取MAP列表
	 * @param paramMap uniteId isValid
	 * @return
	 */
	@Override
	public Map getMapList(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		HashMap responseData =  new HashMap();
		
		try
		{
			// Writes isValid 1 into the caller's own map, so only valid rows are returned and the
			// caller's map is changed.
			paramMap.put("isValid", 1);
			List<CustomerUniteInfo> uniteinfo_list = customerUniteInfoDAO.getList(paramMap);
			List<Map> respList= getFormatData(uniteinfo_list);
			// An empty result still gives status true, with message "NO DATA" and no data_list key
			// in responseData.
			if(!CollectionUtils.isEmpty(respList))
			{
				responseData.put("data_list", respList);
			}else
			{
				responseObject.setResponseMessage("NO DATA");
			}
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * 根据Id获取会员联合第三方登录信息
	 * @param paramMap customerid
	 * @return
	 */
	@Override
	public Map getMapById(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		HashMap responseData =  new HashMap();
		
		try
		{
			paramMap.put("isValid", 1);
			// Pages the query to first row 0 and at most 1 row, so data_list holds at most one
			// entry.
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", 1);
			List<CustomerUniteInfo> uniteinfo_list = customerUniteInfoDAO.getList(paramMap);
			List<Map> respList= getFormatData(uniteinfo_list);
			if(!CollectionUtils.isEmpty(respList))
			{
				responseData.put("data_list", respList);
			}else
			{
				responseObject.setResponseMessage("NO DATA");
			}
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * Function:处理返回对象
	 * @param list
	 * @return
	 */
	public List<Map> getFormatData(List<CustomerUniteInfo> list)
	{
		// A null or empty input gives an empty list, never null. Each row is wrapped as a
		// single-key map, for example [{customer_unite_info: {...}}].
		List<Map> respList = new ArrayList<Map>();
		
		if(!CollectionUtils.isEmpty(list))
		{
			for (CustomerUniteInfo customerUniteInfo : list)
			{
				Map customerUniteInfoMap = new HashMap();
				customerUniteInfoMap.put("customer_unite_info", customerUniteInfoDAO.formatMap(customerUniteInfo));
				respList.add(customerUniteInfoMap);
			}
			
			return respList;
		}
		
		return respList;
	}
	
	/**
	 * 根据参数查询用户
	 * @param paramMap
	 * @return
	 */
	public CustomerUniteInfo getByParam(Map paramMap)
	{
		// Goes through this service's getList, so it uses the same DAO filter semantics. When
		// several rows match, the first one returned by the DAO wins.
		List<CustomerUniteInfo> list = this.getList(paramMap);
		if(CollectionUtils.isEmpty(list))
		{
			return null;
		}else
		{
			return list.get(0);
		}
	}
	
	@Override
	public BaseResponseObject createWeixinUniteBind(Map paramMap){
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.valueOf(false), "", "");
		
		try {
			// A null paramMap skips all checks and returns status false with an empty response
			// code.
			if(paramMap != null){
				String weixinOpenId = StringTool.getMapString(paramMap, "weixinOpenId");
				String account = StringTool.getMapString(paramMap,"account");
				String password = StringTool.getMapString(paramMap,"password");
				String customerId = StringTool.getMapString(paramMap,"customerId");
				
				// A missing field sets code 9X0003. The code "success" is the gate checked below,
				// so the later steps run only when all four fields are present.
				if(StringUtils.isEmpty(weixinOpenId) || StringUtils.isEmpty(customerId)
						|| StringUtils.isEmpty(account) || StringUtils.isEmpty(password)){
					responseObject.setResponseCode("9X0003");
					responseObject.setResponseMessage("数据不完整");
					responseObject.setResponseStatus(false);
				} else {
					responseObject.setResponseCode("success");
				}
				
				// Runs even after a validation failure. If a valid uniteId 4 row already holds
				// this openid, code 0G0003 replaces "success" and binding is refused.
				Boolean bInfo = this.isUniteInfoByOpenId(weixinOpenId);
				if(bInfo){
					responseObject.setResponseStatus(false);
					responseObject.setResponseCode("0G0003");
				}
				
				if("success".equals(responseObject.getResponseCode())){
					Map pMap = new HashMap();
					pMap.put("account", account);
					CustomerUnite unite = this.getUniteByParam(pMap);
					// The account must resolve to the same customer the request names. The
					// comparison is as strings, for example customerId "57" matches
					// getCustomerId() 57.
					if(unite == null || !unite.getCustomerId().toString().equals(customerId)){
						responseObject.setResponseStatus(false);
						responseObject.setResponseCode("9X0004");
						responseObject.setResponseMessage("用户不存在！");
					}else {
						String passwd = unite.getPasswd();
						// The stored hash is checked against the given password, with customerId
						// passed as the third argument.
						boolean b = MD5PasswordEncoderUtil.valid(passwd, password, customerId);
						if(b){
							//绑定微信登录
							this.updateBindWeixinUnite(customerId,weixinOpenId);
							// On success the code stays "success" and the status becomes true.
							responseObject.setResponseStatus(true);
						} else {
							responseObject.setResponseStatus(false);
							responseObject.setResponseCode("fail");
							responseObject.setResponseMessage("密码错误！");
						}
					}
				}
			}
		} catch (Exception e) {
			responseObject.setResponseCode("exception");
			responseObject.setResponseStatus(false);
			e.printStackTrace();
			// Because the exception is caught here, the annotation-driven rollback would not
			// happen, so the current transaction is marked rollback-only explicitly. That undoes
			// the writes made in updateBindWeixinUnite.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		
		return responseObject;
	}
	
	/**
	 * Any failure is rethrown as a RuntimeException, so that createWeixinUniteBind's catch block
	 * marks the transaction for rollback.
	 */
	private void updateBindWeixinUnite(String customerId,String uniteNameWeixin)
	{
		try
		{
			if(StringUtils.isNotEmpty(customerId))
			{
				//清除所有其他绑定用户微信登录
				this.updateClearWxByOpenId(uniteNameWeixin);
				
				// The token comes from the database row for this appid when it is still fresh,
				// otherwise from the remote API.
				Map tokenMap = this.updateGetAccessToken(weixin_service_appid,weixin_service_appsecret);
				String token = StringTool.getMapString(tokenMap, "access_token");
				Map weixinUserMap = weixinInteractDAO.userInfo(token, uniteNameWeixin);
				Map uniteInfo =  new HashMap();
				//第三方授权过的用户微信更新用户信息
				if(weixinUserMap != null && (weixinUserMap.get("openid") != null || weixinUserMap.get("unionid") != null ))
				{
					//添加会员联合第三方管理信息
					uniteInfo.put("customerId", customerId);
					uniteInfo.put("uniteId", 4);
					uniteInfo.put("uniteInfo", weixin_service_appid);
					uniteInfo.put("uniteFollowState", StringTool.getMapString(weixinUserMap, "subscribe"));
					uniteInfo.put("uniteFollowTime", DateUtil.getCurrentTime());
					uniteInfo.put("uniteOpenid", uniteNameWeixin);
					uniteInfo.put("uniteNickname", StringTool.getMapString(weixinUserMap, "nickname"));
					uniteInfo.put("uniteSex", StringTool.getMapString(weixinUserMap, "sex"));
					uniteInfo.put("uniteLanguage", StringTool.getMapString(weixinUserMap, "language"));
					uniteInfo.put("country", StringTool.getMapString(weixinUserMap, "country"));
					uniteInfo.put("province", StringTool.getMapString(weixinUserMap, "province"));
					uniteInfo.put("city", StringTool.getMapString(weixinUserMap, "city"));
					uniteInfo.put("uniteHeadLogo", StringTool.getMapString(weixinUserMap, "headimgurl"));
					uniteInfo.put("uniteRemark", StringTool.getMapString(weixinUserMap, "remark"));
					uniteInfo.put("uniteUuid", StringTool.getMapString(weixinUserMap, "unionid"));
					// Goes through create, so if an info row with this openid already exists, that
					// row is reactivated and updated instead of a new one being inserted.
					this.create(uniteInfo);
					
					//更新用户登录信息
					Map paramMap = new HashMap();
					paramMap.put("customerId", customerId);
					paramMap.put("uniteNameWeixin", uniteNameWeixin);
					if(StringUtils.isNotEmpty(uniteNameWeixin))
					{
						paramMap.put("uniteTimeWeixin", DateUtil.getCurrentTime());
						paramMap.put("uniteFlagWeixin", 1);
					}
					// Records the openid, the bind time and flag 1 on the customer's unite row,
					// which updateCancelWxBind later clears.
					customerUniteDAO.update(paramMap);
				}
				
				System.out.println("-----------绑定微信公众号成功！");
			}
		}catch (Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 获取用户
	 * @param paramMap
	 * @return
	 */
	public CustomerUnite getUniteByParam(Map paramMap)
	{
		List<CustomerUnite> list = customerUniteDAO.getList(paramMap);
		if(list != null && list.size() > 0)
		{
			return list.get(0);
		}else
		{
			return null;
		}
	}

	@Override
	public BaseResponseObject isWeixinBind(String customerId) {
		BaseResponseObject resp = new BaseResponseObject(Boolean.valueOf(false), "", "");
		
		Map infoParam = new HashMap();
		infoParam.put("customerId", customerId);
		infoParam.put("uniteId", 4);
		infoParam.put("isValid", 1);
		CustomerUniteInfo uniteInfo = this.getByParam(infoParam);
		if(uniteInfo != null)
		{
			// Counts as bound only when a valid uniteId 4 row has an openid or uuid. Otherwise the
			// status is false and the code is empty.
			if(StringUtils.isNotEmpty(uniteInfo.getUniteOpenid()) || StringUtils.isNotEmpty(uniteInfo.getUniteUuid())){
				resp.setResponseStatus(true);
				resp.setResponseCode("0G0002");
			}
		}
		
		return resp;
	}
	
	private Boolean isUniteInfoByOpenId(String openId)
	{
		Boolean b = false;
		
		Map infoParam = new HashMap();
		infoParam.put("uniteOpenid", openId);
		infoParam.put("uniteId", 4);
		infoParam.put("isValid", 1);
		CustomerUniteInfo uniteInfo = this.getByParam(infoParam);
		if(uniteInfo != null)
		{
			if(StringUtils.isNotEmpty(uniteInfo.getUniteOpenid()) || StringUtils.isNotEmpty(uniteInfo.getUniteUuid()))
			{
				b = true;
			}
		}
		
		return b;
	}
	
	private void updateClearWxByOpenId(String openId)
	{
		if(StringUtils.isNotEmpty(openId))
		{
			Map uniteParam= new HashMap();
			uniteParam.put("uniteNameWeixin", openId);
			// The matching list is fetched before the loop. The query map is then reused for each
			// update, and its uniteNameWeixin is overwritten with "" so that each listed
			// customer's openid is blanked.
			List<CustomerUnite> uniteList = customerUniteDAO.getList(uniteParam);
			if(uniteList != null && uniteList.size() > 0)
			{
				for(int i = 0; i < uniteList.size(); i++)
				{
					CustomerUnite unite = uniteList.get(i);
					uniteParam.put("uniteNameWeixin", "");
					uniteParam.put("customerId", unite.getCustomerId());
					customerUniteDAO.update(uniteParam);
				}
			}
		}
	}
	
	@Override
	public BaseResponseObject updateCancelWxBind(String customerId)
	{
		BaseResponseObject resp = new BaseResponseObject(Boolean.valueOf(false), "", "");
		if(StringUtils.isNotEmpty(customerId))
		{
			// A non-numeric customerId makes Long.valueOf throw. That exception leaves the method
			// and triggers the class-level rollback.
			CustomerUnite unite = customerUniteDAO.getById(Long.valueOf(customerId));
			if(unite != null && StringUtils.isNotEmpty(unite.getUniteNameWeixin()))
			{
				Map uniteParam= new HashMap();
				uniteParam.put("uniteNameWeixin", "");
				uniteParam.put("customerId", unite.getCustomerId());
				customerUniteDAO.update(uniteParam);
			}
			
			// Calls update with customerId, uniteIdFilter "4" and isValid 0. isWeixinBind queries
			// only isValid 1 rows. Update failures are swallowed, so the status below is still
			// true.
			Map infoParam = new HashMap();
			infoParam.put("customerId", customerId);
			infoParam.put("uniteIdFilter", "4");
			infoParam.put("isValid", 0);
			this.update(infoParam);
			
			resp.setResponseStatus(true);
			System.out.println("-----------取消微信公众号成功！");
		}
		
		return resp;
	}
	
	private HashMap updateGetAccessToken(String appId, String appSecret)
	{
		HashMap result = new HashMap();
		Map paramMap = new HashMap();
		paramMap.put("appId", appId);
		CommDataWechatToken token = commDataWechatTokenDAO.getByParam(paramMap);
		// A stored token is reused only if its updateTime falls after this cutoff. A missing row,
		// a stale time or an empty token all lead to a fresh fetch.
		Date dateBefore30 = DateUtil.getMinBefore(new Date(), 30);
		Date updateTime = token != null ? token.getUpdateTime() : null;
		//token未过期，且有值则取现有的token
		if(token == null || !dateBefore30.before(updateTime) || StringUtils.isEmpty(token.getToken())){
			System.out.println("-----------getAccessToken:更新数据库－获取口令");
			result = weixinInteractDAO.getAccessToken(appId, appSecret);
			//NOTE:数据库更新操作
			String accessToken = StringTool.getMapString(result, "access_token");
			// The new token is saved only when the API returned one. The full API response map is
			// returned either way, so callers read access_token and get an empty value on failure.
			if(StringUtils.isNotEmpty(accessToken))
			{
				Map updateMap = new HashMap();
				updateMap.put("appId", appId);
				updateMap.put("token", accessToken);
				updateMap.put("updateTime", DateUtil.getCurrentTime());
				commDataWechatTokenDAO.update(updateMap);
			}
		}else
		{
			System.out.println("-----------getAccessToken:数据库－获取口令");
			// In the cached branch, the returned map holds only access_token.
			result.put("access_token", token.getToken());
		}
		return result;
	}

}
